package unnamed;

import android.app.Activity;
import android.widget.Toast;

import mb32r.musica.gratis.music.player.free.download.R;

/**
 * A UI-thread task that ends a page's loading, by kind. Written for the build from its callers
 * (the first commit names it but does not hold it); the kinds here are the music screens' ones:
 * 11 stops the library list's refresh spinner, 15 tells that the radio station did not load, 18
 * redraws a vector page after a native ad row was added.
 */
public final class HideProgressTask implements Runnable {
    public final Object target;
    public final int kind;

    public HideProgressTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 11: {
                PlaylistFragment fragment = (PlaylistFragment) target;
                if (fragment.refreshLayout != null) {
                    fragment.refreshLayout.setRefreshing(false);
                }
                return;
            }
            case 15: {
                RadioInfoCallback callback = (RadioInfoCallback) target;
                Activity activity = callback.radio.getActivity();
                if (activity != null) {
                    Toast.makeText(activity, activity.getString(R.string.try_again_later), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 18: {
                VectorFragment fragment = (VectorFragment) target;
                if (fragment.adapter != null) {
                    fragment.adapter.notifyDataSetChanged();
                }
                return;
            }
            default:
        }
    }
}
