/*
 * Offset helper for a side sheet, reporting its largest offset from the behavior's fields.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetOffsetHelper extends SheetOffsetBase {

    @NonNull
    public final SideSheetBehavior<? extends View> sheet;

    public SideSheetOffsetHelper(@NonNull SideSheetBehavior<? extends View> sheet) {
        this.sheet = sheet;
    }

    @Override
    public final int getMaxOffset() {
        // Clamped at zero, so the result is never negative.
        return Math.max(
                0, sheet.m - sheet.l - sheet.n);
    }
}
