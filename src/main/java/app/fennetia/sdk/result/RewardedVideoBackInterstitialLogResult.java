package app.fennetia.sdk.result;

/**
 * Reply of the rewarded-video back-interstitial log. Field names match the response keys.
 */
public class RewardedVideoBackInterstitialLogResult {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
