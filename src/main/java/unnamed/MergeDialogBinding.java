/*
 * Bundles the twelve views of the merge dialog. The source side and the target side each have an
 * avatar, a name, a coin count and a playlist count, and there are two buttons and a progress bar.
 * The dialog builds the binding once and then reaches every view as a final field.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of dialog_auth_merge that AuthMergeDialog updates (missing own binding, written
 * in the form of the present ones; the dialog binds it by hand and passes the views in this order).
 */
public final class MergeDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final ProgressBar authMergeProgress;
    @NonNull
    public final ImageView sourceAvatar;
    @NonNull
    public final TextView sourceCoinCount;
    @NonNull
    public final TextView sourceName;
    @NonNull
    public final TextView sourcePlaylistCount;
    @NonNull
    public final ImageView targetAvatar;
    @NonNull
    public final TextView targetCoinCount;
    @NonNull
    public final TextView targetName;
    @NonNull
    public final TextView targetPlaylistCount;

    /**
     * Arguments are taken only by position, and eight of them are TextViews. Swapping two of them
     * still compiles and would show, for example, the source's coin count in the target's place,
     * so keep every call in the declared order.
     */
    public MergeDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton, @NonNull TextView confirmButton,
            @NonNull ProgressBar authMergeProgress, @NonNull ImageView sourceAvatar, @NonNull TextView sourceCoinCount,
            @NonNull TextView sourceName, @NonNull TextView sourcePlaylistCount, @NonNull ImageView targetAvatar,
            @NonNull TextView targetCoinCount, @NonNull TextView targetName, @NonNull TextView targetPlaylistCount) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.authMergeProgress = authMergeProgress;
        this.sourceAvatar = sourceAvatar;
        this.sourceCoinCount = sourceCoinCount;
        this.sourceName = sourceName;
        this.sourcePlaylistCount = sourcePlaylistCount;
        this.targetAvatar = targetAvatar;
        this.targetCoinCount = targetCoinCount;
        this.targetName = targetName;
        this.targetPlaylistCount = targetPlaylistCount;
    }

    /**
     * Returns the LinearLayout that contains all the other views; this is the view a ViewBinding
     * user attaches as the layout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
