/*
 * LiveData observer whose kind picks the reaction. Kind 0 opens and shows the artist page for the
 * emitted Vector on the MainPage target. Any other kind passes the emitted list to a kind 15
 * DualTargetTask on the UI thread and hides the fragment's progress view.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.List;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.model.Vector;

public final class SwitchObserver implements Observer {

    public final int kind;

    public final Object target;

    @Override
    public final void onChanged(final Object arg) {
        switch (kind) {
            case 0: {
                MainPage page = (MainPage) target;
                Vector vector = (Vector) arg;
                String id = vector.getId();
                String type = vector.getType();
                page.openArtistPage(vector.getVectorType(), id, type, vector.getTitle()).show();
                return;
            }
            default: {
                LoadingFragment fragment = (LoadingFragment) target;
                List list = (List) arg;
                fragment.requireActivity().runOnUiThread(new DualTargetTask(15, fragment, list));
                View progress = fragment.progressBar;
                // A null progress view is treated as an uninitialized Kotlin lateinit property and
                // throws, after the list task has already been handed to the UI thread.
                if (progress == null) {
                    Intrinsics.throwUninitializedProperty("progress");
                    throw null;
                }
                progress.setVisibility(View.GONE);
                return;
            }
        }
    }

    public SwitchObserver(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
}
