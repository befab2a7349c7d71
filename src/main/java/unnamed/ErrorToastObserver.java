/*
 * Watches a LoadingFragment's request result: a non-null Throwable shows a short "try again later"
 * toast. In both cases the fragment's progress view is then hidden.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import mb32r.musica.gratis.music.player.free.download.R;

public final class ErrorToastObserver implements Observer {
    public final LoadingFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Throwable error = (Throwable) obj;
        int requestCode = LoadingFragment.DEFAULT_VALUE;
        LoadingFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (error != null) {
            // Duration 0 is Toast.LENGTH_SHORT; requireContext throws if the fragment is no longer
            // attached.
            Toast.makeText(this$0.requireContext(), this$0.requireContext().getString(R.string.try_again_later), 0).show();
        }
        // The progress indicator is hidden once the request has finished, with or without an error.
        View view = this$0.progressBar;
        if (view != null) {
            view.setVisibility(8);
        } else {
            // A progress view that was never assigned raises the uninitialized-property error
            // naming "progress", not a plain null pointer.
            Intrinsics.throwUninitializedPropertyAccessException("progress");
            throw null;
        }
    }

    public ErrorToastObserver(LoadingFragment loadingFragment) {
        this.fragment = loadingFragment;
    }
}
