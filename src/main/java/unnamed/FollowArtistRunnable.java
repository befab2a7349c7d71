/*
 * Opens the login screen with from set to followArtist, first calling update on the main page when
 * needsUpdate says so.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import lanmevia.mb32.MainPage;

public final class FollowArtistRunnable implements Runnable {
    public final Context activity;

    @Override
    public final void run() {
        Context context = this.activity;
        // The stored context must be a MainPage, or this cast throws ClassCastException.
        if (((MainPage) context).needsUpdate()) {
            ((MainPage) context).update();
        }
        // The login screen opens, told that a follow asked for it.
        android.os.Bundle loginBundle = new android.os.Bundle();
        loginBundle.putString("from", "followArtist");
        lanmevia.mb32.utils.MixerBoxUtils.startLoginWithBundle(context, loginBundle);
    }

    public FollowArtistRunnable(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }
}
