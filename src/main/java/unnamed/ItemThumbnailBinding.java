/*
 * Holds typed references to a row layout: a LinearLayout root with one thumbnail image and three
 * text views. bind looks up the four child ids one after another and builds the binding only when
 * every lookup is non-null. Otherwise it throws, naming the first id that came back null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mb32r.musica.gratis.music.player.free.download.R;

public final class ItemThumbnailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView ivThumbnail;
    @NonNull
    public final TextView tvSubscript;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvTitle;

    @NonNull
    public static ItemThumbnailBinding bind(@NonNull View view) {
        // missing is updated before each lookup, so when the chain stops it holds the id of the
        // view that was not found; e.g. if the tv_subtitle lookup is null, the message names
        // tv_subtitle.
        int missing = R.id.iv_thumbnail;
        ImageView ivThumbnail = (ImageView) ViewBindings.a(R.id.iv_thumbnail, view);
        if (ivThumbnail != null) {
            missing = R.id.tv_subscript;
            TextView tvSubscript = (TextView) ViewBindings.a(R.id.tv_subscript, view);
            if (tvSubscript != null) {
                missing = R.id.tv_subtitle;
                TextView tvSubtitle = (TextView) ViewBindings.a(R.id.tv_subtitle, view);
                if (tvSubtitle != null) {
                    missing = R.id.tv_title;
                    TextView tvTitle = (TextView) ViewBindings.a(R.id.tv_title, view);
                    if (tvTitle != null) {
                        // The constructor takes the subscript view before the image, so the
                        // argument order here differs from the lookup order.
                        return new ItemThumbnailBinding((LinearLayout) view, tvSubscript, ivThumbnail, tvSubtitle, tvTitle);
                    }
                }
            }
        }
        // The full resource name, not the numeric id, goes into the exception message.
        String resolveResourceName = view.getResources().getResourceName(missing);
        throw new NullPointerException("Missing required view with ID: ".concat(resolveResourceName));
    }

    public ItemThumbnailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSubscript, @NonNull ImageView ivThumbnail, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivThumbnail = ivThumbnail;
        this.tvSubscript = tvSubscript;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
