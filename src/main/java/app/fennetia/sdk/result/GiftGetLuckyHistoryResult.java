/*
 * Carries the gift/get_lucky_history reply as four independent fields, a status string, two ints
 * and a list of boxed Long timestamps, with a getter and setter for each and no logic between
 * them.
 */
package app.fennetia.sdk.result;

import java.util.List;

/**
 * Reply of gift/get_lucky_history: the numbers the winning number was computed from. Field names match the response keys.
 */
public class GiftGetLuckyHistoryResult {
    private String status;
    private int required_point;
    private int number;
    /**
     * Elements are boxed Long, so an entry can be null and unboxing it into a long would throw a
     * NullPointerException; the list itself is null until set.
     */
    private List<Long> timestamps;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getRequired_point() {
        return required_point;
    }

    public void setRequired_point(int required_point) {
        this.required_point = required_point;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public List<Long> getTimestamps() {
        return timestamps;
    }

    public void setTimestamps(List<Long> timestamps) {
        this.timestamps = timestamps;
    }

}
