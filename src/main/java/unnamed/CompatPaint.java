/*
 * A Paint that clamps any alpha it is given to 0..255 and ignores text-locale changes; two
 * constructors also install a PorterDuff transfer mode built from the given mode.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.NonNull;

public final class CompatPaint extends Paint {

	public CompatPaint() {
	}

	public CompatPaint(int flags) {
		super(flags);
	}

	public CompatPaint(PorterDuff.Mode mode) {
		setXfermode(new PorterDuffXfermode(mode));
	}

	public CompatPaint(PorterDuff.Mode mode, int flags) {
		super(flags);
		setXfermode(new PorterDuffXfermode(mode));
	}

	@Override
	public final void setTextLocales( @NonNull LocaleList locales ) {
		//text locales are intentionally ignored
	}

	@Override
	public final void setAlpha(int a) {
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
			//below API 30 the clamped alpha is written into the color's top byte
			int color = getColor();
			// Example: a = 300 clamps to 255 and a = -20 to 0; with color 0x80FF0000 and a = 64
			// the new color is 0x40FF0000, keeping the RGB bits.
			int d = Math.max(0, Math.min(255, a));
			setColor((d << 24) | (color & 0x00FFFFFF));
			return;
		}
		super.setAlpha(Math.max(0, Math.min(255, a)));
	}

}
