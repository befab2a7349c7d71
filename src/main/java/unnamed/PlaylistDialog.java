/*
 * Builds a bottom-sheet dialog that lists items fetched from a vector URL, themed from
 * ThemeManager and sized to a share of the screen height. The constructor inflates the layout,
 * hides the switch section, header, select-all box and the set-private and delete buttons, and
 * wires the list to an ItemAdapter and a row-click listener. It then empties items and starts the
 * request whose handler gets this dialog. The dialog is configured here but not shown.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.utils.MixerBoxUtils;

public final class PlaylistDialog {

    public final Context context;
    public BottomSheetDialog dialog;
    public ArrayList<ListItem> items;
    public ItemAdapter adapter = null;
    public TextView setPrivateButton;
    public TextView deleteButton;

    public PlaylistDialog(Context context, String urlPart, String urlSuffix) {
        this.context = context;
        dialog = new BottomSheetDialog(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_listview_edit_playlists, null);

        inflate.findViewById(R.id.ll_switch_section).setVisibility(View.GONE);

        inflate.setBackgroundColor(ThemeManager.getBackgroundColor(context));
        inflate.findViewById(R.id.btn_container).setBackgroundColor(ThemeManager.getActionBarColor(context));

        int screenHeight = MixerBoxUtils.getScreenHeight(context);
        int dialogHeight;
        // Landscape uses 80% of the screen height and portrait 60%: a 2000-pixel screen gives 1600
        // or 1200, and the int cast drops any fraction.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            dialogHeight = (int) ((double) screenHeight * 0.8);
        } else {
            dialogHeight = (int) ((double) screenHeight * 0.6);
        }

        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        // The view was inflated without a parent, so it may have no layout params yet; new ones
        // fill the width and take the computed height.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight);
        } else {
            layoutParams.height = dialogHeight;
        }

        inflate.setLayoutParams(layoutParams);
        inflate.findViewById(R.id.header).setVisibility(View.GONE);
        ListView listView = (ListView) inflate.findViewById(R.id.lv_dialog);

        items = new ArrayList<>();
        adapter = new ItemAdapter("isVectorDialog");
        listView.setAdapter(adapter);
        // ListItemClickListener kind 1 handles row taps for this dialog.
        listView.setOnItemClickListener(new ListItemClickListener(this, 1));

        final ImageView selectAllCheckbox = (ImageView) inflate.findViewById(R.id.cb_dialog_select_all);
        selectAllCheckbox.setVisibility(View.GONE);

        setPrivateButton = (TextView) inflate.findViewById(R.id.btn_dialog_set_private);
        deleteButton = (TextView) inflate.findViewById(R.id.btn_dialog_delete);
        setPrivateButton.setVisibility(View.GONE);
        deleteButton.setVisibility(View.GONE);

        TextView no = (TextView) inflate.findViewById(R.id.btn_dialog_no);
        MixerBoxUtils.setSpacedUpperText(no, context.getResources().getString(R.string.dialog_cancel), 0.4F);
        // The cancel button is handled by ClickDispatcher3 kind 14, bound to this dialog.
        no.setOnClickListener(new ClickDispatcher3(this, 14));

        dialog.setOnDismissListener(new PlaylistDismissListener());

        dialog.setContentView(inflate);

        // The show listener receives the inflated root as well as this dialog.
        dialog.setOnShowListener(new BottomSheetShowListener(this, inflate));
        // items is emptied before the request starts; the request's return value is ignored, and
        // VectorItemsHandler receives this dialog and the context.
        items.clear();
        MixerBoxApi.getIgnoringResult(MixerBoxApi.vectorUrl(urlPart, urlSuffix), new VectorItemsHandler(this, context));
    }
}
