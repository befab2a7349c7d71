/*
 * Window insets listener for a snackbar: it copies three values from the incoming insets into the
 * snackbar's m, n and o fields, then calls its f method. It returns the received insets object
 * unchanged.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarInsetsListener implements OnApplyWindowInsetsListener {
    public final BaseTransientBottomBar snackbar;

    public SnackbarInsetsListener(BaseTransientBottomBar snackbar) {
        this.snackbar = snackbar;
    }

    @NonNull
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View insetView, @NonNull WindowInsetsCompat insets) {
        BaseTransientBottomBar snackbar = this.snackbar;
        snackbar.m = insets.h();
        snackbar.n = insets.i();
        snackbar.o = insets.j();
        snackbar.f();
        return insets;
    }
}
