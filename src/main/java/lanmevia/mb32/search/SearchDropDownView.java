/*
 * Turns a tapped search suggestion into a search. The view is a list of suggestions with its row
 * dividers removed. SuggestionClickListener reads the tapped ListItem2 from the SearchAdapter and
 * logs a "SearchDropDownClick" event with the item's category and text. It then writes the item's
 * title into the SearchEditText, stores the item as the field's tag, and fires the search editor
 * action on that field, so the field's own search handling runs as if the user had pressed search.
 */
package lanmevia.mb32.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ListView;

import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ListItem2;
import unnamed.SearchAdapter;

public class SearchDropDownView extends ListView {

    public final Context context;

    public SearchDropDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both the divider drawable and its height are cleared, so no gap is left between
        // suggestion rows.
        setDivider(null);
        setDividerHeight(0);
        this.context = context;
    }

    public final static class SuggestionClickListener implements AdapterView.OnItemClickListener {
        public final Context context;
        public final SearchEditText editText;

        public SuggestionClickListener(Context context, SearchEditText editText) {
            this.context = context;
            this.editText = editText;
        }

        @Override
        public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // The cast assumes the list is backed by a SearchAdapter; any other adapter would
            // throw ClassCastException here.
            SearchAdapter adapter = (SearchAdapter) adapterView.getAdapter();
            ListItem2 listItem = adapter.getItem(position);
            if (listItem != null) {
                int type = listItem.type;
                // Items of type 6 are ignored
                if (type != 6) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // Types 1 to 5 map to category names; any other value except 6, for
                        // example 0 or 7, is logged as "InvalidType".
                        jsonObject.put("type", type == 1 ?
                                "TopSearch" : type == 2 ? "SearchHistory" :
                                type == 3 ? "SearchMusic" :
                                        type == 5 ? "SearchArtist" :
                                                type == 4 ? "AutoComplete" :
                                                "InvalidType");
                        jsonObject.put("text", listItem.toString());
                        MixerBoxUtils.trackEvent(context, "SearchDropDownClick", jsonObject);
                    } catch (JSONException e) {
                        // A JSON failure only skips the tracking event, because the search steps
                        // below run after this block either way.
                        e.printStackTrace();
                    }

                    // Music suggestions keep the text already typed
                    if (type != 3) {
                        editText.setText(listItem.title);
                    }
                    // The search handler reads this tag to choose between opening an artist page
                    // and running a plain search, so it must be set before the action fires.
                    editText.setTag(listItem);
                    // Calls the field's editor action listener directly; that listener trims the
                    // text and ignores the action when nothing is left.
                    editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
                }
            }
        }
    }
}
