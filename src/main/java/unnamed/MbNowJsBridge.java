/*
 * Turns JSON messages sent from page script into NowEvent posts on the default EventBus.
 * postMessage parses the string into an MBNowItem with the shared JsonMapper Gson, then posts one
 * event per populated field, so one message can yield up to three events that all carry the same
 * item; a null message posts nothing.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import lanmevia.mb32.model.MBNowItem;

public final class MbNowJsBridge implements JsBridge {

    @Override
    @JavascriptInterface
    public void postMessage(String message) {
        MBNowItem item;
        if (message != null) {
            Gson gson = JsonMapper.gson;
            item = JsonMapper.gson.fromJson(message, MBNowItem.class);
            // The three checks are independent, so an item with both clickItem and clickButton set
            // posts CLICK_ITEM and then CLICK_BUTTON, in that order.
            if (item.getClickItem() != null) {
                NowEvent event = new NowEvent();
                event.item = item;
                event.setType(NowEvent.NowEventType.CLICK_ITEM);
                EventBus.getDefault().post(event);
            }

            if (item.getItemAction() != null) {
                NowEvent event = new NowEvent();
                event.item = item;
                event.setType(NowEvent.NowEventType.ITEM_ACTION);
                EventBus.getDefault().post(event);
            }

            if (item.getClickButton() != null) {
                NowEvent event = new NowEvent();
                event.item = item;
                event.setType(NowEvent.NowEventType.CLICK_BUTTON);
                EventBus.getDefault().post(event);
            }
        }

    }
}
