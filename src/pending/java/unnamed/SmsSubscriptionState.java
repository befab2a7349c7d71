/*
 * Captures an SMS user id and number once, in the constructor, and renders them as JSON for
 * toString.
 */
package unnamed;

import org.json.JSONObject;

public final class SmsSubscriptionState implements Cloneable {
    public final com.onesignal.m1<Object, SmsSubscriptionState> changeNotifier = new com.onesignal.m1<>("changed", false);

    public final String number;
    public String userId;

    public SmsSubscriptionState() {
        this.userId = com.onesignal.e2.t();
        this.number = com.onesignal.u2.c().o();
    }

    /**
     * Null fields become JSONObject.NULL, so both keys are always present, and isSubscribed is
     * true only when both are set. For example, userId "a" with no number gives smsNumber null and
     * isSubscribed false. A failure in the first block returns early with only what was written so
     * far.
     */
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            String str = this.userId;
            if (str != null)
                json.put("smsUserId", str);
            else
                json.put("smsUserId", JSONObject.NULL);
        } catch (Throwable t) {
            t.printStackTrace();
            return json;
        }
        try {
            String str = this.number;
            if (str != null)
                json.put("smsNumber", str);
            else
                json.put("smsNumber", JSONObject.NULL);
            json.put("isSubscribed", (this.userId != null && this.number != null));
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return json;
    }

    @Override
    public final String toString() {
        return toJson().toString();
    }

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable e) {
            return null;
        }
    }
}
