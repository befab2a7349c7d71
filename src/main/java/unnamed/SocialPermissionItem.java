/*
 * List row that inflates a social-permission layout and reuses its ViewHolder on recycled views.
 * It picks a dark or light selector background from the current theme mode. When the current
 * Facebook token lacks user_friends, it wires the request button to a
 * PermissionRequestClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.facebook.AccessToken;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;

import org.json.JSONObject;

public final class SocialPermissionItem implements ListItem {

    public final JSONObject json;

    public final Context context;

    public SocialPermissionItem(JSONObject jsonObject, Context context) {
        this.context = context;
        this.json = jsonObject;

    }

    @Override
    public final View getView(LayoutInflater inflater, View convertView, int position) {
        ViewHolder holder;
        View view;

        // A new view stores its holder as the tag, so later calls with a recycled view can fetch
        // the button without another lookup.
        if (convertView == null) {
            view = inflater.inflate(R.layout.listitem_social, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) convertView.getTag();
        }

        int mode = ThemeManager.themeMode;
        if (mode == ThemeManager.ThemeMode.Dark.ordinal()) {
            BackgroundHelper.applyBackground(context, R.drawable.selector_item_black_bg, view);
        } else {
            BackgroundHelper.applyBackground(context, R.drawable.selector_item_bg, view);
        }

        // The cast requires the item's context to be a MainPage; any other Context throws
        // ClassCastException here.
        final MainPage mainPage = (MainPage) context;
        boolean fbFriends;
        // getCurrentAccessToken returns null when nobody is signed in, and the catch turns the
        // resulting exception into false, so a missing token also gets the request listener.
        try {
            fbFriends = (AccessToken.getCurrentAccessToken().getPermissions().contains("user_friends"));
        } catch (Exception e) {
            fbFriends = false;
        }
        if (!fbFriends) {
            holder.requestButton.setOnClickListener(new PermissionRequestClickListener(mainPage));
        }

        return view;
    }

    @Override
    public final int getViewType() {
        return ItemAdapter.ItemType.SIMPLE_TEXT_ITEM.ordinal();
    }

    @Override
    public final JSONObject getJson() {
        return json;
    }

    public static final class ViewHolder {
        public final Button requestButton;

        public ViewHolder(View view) {
            requestButton = view.findViewById(R.id.btn_request_permission);
        }
    }
}
