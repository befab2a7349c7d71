/*
 * One adapter object serves several callback interfaces. parse reads a JSON object, and transform
 * extracts the programmatic carousel state. apply depends on kind: 1 returns an ApiResponse's
 * result. Any other kind returns column 1 of the cursor's next row, or "" when no rows remain.
 */
package unnamed;

import android.database.Cursor;
import android.util.JsonReader;

import io.intercom.android.sdk.state.State;
import io.intercom.android.sdk.store.Store;

import lanmevia.mb32.utils.MessageStore;

public final class ConverterAdapter implements JsonParsing.Parser, ValueMapper, Store.Selector, Callback2 {
    public final int kind;

    public ConverterAdapter(int i) {
        this.kind = i;
    }

    @Override
    public final Object parse(JsonReader jsonReader) {
        return JsonParsing.parseObject(jsonReader);
    }

    @Override
    public final Object transform(Object obj) {
        return ((State) obj).programmaticCarouselState();
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 1:
                return ((ApiResponse) obj).getResult();
            default:
                Cursor cursor = (Cursor) obj;
                MessageStore messageStore = MessageStore.instance;
                return cursor.moveToNext() ? cursor.getString(1) : "";
        }
    }
}
