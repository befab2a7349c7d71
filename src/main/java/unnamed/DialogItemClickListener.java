/*
 * Turns a tap on a bottom-sheet list row into an integer item id, hands it to the selection
 * listener and then closes the sheet.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.SimpleAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.HashMap;

public final class DialogItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    public final ListAdapter adapter;
    public final DialogFactory.ItemSelectListener itemListener;
    public final Dialog dialog;

    public DialogItemClickListener(SimpleAdapter adapter, DialogFactory.ItemSelectListener itemSelectListener, BottomSheetDialog dialog) {
        this.adapter = adapter;
        this.itemListener = itemSelectListener;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Each adapter row must be a map whose "id" entry prints as a decimal integer. A missing
        // entry or non-numeric text throws before the listener is called or the sheet is
        // dismissed.
        int parseInt = Integer.parseInt(((HashMap<String,Object>) this.adapter.getItem(position)).get("id").toString());
        this.itemListener.onItemSelected(parseInt);
        this.dialog.dismiss();
    }
}
