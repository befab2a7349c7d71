package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for R.layout.listitem_carousel as the DJ page uses it (the views DjPageAdapter binds).
 * Written in the generated form from its caller (the first commit uses it but does not hold it).
 */
public final class CarouselItemBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final RecyclerView carousel;
    @NonNull public final View divider;
    @NonNull public final TextView headerTvMore;
    @NonNull public final TextView headerTvTitle;
    @NonNull public final ImageView ivBrandLogo;

    public CarouselItemBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView carousel, @NonNull View divider,
            @NonNull TextView headerTvMore, @NonNull TextView headerTvTitle, @NonNull ImageView ivBrandLogo) {
        this.rootView = rootView;
        this.carousel = carousel;
        this.divider = divider;
        this.headerTvMore = headerTvMore;
        this.headerTvTitle = headerTvTitle;
        this.ivBrandLogo = ivBrandLogo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
