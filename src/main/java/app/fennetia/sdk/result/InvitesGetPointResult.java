package app.fennetia.sdk.result;

/**
 * Reply of invites/get_point: the reward of a redeemed promo code. Field names match the response keys.
 */
public class InvitesGetPointResult {
    private String status;
    private int point;
    private int current_point;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getCurrent_point() {
        return current_point;
    }

    public void setCurrent_point(int current_point) {
        this.current_point = current_point;
    }

}
