package app.fennetia.sdk.result;

/**
 * Reply of log/native_log. Field names match the response keys.
 */
public class LogNativeLogResult {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
