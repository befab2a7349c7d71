/*
 * List-row model for a media entry described by a JSON object. The constructor copies the title,
 * subtitle, thumbnail and subscript text out of its appearance object. getView then binds them
 * into a reused or newly inflated row and picks backgrounds by the current theme. The binding
 * field is rebound on every getView call, so it refers to whichever row was drawn last.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.ImageLoader;

import org.json.JSONObject;

public final class TvMediaItem implements ListItem {
    public MediaItemBinding binding;
    public final MainPage mainPage;
    public final JSONObject json;
    public String mainTitle;
    public String subTitle;
    public String subscript;
    public String thumbnail;

    public TvMediaItem(@NonNull MainPage mainPage, JSONObject jsonObject) {
        this.mainPage = mainPage;
        this.json = jsonObject;
        // With a null object or no appearance entry, the four text fields stay null. An explicit
        // JSON null becomes an empty string instead.
        if (jsonObject != null) {
            jsonObject.optString("ref");
            JSONObject appearance = jsonObject.optJSONObject("appearance");
            if (appearance != null) {
                this.mainTitle = appearance.isNull("mainTitle") ? "" : appearance.optString("mainTitle");
                this.subTitle = appearance.isNull("subTitle") ? "" : appearance.optString("subTitle");
                this.thumbnail = appearance.isNull("thumbnail") ? "" : appearance.optString("thumbnail");
                this.subscript = appearance.isNull("subscript") ? "" : appearance.optString("subscript");
            }
        }
    }

    @Override
    public final int getViewType() {
        return ItemAdapter.ItemType.TV_MEDIA_ITEM.ordinal();
    }

    @Override
    public final View getView(LayoutInflater inflater, View view, int position) {
        // A null view means no row is available for reuse, so one is inflated. Otherwise the
        // existing row's views are bound again.
        if (view == null) {
            this.binding = MediaItemBinding.bind(inflater.inflate(R.layout.listitem_tv_media, null, false));
            view = this.binding.getRoot();
        } else {
            this.binding = MediaItemBinding.bind(view);
        }
        if (ThemeManager.isDarkTheme()) {
            this.binding.tvConstraintLayout.setBackgroundResource(R.drawable.bg_black_alpha_30_rounded_8dp);
        } else {
            this.binding.tvConstraintLayout.setBackgroundResource(R.drawable.bg_gray_alpha_30_rounded_8dp);
        }
        ImageLoader.loadUrlRounded(this.mainPage, this.thumbnail, this.binding.thumbnail, 8, this.mainPage.getResources().getColor(R.color.transparent), 0, -1);
        this.binding.titleText.setCustomText(this.mainTitle);
        this.binding.titleText.setTextColor(ThemeManager.getTitleColor(this.mainPage));
        this.binding.subTitleText.setText(this.subTitle);
        this.binding.subTitleText.setTextColor(this.mainPage.getResources().getColor(R.color.light_gray));
        // A null or empty subscript hides its label with GONE, so the label takes no layout space.
        if (!TextUtils.isEmpty(this.subscript)) {
            this.binding.subscriptText.setVisibility(View.VISIBLE);
            this.binding.subscriptText.setText(this.subscript);
        } else {
            this.binding.subscriptText.setVisibility(View.GONE);
        }
        // The row background depends on themeMode matching the Dark ordinal, which is a separate
        // check from the isDarkTheme call used above.
        if (ThemeManager.themeMode == ThemeManager.ThemeMode.Dark.ordinal()) {
            view.setBackground(this.mainPage.getResources().getDrawable(R.drawable.selector_item_black_bg));
        } else {
            view.setBackground(this.mainPage.getResources().getDrawable(R.drawable.selector_item_bg));
        }
        return view;
    }

    @Override
    public final JSONObject getJson() {
        return this.json;
    }
}
