/*
 * Sets the name of each PlaylistItem it receives to the string given at construction, so it can be
 * passed wherever a java.util.function.Consumer is expected.
 */
package unnamed;

import java.util.function.Consumer;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;

public final class PlaylistNameConsumer implements Consumer {
    public final String name;

    @Override // java.util.function.Consumer
    public final Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        PlaylistItem playlistItem = (PlaylistItem) obj;
        int i = MainPage.classInitMarker;
        playlistItem.getClass();
        String name = this.name;
        // Throws if the stored name is null, so a consumer built with null fails on first use.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "<set-?>");
        playlistItem.name = name;
    }

    public PlaylistNameConsumer(String str) {
        this.name = str;
    }
}
