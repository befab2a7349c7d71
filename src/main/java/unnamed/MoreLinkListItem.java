/*
 * List row that shows a footer "more" link taken from its JSON data: the first entry of
 * views.footer.links gives the label and the click action. A passed-in recycled view is reused,
 * and a new one is inflated only when none is given.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import mb32r.musica.gratis.music.player.free.download.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class MoreLinkListItem implements ListItem {

    public final JSONObject data;

    public final Context context;

    public MoreLinkListItem(JSONObject data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public final View getView(LayoutInflater layoutInflater, View view, int i) {
        View view2;
        Context context = this.context;
        JSONObject data = this.data;
        if (view == null) {
            view2 = layoutInflater.inflate(R.layout.listitem_more, null);
        } else {
            view2 = view;
        }
        TextView textView = (TextView) view2.findViewById(R.id.tv_more_listitem);
        try {
            textView.setText(data.getJSONObject("views").getJSONObject("footer").getJSONArray("links").getJSONObject(0).getString("title"));
            textView.setOnClickListener(new ActionClickListener(context, data.getJSONObject("views").getJSONObject("footer").getJSONArray("links").getJSONObject(0), null, null));
        } catch (JSONException e) {
            // Any missing key or empty links array lands here: the label becomes the upper-cased
            // "more" string plus " >", and this call sets no listener.
            textView.setText(context.getResources().getString(R.string.more).toUpperCase() + " >");
        }
        return view2;
    }

    @Override
    public final int getViewType() {
        // The type id is the ordinal of this template in the adapter's enum.
        return ItemAdapter.ItemType.TEMPLATE_MORE_20141217.ordinal();
    }

    @Override
    public final JSONObject getJson() {
        return this.data;
    }
}
