/*
 * Provides a Chip's outline by copying it from chip.g when that is set.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;

import com.google.android.material.chip.Chip;

public final class ChipOutlineProvider extends ViewOutlineProvider {
	public final Chip chip;

	@TargetApi(21)
	@Override
	public void getOutline(View view, @NonNull Outline outline) {
		if (chip.g != null) {
			chip.g.getOutline(outline);
		} else {
			// With nothing to copy, a zero-alpha outline makes any shadow drawn from it invisible.
			outline.setAlpha(0.0f);
		}
	}

	public ChipOutlineProvider(Chip chip) {
		this.chip = chip;
	}
}
