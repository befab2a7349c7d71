/*
 * Holds a participation result with the same status, participate and time fields as
 * GiftOldParticipateV5Result, plus entered_times and free_entry_limit counts. All of them are
 * plain accessors with no checks.
 */
package app.fennetia.sdk.result;

public class GiftParticipateV5Result {
    private String status;
    private int participate;
    /**
     * Both counts stay 0 unless set, and nothing here keeps entered_times within free_entry_limit.
     */
    private int entered_times;
    private int free_entry_limit;
    /**
     * Stored as a float, so fractional values pass through as given.
     */
    private float time;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getParticipate() {
        return participate;
    }

    public void setParticipate(int participate) {
        this.participate = participate;
    }

    public int getEntered_times() {
        return entered_times;
    }

    public void setEntered_times(int entered_times) {
        this.entered_times = entered_times;
    }

    public int getFree_entry_limit() {
        return free_entry_limit;
    }

    public void setFree_entry_limit(int free_entry_limit) {
        this.free_entry_limit = free_entry_limit;
    }

    public float getTime() {
        return time;
    }

    public void setTime(float time) {
        this.time = time;
    }
}
