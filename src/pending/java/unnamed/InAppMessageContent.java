/*
 * Reads html, display_duration and the optional styles flags from an in-app message JSON; a
 * missing display_duration becomes NaN through optDouble.
 */
package unnamed;

import org.json.JSONObject;

public final class InAppMessageContent {
    public String html;
    public final boolean heightMarginRemoved;
    public final Double displayDuration;
    public int variant;
    public boolean hasHeightMargin = true;
    public boolean hasWidthMargin = true;
    public com.onesignal.r3.g pageStyle;

    public InAppMessageContent(JSONObject jsonObject) {
        html = jsonObject.optString("html");
        displayDuration = jsonObject.optDouble("display_duration");
        JSONObject styles = jsonObject.optJSONObject("styles");

        // A missing styles object or flag keeps the margin; remove_height_margin true makes
        // hasHeightMargin false and heightMarginRemoved true.
        hasHeightMargin = !(styles != null ? styles.optBoolean("remove_height_margin", false) : false);
        hasWidthMargin = !(styles != null ? styles.optBoolean("remove_width_margin", false) : false);

        heightMarginRemoved = !hasHeightMargin;
    }
}
