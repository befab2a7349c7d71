package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for R.layout.listitem_button as the DJ page uses it (the views DjPageAdapter binds): the
 * button row with its icon, text, navigation arrow and the thin divider under it. Written in the
 * generated form from its caller (the first commit uses it but does not hold it).
 */
public final class ButtonItemBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final ConstraintLayout btn;
    @NonNull public final ThinDividerBinding divider;
    @NonNull public final ImageView iv;
    @NonNull public final ImageView navigationIv;
    @NonNull public final TextView tv;

    public ButtonItemBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout btn, @NonNull ThinDividerBinding divider,
            @NonNull ImageView iv, @NonNull ImageView navigationIv, @NonNull TextView tv) {
        this.rootView = rootView;
        this.btn = btn;
        this.divider = divider;
        this.iv = iv;
        this.navigationIv = navigationIv;
        this.tv = tv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
