package app.fennetia.sdk.result;

/**
 * Reply of user/set_extra. Field names match the response keys.
 */
public class UserSetExtraResult {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
