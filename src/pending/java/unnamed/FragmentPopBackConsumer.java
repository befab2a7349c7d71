/*
 * Consumer that receives memory trim levels as Integer values and calls the fragment manager's m
 * method only when the level is TRIM_MEMORY_COMPLETE.
 */
package unnamed;

import android.content.ComponentCallbacks2;

import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

public final class FragmentPopBackConsumer implements Consumer {
    public final FragmentManager fragmentManager;

    public FragmentPopBackConsumer(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void accept(Object value) {
        // The cast assumes every value passed in is an Integer; any other type throws
        // ClassCastException.
        final Integer level = (Integer) value;
        FragmentManager fragmentManager = this.fragmentManager;
        // The Integer is unboxed for this comparison, so a null value throws NullPointerException.
        if (level == ComponentCallbacks2.TRIM_MEMORY_COMPLETE) {
            fragmentManager.m();
        }
    }
}
