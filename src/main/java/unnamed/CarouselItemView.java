/*
 * Wraps one carousel entry built from a JSON object and restyles the row view that the base class
 * inflates, recoloring its header title and choosing a background from the current theme.
 * ItemAdapter can use getViewType to tell carousel rows apart from other item kinds.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import mb32r.musica.gratis.music.player.free.download.R;

import org.json.JSONObject;

public final class CarouselItemView extends CarouselItem {

    @Override
    public final View getView(final LayoutInflater inflater, final View convertView, final int position) {
        final View rowView = super.getView(inflater, convertView, position);
        // The tag must be the CarouselViewHolder that super.getView attaches; any other tag makes
        // this cast fail.
        final TextView title = ((CarouselItem.CarouselViewHolder) rowView.getTag()).headerTitle;
        title.setTextColor(ThemeManager.getTitleColor(this.context));
        // Dark mode gets the gradient mask; every other theme mode gets the gray selector.
        if (ThemeManager.themeMode == ThemeManager.ThemeMode.Dark.ordinal())
            rowView.setBackground(AppCompatResources.getDrawable(this.context, R.drawable.bg_gradient_mask));
        else
            rowView.setBackgroundDrawable(AppCompatResources.getDrawable(this.context, R.drawable.selector_item_gray));

        return rowView;
    }

    @Override
    public final int getViewType() {
        // Returns the enum ordinal, so reordering ItemAdapter.ItemType changes this value.
        return ItemAdapter.ItemType.CAROUSEL_ITEM.ordinal();
    }

    @Override
    public final JSONObject getData() {
        return this.itemData;
    }

    @Override
    public final boolean isContinuePlay() {
        return this.continuePlay;
    }

    public CarouselItemView(final JSONObject itemObject, final Context context) {
        super(itemObject, context);
    }
}
