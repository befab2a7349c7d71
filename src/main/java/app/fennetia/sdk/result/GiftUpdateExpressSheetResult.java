package app.fennetia.sdk.result;

/**
 * Reply of gift/update_express_sheet. Field names match the response keys.
 */
public class GiftUpdateExpressSheetResult {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
