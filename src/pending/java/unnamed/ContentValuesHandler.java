/*
 * Uses a MessageStore in two roles. As a consumer of an Integer, it runs a request built with
 * PlaylistHistoryMapper. As a mapper, it turns ContentValues into a RequestBuilder around an
 * IndexedCallback tagged 15.
 */
package unnamed;

import android.content.ContentValues;

import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.utils.MessageStore;

public final class ContentValuesHandler implements Accepter, MappedConsumer {
    public final MessageStore utils;

    @Override
    public final void accept(Object obj) {
        Integer value = (Integer) obj;
        int serviceValue = MixerBoxMusicPlayerService.ZERO_PLACEHOLDER;
        // The check is strictly greater than: 100 does nothing and 101 runs the request. A null
        // Integer throws when it is unboxed.
        if (value.intValue() > 100) {
            MessageStore messageStore = this.utils;
            messageStore.getClass();
            new RequestBuilder(new DelegatingListener(messageStore)).with(PlaylistHistoryMapper.INSTANCE).execute();
        }
    }

    @Override
    public final Object apply(Object obj) {
        ContentValues values = (ContentValues) obj;
        MessageStore defaultStore = MessageStore.DEFAULT_INSTANCE;
        MessageStore messageStore = this.utils;
        messageStore.getClass();
        // The builder is returned without being executed, so the caller has to run it.
        return new RequestBuilder(new IndexedCallback(15, messageStore, values));
    }

    public ContentValuesHandler(MessageStore messageStore) {
        this.utils = messageStore;
    }
}
