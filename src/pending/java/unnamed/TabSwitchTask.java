/*
 * Records a tab switch: action 0 sends a "switchTab" analytics event with empty data, and any
 * other value passes TabSwitchEvent(1) to vu0.b().e.
 */
package unnamed;

import org.json.JSONObject;

public final class TabSwitchTask implements Runnable {
    public final int action;

    public TabSwitchTask(int type) {
        this.action = type;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                JSONObject eventData = new JSONObject();
                Analytics.dispatchEvent(eventData, "switchTab", false);
                break;

            default:
                TabSwitchEvent switchBusEvent = new TabSwitchEvent(1);
                vu0.b().e(switchBusEvent);
                break;
        }
    }
}
