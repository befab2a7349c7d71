/*
 * Restyles list rows from a JSON array of style names. applyStyles first turns each recognised
 * name into a BorderStyle code in a set, then picks the row's view holder from the view's tag by
 * the item type ordinal and walks the set: the three border codes go to applyDividerMargins, which
 * shows or hides the divider and sets its side margins, and the three theme codes set backgrounds,
 * text colours, divider colours and, for icon rows, a shared tint filter. Each item type supports
 * its own subset of codes; codes a type does not handle are read and then ignored. The view must
 * already carry its holder as its tag before this runs.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.Arrays;
import java.util.HashSet;

import mb32r.musica.gratis.music.player.free.download.R;

import org.json.JSONArray;
import org.json.JSONException;

import static unnamed.ItemAdapter.ItemType.*;

/**
 * Holds only static members; no state is kept between calls apart from the shared constants.
 */
public final class ItemStyler {
    /**
     * Ordinals of the thirteen item types that applyStyles has a branch for, with PLAYLIST_ITEM
     * and PLAYLIST_WO_MORE_ITEM sharing one branch. The raw set holds boxed Integers, so a lookup
     * must use the ordinal, not the enum constant itself.
     */
    public static final HashSet BORDERED_TYPES = new HashSet(
            Arrays.asList(
                    BIG_CAROUSEL_ITEM.ordinal(),
                    CAROUSEL_ITEM.ordinal(),
                    DJ_ITEM.ordinal(),
                    PLAYLIST_ITEM.ordinal(),
                    PLAYLIST_WO_MORE_ITEM.ordinal(),
                    MUSIC_ITEM.ordinal(),
                    VECTOR_ITEM.ordinal(),
                    GENRE_ITEM.ordinal(),
                    MORE_ITEM.ordinal(),
                    DIVIDER_ITEM.ordinal(),
                    TEXT_ITEM.ordinal(),
                    RADIO_DETAIL_ITEM.ordinal(),
                    BRAND_ITEM.ordinal()
            )
    );
    /**
     * Both filters use SRC_IN, which keeps the icon's own alpha shape and paints it in the filter
     * colour. They are created once and shared by every icon they are applied to; darkTint goes
     * with the gray and white themes, whiteTint with the blue theme.
     */
    public static final PorterDuffColorFilter darkTint = new PorterDuffColorFilter(-13355980, PorterDuff.Mode.SRC_IN);
    public static final PorterDuffColorFilter whiteTint = new PorterDuffColorFilter(-1, PorterDuff.Mode.SRC_IN);
    /**
     * Parsing and applying are separate passes: names are collected first, so the array's order
     * does not decide the order styles are applied in; the HashSet's iteration order does.
     * Duplicate names collapse to one code, and names other than the six listed are skipped. A
     * null arr fails at arr.length(); an empty array leaves the set empty and changes nothing, as
     * does a type with no branch below.
     */
    public static void applyStyles(Context context, View view, JSONArray arr, int type) {
        // Collects the theme codes WHITE, GRAY and BLUE as well as the border codes.
        HashSet<Integer> borderList = new HashSet<>();

        int position = 0;
        try {
            // Index loop because JSONArray is not Iterable.
            while (position < arr.length()) {
                String styleString = arr.getString(position);
                // equals is case-sensitive, so a name such as "WhiteTheme" is skipped.
                if (styleString.equals("fullBorder")) {
                    borderList.add(BorderStyle.FULL);
                } else if (styleString.equals("halfBorder")) {
                    borderList.add(BorderStyle.HALF);
                } else if (styleString.equals("noneBorder")) {
                    borderList.add(BorderStyle.NONE);
                } else if (styleString.equals("whiteTheme")) {
                    borderList.add(BorderStyle.WHITE);
                } else if (styleString.equals("grayTheme")) {
                    borderList.add(BorderStyle.GRAY);
                } else if (styleString.equals("blueTheme")) {
                    borderList.add(BorderStyle.BLUE);
                }
                position++;
            }

        } catch (JSONException e) {
            // stop reading styles at the first entry that cannot be read
        }

        // The holder cast relies on the tag being a holder of this exact class; a mismatch throws
        // ClassCastException, and a missing tag gives null and a NullPointerException on first
        // use.
        if (type == BIG_CAROUSEL_ITEM.ordinal()) {
            BigCarouselItem.BigCarouselHolder holder = (BigCarouselItem.BigCarouselHolder) view.getTag();

            // Only border codes act here; theme codes are accepted but have no effect on this
            // type. If both FULL and HALF are in the set, whichever the set yields last decides
            // the margins.
            for (int borderStyle : borderList) {
                if (borderStyle == BorderStyle.NONE || borderStyle == BorderStyle.HALF || borderStyle == BorderStyle.FULL) {
                    applyDividerMargins(context, holder.divider, borderStyle);
                }
            }
        } else if (type == CAROUSEL_ITEM.ordinal()) {
            CarouselItem.CarouselViewHolder holder = (CarouselItem.CarouselViewHolder) view.getTag();

            for (int borderStyle : borderList) {
                if (borderStyle == BorderStyle.NONE || borderStyle == BorderStyle.HALF || borderStyle == BorderStyle.FULL) {
                    // border styles are not applied to carousel items
                } else if (borderStyle == BorderStyle.GRAY) {
                    // The gray theme depends on the global theme mode: in dark mode a gradient
                    // mask is set through BackgroundHelper, otherwise the gray selector drawable.
                    // The header title colour then comes from ThemeManager rather than from a
                    // fixed resource, unlike the blue and white branches.
                    if (ThemeManager.themeMode == ThemeManager.ThemeMode.Dark.ordinal()) {
                        BackgroundHelper.setBackgroundRes(context, R.drawable.bg_gradient_mask, view);
                    } else {
                        view.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.selector_item_gray));
                    }
                    holder.headerTitle.setTextColor(ThemeManager.getTitleColor(context));
                } else if (borderStyle == BorderStyle.BLUE) {
                    view.setBackgroundResource(R.drawable.selector_item_blue);
                    DensityUtilsKt.setBackgroundColorRes(context, R.color.new_design_alpha_white, holder.headerContainer);
                    TextColorHelper.setTextColorRes(context, R.color.white, holder.headerTitle);
                } else if (borderStyle == BorderStyle.WHITE) {
                    view.setBackgroundResource(R.drawable.selector_item_bg);
                    DensityUtilsKt.setBackgroundColorRes(context, R.color.divider_gray, holder.headerContainer);
                    TextColorHelper.setTextColorRes(context, R.color.black, holder.headerTitle);
                }
            }
        } else if (type == DJ_ITEM.ordinal()) {
            // Unlike most branches, colours are resolved to ints here with getColor and set
            // directly on the views.
            ArtistItem.DjItemHolder holder = (ArtistItem.DjItemHolder) view.getTag();

            for (int borderStyle : borderList) {
                if (borderStyle == BorderStyle.NONE || borderStyle == BorderStyle.HALF || borderStyle == BorderStyle.FULL) {
                    applyDividerMargins(context, holder.divider, borderStyle);
                } else if (borderStyle == BorderStyle.GRAY) {
                    BackgroundHelper.setBackgroundRes(context, R.drawable.selector_item_gray, view);
                    holder.titleView.setTextColor(context.getResources().getColor(R.color.black));
                    int dividerColor = context.getResources().getColor(R.color.divider_gray);
                    holder.divider.setBackgroundColor(dividerColor);
                } else if (borderStyle == BorderStyle.BLUE) {
                    view.setBackgroundResource(R.drawable.selector_item_blue);
                    holder.titleView.setTextColor(context.getResources().getColor(R.color.white));
                    int dividerColor = context.getResources().getColor(R.color.new_design_alpha_white);
                    holder.divider.setBackgroundColor(dividerColor);
                } else if (borderStyle == BorderStyle.WHITE) {
                    view.setBackgroundResource(R.drawable.selector_item_bg);
                    holder.titleView.setTextColor(context.getResources().getColor(R.color.black));
                    int dividerColor = context.getResources().getColor(R.color.divider_gray);
                    holder.divider.setBackgroundColor(dividerColor);
                }
            }
        } else if (type == PLAYLIST_ITEM.ordinal() || type == PLAYLIST_WO_MORE_ITEM.ordinal()) {
            LibraryItem.PlaylistItemHolder holder = (LibraryItem.PlaylistItemHolder) view.getTag();

            for (int borderStyle : borderList) {
                if (borderStyle == BorderStyle.NONE || borderStyle == BorderStyle.HALF || borderStyle == BorderStyle.FULL) {
                    // Playlist rows never get a full-width divider: FULL is rewritten to HALF
                    // before the margins are applied, so only HALF and NONE reach
                    // applyDividerMargins. Reassigning the loop variable changes only this
                    // iteration, not the set. Example: a style list of ["fullBorder"] gives the
                    // divider side margins of divider_horizontal_margin.
                    if (borderStyle == BorderStyle.FULL)
                        borderStyle = BorderStyle.HALF;
                    applyDividerMargins(context, holder.divider, borderStyle);

                } else if (borderStyle == BorderStyle.GRAY) {
                    BackgroundHelper.setBackgroundRes(context, R.drawable.selector_item_gray, view);
                    TextColorHelper.setTextColorRes(context, R.color.black, holder.titleView);
                    DensityUtilsKt.setBackgroundColorRes(context, R.color.divider_gray, holder.divider);
                } else if (borderStyle == BorderStyle.BLUE) {
                    view.setBackgroundResource(R.drawable.selector_item_blue);
                    TextColorHelper.setTextColorRes(context, R.color.white, holder.titleView);
                    DensityUtilsKt.setBackgroundColorRes(context, R.color.new_design_alpha_white, holder.divider);
                } else if (borderStyle == BorderStyle.WHITE) {
                    view.setBackgroundResource(R.drawable.selector_item_bg);
                    TextColorHelper.setTextColorRes(context, R.color.black, holder.titleView);
                    DensityUtilsKt.setBackgroundColorRes(context, R.color.divider_gray, holder.divider);
                }
            }
        } else if (type == MUSIC_ITEM.ordinal()) {
            SongListItem.ViewHolder holder = (SongListItem.ViewHolder) view.getTag();

            for (int borderStyle : borderList) {
                if (borderStyle == BorderStyle.NONE || borderStyle == BorderStyle.HALF || borderStyle == BorderStyle.FULL) {
                    applyDividerMargins(context, holder.divider, borderStyle);
                } else if (borderStyle == BorderStyle.GRAY) {
                    view.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.selector_item_gray));
                    TextColorHelper.setTextColorRes(context, R.color.black, holder.titleView);
                    DensityUtilsKt.setBackgroundColorRes(context, R.color.divider_gray, holder.divider);
                } else if (borderStyle == BorderStyle.BLUE) {
                    view.setBackgroundResource(R.drawable.selector_item_blue);
                    TextColorHelper.setTextColorRes(context, R.color.white, holder.titleView);
                    DensityUtilsKt.setBackgroundColorRes(context, R.color.new_design_alpha_white, holder.divider);
                } else if (borderStyle == BorderStyle.WHITE) {
                    view.setBackgroundResource(R.drawable.selector_item_bg);
                    TextColorHelper.setTextColorRes(context, R.color.black, holder.titleView);
                    DensityUtilsKt.setBackgroundColorRes(context, R.color.divider_gray, holder.divider);
                }
            }
        } else if (type == VECTOR_ITEM.ordinal()) {
            VectorItem.VectorItemHolder holder = (VectorItem.VectorItemHolder) view.getTag();

            for (int borderStyle : borderList) {
                if (borderStyle == BorderStyle.NONE || borderStyle == BorderStyle.HALF || borderStyle == BorderStyle.FULL) {
                    applyDividerMargins(context, holder.divider, borderStyle);
                } else if (borderStyle == BorderStyle.GRAY) {
                    BackgroundHelper.setBackgroundRes(context, R.drawable.selector_item_gray, view);
                    DensityUtilsKt.setBackgroundColorRes(context, R.color.divider_gray, holder.divider);
                    TextColorHelper.setTextColorRes(context, R.color.black, holder.titleView);
                    // Icon rows also recolour their icon with the shared filters: darkTint on the
                    // gray and white backgrounds, whiteTint on blue, matching the title colour
                    // each theme sets.
                    holder.icon.setColorFilter(darkTint);
                } else if (borderStyle == BorderStyle.BLUE) {
                    view.setBackgroundResource(R.drawable.selector_item_blue);
                    DensityUtilsKt.setBackgroundColorRes(context, R.color.new_design_alpha_white, holder.divider);
                    TextColorHelper.setTextColorRes(context, R.color.white, holder.titleView);
                    holder.icon.setColorFilter(whiteTint);
                } else if (borderStyle == BorderStyle.WHITE) {
                    view.setBackgroundResource(R.drawable.selector_item_bg);
                    DensityUtilsKt.setBackgroundColorRes(context, R.color.divider_gray, holder.divider);
                    TextColorHelper.setTextColorRes(context, R.color.black, holder.titleView);
                    holder.icon.setColorFilter(darkTint);
                }
            }
        } else if (type == GENRE_ITEM.ordinal()) {
            // Same handling as VECTOR_ITEM, applied to the genre holder's divider, title and icon.
            GenreItem.GenreItemHolder holder = (GenreItem.GenreItemHolder) view.getTag();

            for (int borderStyle : borderList) {
                if (borderStyle == BorderStyle.NONE || borderStyle == BorderStyle.HALF || borderStyle == BorderStyle.FULL) {
                    applyDividerMargins(context, holder.divider, borderStyle);
                } else if (borderStyle == BorderStyle.GRAY) {
                    BackgroundHelper.setBackgroundRes(context, R.drawable.selector_item_gray, view);
                    DensityUtilsKt.setBackgroundColorRes(context, R.color.divider_gray, holder.divider);
                    TextColorHelper.setTextColorRes(context, R.color.black, holder.titleView);
                    holder.icon.setColorFilter(darkTint);
                } else if (borderStyle == BorderStyle.BLUE) {
                    view.setBackgroundResource(R.drawable.selector_item_blue);
                    DensityUtilsKt.setBackgroundColorRes(context, R.color.new_design_alpha_white, holder.divider);
                    TextColorHelper.setTextColorRes(context, R.color.white, holder.titleView);
                    holder.icon.setColorFilter(whiteTint);
                } else if (borderStyle == BorderStyle.WHITE) {
                    view.setBackgroundResource(R.drawable.selector_item_bg);
                    DensityUtilsKt.setBackgroundColorRes(context, R.color.divider_gray, holder.divider);
                    TextColorHelper.setTextColorRes(context, R.color.black, holder.titleView);
                    holder.icon.setColorFilter(darkTint);
                }
            }
        } else if (type == MORE_ITEM.ordinal()) {
            MoreEpisodesItem.MoreItemHolder holder = (MoreEpisodesItem.MoreItemHolder) view.getTag();

            // This holder has no title to recolour, so themes change only the row background and
            // the divider. The white theme sets a transparent background colour instead of the
            // white selector used by other types.
            for (int borderStyle : borderList) {
                if (borderStyle == BorderStyle.NONE || borderStyle == BorderStyle.HALF || borderStyle == BorderStyle.FULL) {
                    applyDividerMargins(context, holder.divider, borderStyle);
                } else if (borderStyle == BorderStyle.GRAY) {
                    view.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.selector_item_gray));
                    DensityUtilsKt.setBackgroundColorRes(context, R.color.divider_gray, holder.divider);
                } else if (borderStyle == BorderStyle.BLUE) {
                    view.setBackgroundResource(R.drawable.selector_item_blue);
                    DensityUtilsKt.setBackgroundColorRes(context, R.color.new_design_alpha_white, holder.divider);
                } else if (borderStyle == BorderStyle.WHITE) {
                    DensityUtilsKt.setBackgroundColorRes(context, R.color.transparent, view);
                    DensityUtilsKt.setBackgroundColorRes(context, R.color.divider_gray, holder.divider);
                }
            }
        } else if (type == DIVIDER_ITEM.ordinal()) {
            DividerItem.DividerItemHolder holder = (DividerItem.DividerItemHolder) view.getTag();

            for (int borderStyle : borderList) {
                if (borderStyle == BorderStyle.NONE || borderStyle == BorderStyle.HALF || borderStyle == BorderStyle.FULL) {
                    applyDividerMargins(context, holder.divider, borderStyle);
                } else if (borderStyle == BorderStyle.GRAY) {
                    // Divider rows use gradient drawables for gray and blue and a flat white
                    // colour for white, rather than the selector drawables set on the other row
                    // types.
                    view.setBackgroundResource(R.drawable.bg_gradient_light_gray);
                    DensityUtilsKt.setBackgroundColorRes(context, R.color.divider_gray, holder.divider);
                    TextColorHelper.setTextColorRes(context, R.color.black, holder.titleView);
                } else if (borderStyle == BorderStyle.BLUE) {
                    view.setBackgroundResource(R.drawable.bg_gradient_dark_blue_horizontal);
                    DensityUtilsKt.setBackgroundColorRes(context, R.color.new_design_alpha_white, holder.divider);
                    TextColorHelper.setTextColorRes(context, R.color.white, holder.titleView);
                } else if (borderStyle == BorderStyle.WHITE) {
                    DensityUtilsKt.setBackgroundColorRes(context, R.color.white, view);
                    DensityUtilsKt.setBackgroundColorRes(context, R.color.divider_gray, holder.divider);
                    TextColorHelper.setTextColorRes(context, R.color.black, holder.titleView);
                }
            }
        } else if (type == TEXT_ITEM.ordinal()) {
            TextListItem.ViewHolder holder = (TextListItem.ViewHolder) view.getTag();

            for (int borderStyle : borderList) {
                if (borderStyle == BorderStyle.NONE || borderStyle == BorderStyle.HALF || borderStyle == BorderStyle.FULL) {
                    applyDividerMargins(context, holder.divider, borderStyle);
                } else if (borderStyle == BorderStyle.GRAY) {
                    BackgroundHelper.setBackgroundRes(context, R.drawable.selector_item_gray, view);
                    DensityUtilsKt.setBackgroundColorRes(context, R.color.divider_gray, holder.divider);
                    TextColorHelper.setTextColorRes(context, R.color.black, holder.titleView);
                    // The sub text stays blue under both the gray and blue themes and turns
                    // text_gray only under the white theme.
                    TextColorHelper.setTextColorRes(context, R.color.blue, holder.subTextView);
                } else if (borderStyle == BorderStyle.BLUE) {
                    view.setBackgroundResource(R.drawable.selector_item_blue);
                    DensityUtilsKt.setBackgroundColorRes(context, R.color.new_design_alpha_white, holder.divider);
                    TextColorHelper.setTextColorRes(context, R.color.white, holder.titleView);
                    TextColorHelper.setTextColorRes(context, R.color.blue, holder.subTextView);
                } else if (borderStyle == BorderStyle.WHITE) {
                    view.setBackgroundResource(R.drawable.selector_item_bg);
                    DensityUtilsKt.setBackgroundColorRes(context, R.color.divider_gray, holder.divider);
                    TextColorHelper.setTextColorRes(context, R.color.black, holder.titleView);
                    TextColorHelper.setTextColorRes(context, R.color.text_gray, holder.subTextView);
                }
            }
        } else if (type == RADIO_DETAIL_ITEM.ordinal()) {
            RadioListItem.RadioDetailHolder holder = (RadioListItem.RadioDetailHolder) view.getTag();

            // Radio detail rows take border codes only; all theme codes are ignored for them.
            for (int borderStyle : borderList) {
                if (borderStyle == BorderStyle.NONE || borderStyle == BorderStyle.HALF || borderStyle == BorderStyle.FULL) {
                    applyDividerMargins(context, holder.divider, borderStyle);
                }
            }
        } else if (type == BRAND_ITEM.ordinal()) {
            BrandListItem.BrandItemHolder holder = (BrandListItem.BrandItemHolder) view.getTag();

            // Border codes only, as for radio detail rows.
            for (int borderStyle : borderList) {
                if (borderStyle == BorderStyle.NONE || borderStyle == BorderStyle.HALF || borderStyle == BorderStyle.FULL) {
                    applyDividerMargins(context, holder.divider, borderStyle);
                }
            }
        }
    }

    /**
     * getDimension returns pixels as a float, already scaled for screen density, and the cast
     * truncates it; for example 16dp at a density of 2.0 gives 32.0 and a margin of 32 pixels. The
     * divider's layout params must be LinearLayout.LayoutParams, or the cast throws
     * ClassCastException for HALF and FULL. A style other than NONE, HALF or FULL only makes the
     * divider visible.
     */
    public static void applyDividerMargins(Context context, View divider, int style) {
        int marginSize = (int) context.getResources().getDimension(R.dimen.divider_horizontal_margin);
        if (style == BorderStyle.NONE) {
            // INVISIBLE, not GONE, so the divider keeps its space and the row's layout does not
            // shift.
            divider.setVisibility(View.INVISIBLE);
        } else {
            divider.setVisibility(View.VISIBLE);
            if (style == BorderStyle.HALF) {
                ViewGroup.MarginLayoutParams params = (LinearLayout.LayoutParams) divider.getLayoutParams();
                // Insets the divider on both sides; top and bottom margins are reset to 0,
                // overwriting any set in the layout.
                params.setMargins(marginSize, 0, marginSize, 0);
                // Setting the params again makes the view request a new layout with the changed
                // margins.
                divider.setLayoutParams(params);
            } else if (style == BorderStyle.FULL) {
                ViewGroup.MarginLayoutParams params = (LinearLayout.LayoutParams) divider.getLayoutParams();
                params.setMargins(0, 0, 0, 0);
                divider.setLayoutParams(params);
            }
        }
    }

    /**
     * Codes 1 to 3 are divider layouts and 4 to 6 are colour themes; each branch in applyStyles
     * tests the three divider codes first. All six values are distinct, so the parsed set holds at
     * most six codes.
     */
    public static interface BorderStyle {
        public static final int FULL = 1;
        public static final int HALF = 2;
        public static final int NONE = 3;
        public static final int WHITE = 4;
        public static final int GRAY = 5;
        public static final int BLUE = 6;
    }
}
