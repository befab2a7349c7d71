package unnamed;

import android.app.Activity;

/**
 * A song row's click, whose list controller knows the page; after the song was handed to the
 * player, the page's queue list shows the queue again (ScrollToEpisodeTask 8). Written for the
 * build from its caller.
 */
public final class SongClickListener {
    public final Controller controller;

    /** The song list's controller: the page (a MainPage) the list is on. */
    public static final class Controller {
        public final Activity activity;

        public Controller(Activity activity) {
            this.activity = activity;
        }
    }

    public SongClickListener(Controller controller) {
        this.controller = controller;
    }
}
