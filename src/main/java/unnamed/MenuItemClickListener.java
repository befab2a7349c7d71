package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;

/**
 * A row of the bottom list dialog: closes the sheet and reports the chosen row's "id" (the id given
 * to MixerBoxUtils.addMenuItem, e.g. a MenuId ordinal), or its position for a row without one.
 */
public final class MenuItemClickListener implements AdapterView.OnItemClickListener {
    public final SimpleAdapter adapter;
    public final DialogFactory.ItemSelectListener listener;
    public final Dialog sheet;

    public MenuItemClickListener(SimpleAdapter adapter, DialogFactory.ItemSelectListener listener, Dialog sheet) {
        this.adapter = adapter;
        this.listener = listener;
        this.sheet = sheet;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.sheet.dismiss();
        if (this.listener != null) {
            Object rowId = ((java.util.Map<?, ?>) this.adapter.getItem(position)).get("id");
            this.listener.onItemSelected(rowId instanceof Integer ? (Integer) rowId : position);
        }
    }
}
