package unnamed;

import android.app.Activity;

/**
 * Puts the theme's colours on a page, by kind: 0 the status bar colour (ThemeManager's
 * statusBarColor), 4 the window background (backgroundColor, after a dark mode switch).
 */
public final class ThemeUiRunnable implements Runnable {
    public final int kind;
    public final Activity activity;

    public ThemeUiRunnable(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                if (ThemeManager.statusBarColor != 0) {
                    this.activity.getWindow().setStatusBarColor(ThemeManager.statusBarColor);
                }
                return;
            case 4:
                this.activity.getWindow().getDecorView().setBackgroundColor(ThemeManager.backgroundColor);
                return;
            default:
        }
    }
}
