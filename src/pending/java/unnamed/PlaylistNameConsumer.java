package unnamed;

import j$.util.function.Consumer;
import j$.util.function.Consumer$_CC;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;

public final class PlaylistNameConsumer implements Consumer {
    public final String name;

    @Override // j$.util.function.Consumer
    public final Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }

    @Override // j$.util.function.Consumer
    public final void accept(Object obj) {
        PlaylistItem playlistItem = (PlaylistItem) obj;
        int i = MainPage.classInitMarker;
        playlistItem.getClass();
        String name = this.name;
        NullChecks.checkParameterNotNull(name, "<set-?>");
        playlistItem.name = name;
    }

    public PlaylistNameConsumer(String str) {
        this.name = str;
    }
}
