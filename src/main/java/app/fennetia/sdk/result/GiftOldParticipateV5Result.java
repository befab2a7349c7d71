/*
 * Holds a participation result: a status text, an int participate value and a float time, each
 * with a plain getter and setter and no logic.
 */
package app.fennetia.sdk.result;

public class GiftOldParticipateV5Result {

    private String status;
    private int participate;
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

    public float getTime() {
        return time;
    }

    public void setTime(float time) {
        this.time = time;
    }
}
