package app.fennetia.sdk.result;

/**
 * Reply of the rewarded-video native click log. Field names match the response keys.
 */
public class RewardedVideoNativeClickResult {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
