package unnamed;

import android.webkit.JavascriptInterface;

import com.google.gson.Gson;

import lanmevia.mb32.model.MBNowItem;

public final class MbNowJsBridge implements JsBridge {

    @Override
    @JavascriptInterface
    public void postMessage(String message) {
        MBNowItem item;
        if (message != null) {
            Gson gson = JsonMapper.gson;
            item = (MBNowItem) JsonMapper.gson.d(MBNowItem.class, message);
            if (item.getClickItem() != null) {
                NowEvent event = new NowEvent();
                event.item = item;
                event.setType(NowEvent.NowEventType.CLICK_ITEM);
                vu0.b().e(event);
            }

            if (item.getItemAction() != null) {
                NowEvent event = new NowEvent();
                event.item = item;
                event.setType(NowEvent.NowEventType.ITEM_ACTION);
                vu0.b().e(event);
            }

            if (item.getClickButton() != null) {
                NowEvent event = new NowEvent();
                event.item = item;
                event.setType(NowEvent.NowEventType.CLICK_BUTTON);
                vu0.b().e(event);
            }
        }

    }
}
