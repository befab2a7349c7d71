/*
 * Shows a JSON object as a list row: its "mainText" value goes into a single text view, with a
 * click action built from its "mainLink" object. The page constructor builds the JSON from plain
 * text alone, while the other constructor takes existing JSON as is.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;

import org.json.JSONException;
import org.json.JSONObject;

public final class SimpleTextItem implements ListItem {
    public final Context context;
    public final JSONObject data;

    public SimpleTextItem(MainPage page, String text) {
        this.context = page;
        this.data = new JSONObject();

        try {
            this.data.put("mainText", text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final int getViewType() {
        // The view type is the enum ordinal, so it changes if the enum constants are reordered.
        return ItemAdapter.ItemType.SIMPLE_TEXT_ITEM.ordinal();
    }

    @Override
    public final View getView(LayoutInflater inflater, View reuseing, int data) {
        JSONObject data1 = this.data;
        View view = reuseing;
        if(reuseing == null) {
            view = inflater.inflate(R.layout.listitem_simple_text, null);
        }

        TextView textView = view.findViewById(R.id.tv);
        String mainText;
        try {
            // A missing value is printed and shown as empty text instead of failing.
            mainText = data1.getString("mainText");
        } catch (Exception e) {
            e.printStackTrace();
            mainText = "";
        }

        textView.setText(mainText);
        try {
            // Items built from plain text have no "mainLink", so this lookup throws, the error is
            // printed and no listener is attached.
            textView.setOnClickListener(new ActionClickListener(this.context, data1.getJSONObject("mainLink"), (JSONObject)null, (JSONObject)null));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public final JSONObject getJson() {
        return this.data;
    }

    public SimpleTextItem(JSONObject data, Context context) {
        this.data = data;
        this.context = context;
    }
}
