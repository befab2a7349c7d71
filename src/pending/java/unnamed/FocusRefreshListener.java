/*
 * On every focus change, whether focus is gained or lost, reapplies the host's current state by
 * passing currentState() back to applyState.
 */
package unnamed;

import android.view.View;

public final class FocusRefreshListener implements View.OnFocusChangeListener {

    public final AlphaHost owner;

    public FocusRefreshListener(AlphaHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        AlphaHost host = this.owner;
        host.applyState(host.currentState());
    }
}
