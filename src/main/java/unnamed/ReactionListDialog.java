/*
 * Builds a bottom sheet that lists the reactions on one object and starts the query that fetches
 * them. The constructor inflates a shared list layout, hides the switch, select-all, delete and
 * private controls, applies theme colors, and sizes the sheet to the screen. It then wires the
 * adapter, the listeners and the cancel button, and sends the reaction query. The items list,
 * adapter and buttons are public so that the helper listener and callback classes given this
 * instance can reach them.
 */
package unnamed;

import android.app.Activity;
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

public final class ReactionListDialog {
    public final Context context;
    /**
     * Assigned in the constructor, so show normally finds it non-null.
     */
    public BottomSheetDialog dialog = null;


    public TextView deleteButton;
    public TextView privateButton;
    /**
     * Replaced and cleared in the constructor before the query is sent.
     */
    public ArrayList<ListItem> items = new ArrayList<>();
    public ItemAdapter adapter = null;

    public final void show() {
        // Casts context to Activity, so the dialog must be built from an Activity context. No
        // dialog is shown while that activity is finishing.
        if (dialog != null && !((Activity) context).isFinishing()) {
            dialog.show();
        }
    }

    public ReactionListDialog(Context context, String objectId) {
        this.context = context;

        dialog = new BottomSheetDialog(context);


        // Inflated with no parent, so getLayoutParams below may return null, and the branch at the
        // params null check handles that case.
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_listview_edit_playlists, null);


        // hide the switch section and apply theme colors
        view.findViewById(R.id.ll_switch_section).setVisibility(View.GONE);
        {
            view.setBackgroundColor(ThemeManager.getBackgroundColor(context));
            view.findViewById(R.id.btn_container).setBackgroundColor(ThemeManager.getActionBarColor(context));
        }


        // modify view height by orientation
        {
            // Fraction of the screen height: 0.6 in portrait, 0.8 in landscape. On a
            // 2000-pixel-high screen the sheet becomes 1200 or 1600 pixels high.
            double height = 0.6;
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
                // Landscape orientation
                height = 0.8;

            // The cast drops the fraction, so 0.6 times 1999 gives 1199.
            final int defaultHeight = (int) (MixerBoxUtils.getScreenHeight(context) * height);
            final ViewGroup.LayoutParams params = view.getLayoutParams();

            if (params == null)
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, defaultHeight));
            else {
                params.height = defaultHeight;
                view.setLayoutParams(params);
            }

        }

        // title
        {
            ((TextView) view.findViewById(R.id.tv_dialog_bottom_sheet_title)).setText(context.getResources().getString(R.string.reaction_list_title));
            ((TextView) view.findViewById(R.id.tv_dialog_bottom_sheet_title)).setTextColor(ThemeManager.getTitleColor(context));
        }

        // listview items
        {
            final ListView listView = view.findViewById(R.id.lv_dialog);
            items = new ArrayList<>();
            // The adapter is made before any items exist, and its rows come from the query started
            // at the end of the constructor.
            adapter = new ItemAdapter("isReactionListDialog");
            listView.setAdapter(adapter);
            // The listener receives this dialog so it can read items on click.
            listView.setOnItemClickListener(new ReactionItemClickListener(this, 0));
        }

        // button
        {
            ((ImageView) (view.findViewById(R.id.cb_dialog_select_all))).setVisibility(View.GONE);
            final TextView cancel = view.findViewById(R.id.btn_dialog_no);
            deleteButton = view.findViewById(R.id.btn_dialog_delete);
            privateButton = view.findViewById(R.id.btn_dialog_set_private);

            privateButton.setVisibility(View.GONE);
            // Delete and private buttons are hidden, but the fields still hold them for other
            // code.
            deleteButton.setVisibility(View.GONE);

            // The 0.4f argument is passed along with the cancel label.
            MixerBoxUtils.z0(cancel, context.getResources().getString(R.string.dialog_cancel), 0.4f);
            cancel.setOnClickListener(new CancelClickListener(this));
        }

        // onDismiss
        {
            dialog.setOnDismissListener(new EmptyDismissListener());
        }

        // Content is set after all views are configured and before the show listener is attached.
        dialog.setContentView(view);

        {
            // The show listener is given the inflated view.
            dialog.setOnShowListener(new ShowListener(this, view));
        }

        // query the reactions of the object and fill the list
        {
            items.clear();
            final String siteId = "SocialFeed";
            final String action = "queryObjectReactions";

            // The query string is appended to the SocialFeed base URL as
            // "&action=queryObjectReactions&objectId=" followed by the id, then "&displayable=1".
            String url = String.format("%s&action=%s&objectId=%s&displayable=1", MixerBoxApi.buildUrl(siteId, null), action, objectId);
            MixerBoxApi.getIgnoringResult(url, new ReactionQueryCallback(this, context));
        }
    }
}
