/*
 * Clicks post event code 17 to the default EventBus through StringBuilderFactory, whatever view
 * was clicked.
 */
package unnamed;

import android.view.View;

public final class EmptySearchClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        StringBuilderFactory.dispatchEvent(17, org.greenrobot.eventbus.EventBus.getDefault());
    }
}
