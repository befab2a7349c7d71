/*
 * When run, casts the stored context to MainPage and throws a NullPointerException if its playlist
 * fragment is not set; an activity that is not a MainPage fails the cast.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.Objects;

import lanmevia.mb32.MainPage;

public final class MainPageTask3 implements Runnable {
    public final Context context;

    public MainPageTask3(Activity activity) {
        this.context = activity;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(((MainPage) this.context).playlistFragment);
    }
}
