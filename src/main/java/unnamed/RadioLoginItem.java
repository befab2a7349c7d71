/*
 * List row that shows an image and a login button. Pressing the button hides the keyboard, closes
 * the main page's drawer if it is open and starts the login flow tagged with the source
 * radioLogin. The context must be a MainPage, since the click handler casts it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

/* Логин-элемент радио */
public final class RadioLoginItem implements ListItem {
    public final Context context;
    public final JSONObject json;

    public RadioLoginItem(JSONObject jSONObject, Context context) {
        this.context = context;
        this.json = jSONObject;
    }

    @Override
    public final View getView(LayoutInflater layoutInflater, View view, int i) {
        // A recycled row is reused as is; only a new row is inflated, and it is inflated with no
        // parent.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.listitem_radio_login, null);
        }
        ImageLoader.loadResourceImage(this.context, 2131231973,
                (ImageView) view.findViewById(R.id.iv), AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());

        ((Button) view.findViewById(R.id.radio_login_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MixerBoxUtils.hideKeyboard(RadioLoginItem.this.context);
                if (((MainPage) RadioLoginItem.this.context).isDrawerOpen())
                    ((MainPage) RadioLoginItem.this.context).closeDrawer();
                android.os.Bundle loginBundle = new android.os.Bundle();
                loginBundle.putString("from", "radioLogin");
                // The bundle's from key carries the string radioLogin into the login start call.
                MixerBoxUtils.startLoginWithBundle(RadioLoginItem.this.context, loginBundle);
            }
        });
        return view;
    }

    @Override
    public final JSONObject getJson() {
        return this.json;
    }

    @Override
    public final int getViewType() {
        return ItemAdapter.ItemType.RADIO_LOGIN_ITEM.ordinal();
    }
}
