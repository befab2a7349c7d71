/*
 * Forwards key events that no view handled to AppBarLayout.BaseBehavior.C, along with the stored
 * view and app bar.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarKeyListener implements View.OnUnhandledKeyEventListener {
    public final AppBarLayout.BaseBehavior behavior;
    public final View view;
    public final AppBarLayout appBarLayout;

    @Override
    public final boolean onUnhandledKeyEvent(View v, KeyEvent event) {
        AppBarLayout.BaseBehavior behavior = this.behavior;
        AppBarLayout appBarLayout = this.appBarLayout;
        // getClass here only forces a null check on behavior before the static call.
        behavior.getClass();
        AppBarLayout.BaseBehavior.C(event, this.view, appBarLayout);
        // Returning false leaves the event unconsumed, so dispatch goes on to other handlers.
        return false;
    }

    public AppBarKeyListener(AppBarLayout.BaseBehavior behavior, View view, AppBarLayout appBarLayout) {
        this.behavior = behavior;
        this.view = view;
        this.appBarLayout = appBarLayout;
    }
}
