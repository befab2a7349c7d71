/*
 * Forwards each accepted value to the wrapped FragmentManager's i method, cast to Configuration.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

public final class FragmentConfigConsumer implements Consumer {

    public final FragmentManager fragmentManager;


    public FragmentConfigConsumer(FragmentManager arg) {
        this.fragmentManager = arg;
    }

    @Override
    public final void accept(Object arg) {
        // A value that is not a Configuration throws ClassCastException here.
        this.fragmentManager.i((Configuration)arg);
    }

}
