package app.fennetia.sdk.result;

/**
 * Reply of compete/check: whether the user still takes part in the current compete. Field names match the response keys.
 */
public class CompeteCheckResult {
    private String status;
    private int compete_id;
    private int joined;
    private int rank;
    private int point;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getCompete_id() {
        return compete_id;
    }

    public void setCompete_id(int compete_id) {
        this.compete_id = compete_id;
    }

    public int getJoined() {
        return joined;
    }

    public void setJoined(int joined) {
        this.joined = joined;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

}
