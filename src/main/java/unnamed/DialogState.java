/*
 * Holds a dialog together with the JSON items and the text view that go with it, all set once in
 * the constructor and never reassigned.
 */
package unnamed;

import android.app.Dialog;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONObject;

public final class DialogState {

    public final Dialog dialog;

    public final ArrayList<JSONObject> items;

    public final TextView label;

    public DialogState(ArrayList<JSONObject> arrayList, TextView textView, Dialog dialog) {
        this.items = arrayList;
        this.label = textView;
        this.dialog = dialog;
    }

}
