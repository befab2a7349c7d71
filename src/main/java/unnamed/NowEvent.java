package unnamed;

import lanmevia.mb32.model.MBNowItem;

/**
 * An event of the now-search page on the EventBus: load the portal script, load a search page,
 * or an item, button or item action tapped in the page. Written for the build from its senders
 * (MbNowJsBridge, MbNowResponseCallback, MbNowSearchFragment) and its subscriber.
 */
public final class NowEvent {
    public enum NowEventType {
        LOAD_SCRIPT, LOAD_SEARCH, CLICK_BUTTON, CLICK_ITEM, ITEM_ACTION
    }

    public NowEventType type;
    public String url;
    public MBNowItem item;

    public void setType(NowEventType type) {
        this.type = type;
    }
}
