// Stand-in for OneSignal SDK 4's OSNotification: the fields of a received push, built here from
// OneSignal's payload JSON ("custom": {"i": id, "a": additional data}, "title", "alert", "collapse_key").
package com.onesignal;

import org.json.JSONObject;

public class OSNotification {
    private final JSONObject payload;

    public OSNotification(JSONObject payload) {
        this.payload = payload;
    }

    private JSONObject custom() {
        JSONObject custom = payload.optJSONObject("custom");
        return custom != null ? custom : new JSONObject();
    }

    public String getNotificationId() {
        return custom().optString("i", null);
    }

    public String getTitle() {
        return payload.optString("title", null);
    }

    public String getBody() {
        return payload.optString("alert", null);
    }

    public JSONObject getAdditionalData() {
        return custom().optJSONObject("a");
    }

    public String getCollapseId() {
        return payload.optString("collapse_key", null);
    }
}
