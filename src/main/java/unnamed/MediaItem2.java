/*
 * Builds a media entry from a JSON object: an id, a name, a thumbnail string and a list of tag
 * strings.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MediaItem2 {
    public String id;
    public String name;

    public String thumbnail;
    public final ArrayList<String> tags;

    public MediaItem2(JSONObject jsonObject) {
        // Missing keys read as empty strings through optString, so no string field ends up null.
        id = "";
        name = "";
        thumbnail = "";
        tags = new ArrayList<>();
        id = jsonObject.optString("id");
        name = jsonObject.optString("name");
        thumbnail = jsonObject.optString("thumbnailHQ");
        // Falls back to the plain thumbnail only when the high-quality key is absent or empty.
        if (thumbnail.equals(""))
            thumbnail = jsonObject.optString("thumbnail");
        JSONArray tags = jsonObject.optJSONArray("");
        if (tags != null) {
            for (int i = 0; i < tags.length(); i++) {
                try {
                    this.tags.add(tags.getString(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
