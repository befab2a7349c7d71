/*
 * Builds the header row that the account page's list adapter shows above the related accounts.
 * getView inflates the row once and keeps its two text views in a ViewHolder stored as the view's
 * tag, then fills and colours them on each call. getViewType reports the row's kind as the ordinal
 * of ACCOUNT_HEADER_ITEM.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import mb32r.musica.gratis.music.player.free.download.R;

/**
 * The header row above the related accounts of the account page: a title (the accounts the user
 * used) and a hint under it (how to find an account).
 */
public final class AccountHeaderItem implements ListItem {
    public final Context context;
    public final String title;
    public final String subtitle;

    public AccountHeaderItem(Context context, String title, String subtitle) {
        this.context = context;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final View getView(LayoutInflater inflater, View convertView, int position) {
        View view = convertView;
        // A recycled view is reused only when its tag is this class's ViewHolder; a null view or a
        // row of another kind is inflated anew, so the cast below cannot fail.
        if (view == null || !(view.getTag() instanceof ViewHolder)) {
            view = inflater.inflate(R.layout.listitem_account_header, null);
            view.setTag(new ViewHolder(view));
        }
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.title.setText(this.title);
        // Colours are set on every bind, not only on inflate, so a reused row always takes the
        // current theme's colours.
        holder.title.setTextColor(ThemeManager.getTitleColor(this.context));
        holder.subtitle.setText(this.subtitle);
        holder.subtitle.setTextColor(ThemeManager.getSubtitleColor(this.context));
        return view;
    }

    @Override
    public final int getViewType() {
        return ItemAdapter.ItemType.ACCOUNT_HEADER_ITEM.ordinal();
    }

    public static final class ViewHolder {
        public final TextView title;
        public final TextView subtitle;

        public ViewHolder(View view) {
            this.title = view.findViewById(R.id.tv_account_header_title);
            this.subtitle = view.findViewById(R.id.tv_account_header_subtitle);
        }
    }
}
