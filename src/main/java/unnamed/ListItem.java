package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import org.json.JSONObject;

/**
 * One row of the app's server-driven lists (ItemAdapter, SongFragment, MainPage's items): it knows
 * its view type and draws its own view. Written for the build: the first commit has no ListItem.
 * The view type is an ordinal of {@link ItemAdapter.ItemType}. Rows name their methods
 * getViewType, getView and getJson; the other names the callers use (getItemType, getData, toJson)
 * lead to these (getLink too).
 */
public interface ListItem {

    /** The ordinal of this row's {@code ItemAdapter.ItemType}. */
    int getViewType();

    /** The row's view, reusing {@code convertView} when it is of this row's type. */
    View getView(LayoutInflater inflater, View convertView, int position);

    /** The item's server JSON; null for rows that have none. */
    default JSONObject getJson() {
        return null;
    }

    default int getItemType() {
        return getViewType();
    }

    default JSONObject getData() {
        return getJson();
    }

    default JSONObject toJson() {
        return getJson();
    }

    default JSONObject getLink() {
        return getJson();
    }
}
