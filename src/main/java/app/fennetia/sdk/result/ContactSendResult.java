package app.fennetia.sdk.result;

/**
 * Reply of contact/send. Field names match the response keys.
 */
public class ContactSendResult {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
