package app.fennetia.sdk.result;

/**
 * Reply of log/send. Field names match the response keys.
 */
public class LogSendResult {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
