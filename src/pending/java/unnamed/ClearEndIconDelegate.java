/*
 * End-icon delegate for a text-field layout whose tearDown removes what it attached. It sets the
 * layout's q field to null, clears the end icon's long-click listener and resets the icon's
 * accessibility state with null.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.material.internal.CheckableImageButton;

public final class ClearEndIconDelegate extends EndIconDelegateBase {
    public ClearEndIconDelegate(@NonNull com.google.android.material.textfield.a layout) {
        super(layout);
    }

    @Override
    public final void tearDown() {
        com.google.android.material.textfield.a endLayout = this.endLayout;
        // This clears q on the layout that was passed to the constructor, not on any other layout.
        endLayout.q = null;
        CheckableImageButton endIconView = endLayout.i;
        endIconView.setOnLongClickListener(null);
        // Passing null resets the end icon's accessibility state through the helper.
        TextInputIconHelper.applyAccessibilityState(endIconView, null);
    }
}
