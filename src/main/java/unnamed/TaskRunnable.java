/*
 * Runs a deferred UI step chosen by an int id, using the object and flag captured at construction.
 * The step reads the fragment from the captured SocialFeedCallback3, shows a long retry toast
 * through the fragment's mainPage, and then asks PostCommentsFragment to update its list with the
 * flag.
 */
package unnamed;

import android.content.Context;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.utils.MixerBoxUtils;

public final class TaskRunnable implements Runnable {
    public final int id;
    /**
     * Typed as Object; run casts it to SocialFeedCallback3, so any other type throws
     * ClassCastException.
     */
    public final Object mainPage;
    public final boolean flag;

    public TaskRunnable(int i, Object obj, boolean z) {
        this.id = i;
        this.mainPage = obj;
        this.flag = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.id) {
            // Any id is treated as a post-comments failure: it shows a retry toast,
            // then refreshes the list.
            default:
                PostCommentsFragment postCommentsFragment = ((SocialFeedCallback3) this.mainPage).fragment;
                Context context = postCommentsFragment.mainPage;
                // The first argument, 1, is passed through to MixerBoxUtils.showToast as shown.
                MixerBoxUtils.showToast(1, context, context.getString(R.string.try_again_later));
                // The flag captured at construction is passed unchanged to the list update.
                PostCommentsFragment.updateList(postCommentsFragment, this.flag);
                return;
        }
    }
}
