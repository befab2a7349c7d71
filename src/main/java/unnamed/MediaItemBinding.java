/*
 * Holds direct references to the views of a media row. bind passes each required resource ID with
 * the row to ViewBindings.a in a fixed order, treats a null result as a missing view, and on full
 * success builds the binding from the row's root ConstraintLayout and five child views. The
 * guideline and source icon must be present but are not kept. The first missing view stops the
 * chain, and the exception names that view's resource.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.classes.CustomLineSpaceTextView;

public final class MediaItemBinding implements ViewBinding {
    @NonNull
    public final TextView subscriptText;
    @NonNull
    public final TextView subTitleText;
    @NonNull
    public final RoundedImageView thumbnail;
    @NonNull
    public final CustomLineSpaceTextView titleText;
    @NonNull
    public final ConstraintLayout tvConstraintLayout;

    /**
     * The inflated row itself, which getRoot returns; bind casts the passed view to
     * ConstraintLayout, so a row with another root type throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The constructor only stores the views; bind is the path that checks they exist.
     */
    public MediaItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView safeSubscriptText,
                            @NonNull TextView subTitleText, @NonNull RoundedImageView thumbnail,
                            @NonNull CustomLineSpaceTextView titleText, @NonNull ConstraintLayout tvConstraintLayout) {
        this.rootView = rootView;
        this.subscriptText = safeSubscriptText;
        this.subTitleText = subTitleText;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.tvConstraintLayout = tvConstraintLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaItemBinding bind(@NonNull View rootView) {
        // viewId is reassigned before every lookup, so when the chain breaks it still holds the ID
        // that was not found.
        int viewId = R.id.guideline_thumbnail;
        Guideline guidelineThumbnail = (Guideline) ViewBindings.a(viewId, rootView);
        if (guidelineThumbnail != null) {
            viewId = R.id.media_source_icon;
            ImageView mediaSourceIcon = (ImageView) ViewBindings.a(viewId, rootView);
            if (mediaSourceIcon != null) {
                viewId = R.id.media_subscript;
                TextView subscriptText = (TextView) ViewBindings.a(viewId, rootView);
                if (subscriptText != null) {
                    viewId = R.id.sub_title;
                    TextView subTitleText = (TextView) ViewBindings.a(viewId, rootView);
                    if (subTitleText != null) {
                        // The thumbnail and title IDs come from other packages' R classes, so the
                        // row layout must use those same IDs.
                        viewId = io.intercom.android.sdk.R.id.thumbnail;
                        RoundedImageView thumbnail = (RoundedImageView) ViewBindings.a(viewId, rootView);
                        if (thumbnail != null) {
                            viewId = app.draritra.R.id.title;
                            CustomLineSpaceTextView titleText = (CustomLineSpaceTextView) ViewBindings.a(viewId, rootView);
                            if (titleText != null) {
                                viewId = R.id.tv_constraintLayout;
                                ConstraintLayout tvConstraintLayout = (ConstraintLayout) ViewBindings.a(viewId, rootView);
                                if (tvConstraintLayout != null) {
                                    return new MediaItemBinding(
                                            (ConstraintLayout) rootView,
                                            subscriptText,
                                            subTitleText,
                                            thumbnail,
                                            titleText,
                                            tvConstraintLayout
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if the row lacks sub_title, the fourth check fails, viewId still equals
        // R.id.sub_title, and the message ends with that resource's full name.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(viewId)
                )
        );
    }
}
