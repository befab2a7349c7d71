/*
 * Runs one of several small jobs against a MainPage, chosen by the task id fixed at construction,
 * so one Runnable class can be posted for many purposes. Ids 0 and 1 decide on and show hints, 4
 * bumps a session counter, 5 and 7 report errors, 9 resets the status bar, and 3 and 10 call back
 * into the page. Id 6 copies a shared uuid from a content provider into preferences, then posts id
 * 8 on the main looper to dismiss the page's active dialog.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;

import java.util.Iterator;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.account.AccountHelper;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MessageStore;
import lanmevia.mb32.utils.MixerBoxUtils;
import lanmevia.mb32.utils.YouTubeImporter;

public final class MainPageTask5 implements Runnable {
    public final int taskId;
    public final MainPage page;

    public MainPageTask5(int taskId, MainPage page) {
        this.taskId = taskId;
        this.page = page;
    }

    @Override
    public final void run() {
        int i = this.taskId;
        MainPage b = this.page;

        switch (i) {
            case 0:
                // Starts true and is cleared by any failing check; the hint is posted only if all
                // four checks pass and the preference shows it has not been seen.
                boolean shouldPromptGooglePodcast = true;

                // Scans the whole stack, so a PodcastFragment anywhere in it, not only on top,
                // suppresses the hint.
                Iterator it = b.fragmentNavigator.fragmentStack.iterator();

                while (it.hasNext()) {
                    if (it.next() instanceof PodcastFragment) {
                        shouldPromptGooglePodcast = false;
                    }
                }

                if (!AppUtils.isPodcastTabShown()) {
                    shouldPromptGooglePodcast = false;
                }

                // 0 is View.VISIBLE, so a tab bar that is invisible or gone suppresses the hint.
                if (b.tabBar.getRoot().getVisibility() != 0) {
                    shouldPromptGooglePodcast = false;
                }

                if (b.hintsDisabled) {
                    shouldPromptGooglePodcast = false;
                }

                // A missing preference reads as false, so the hint stays allowed until the
                // preference is written true.
                if (shouldPromptGooglePodcast && !PreferenceCache.getBoolean(b, "showpodcasttabhint", false)) {
                    try {
                        // Any exception from posting is recorded in Crashlytics instead of
                        // propagating out of run.
                        b.tabBar.getRoot().post(new MainPage.PodcastTabHintTask(b));
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }

                return;

            case 1:
                AnchoredPopupWindow popUpWindow = b.hintPopup;

                // A null window token means the anchor is not attached to a window, and the window
                // manager would reject the popup; a popup already showing is left alone.
                if (!popUpWindow.isShowing() && popUpWindow.anchorView.getWindowToken() != null) {
                    // ColorDrawable(0) is fully transparent, and gravity 0 with zero offsets
                    // places the popup at the top-left of the anchor's window.
                    popUpWindow.setBackgroundDrawable(new ColorDrawable(0));
                    popUpWindow.showAtLocation(popUpWindow.anchorView, 0, 0, 0);
                }

                return;

            case 3:
                b.runDeferredTask();
                return;

            case 4:
                // Reads with a default of 0 and writes back the value plus one, so the first run
                // stores 1 and the third stores 3.
                PreferenceCache.putInt(PreferenceCache.getInt(0, b, "forcesessioncount") + 1, b, "forcesessioncount");
                return;

            case 5:
                MixerBoxUtils.showToastMessage(b, b.getResources().getString(R.string.try_again_later), 1);
                return;

            case 6:
                // Copy the shared uuid from the provider into local preferences
                Context context = MbidConfig.getApplicationContext();
                Cursor cursor = context.getContentResolver()
                        .query(Uri.parse("content://lanmevia.mb32.mixerbox.provider/uuid"), null, null, null, null);
                // A null cursor or an empty result leaves preferences and identities unchanged,
                // but the dialog is still dismissed below.
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        // Column 0 of the first row is stored first, so both identity classes are
                        // told only after the new value is in preferences.
                        PreferenceCache.putString(context, "uniqueuuidv2", cursor.getString(0));
                        UserIdentity.onUuidChanged(context);
                        TrackingIdentity.onUuidChanged(context);
                    }
                    cursor.close();
                }
                // Posting task 8 to the main looper runs the dismissal on the UI thread whatever
                // thread ran this case.
                new Handler(Looper.getMainLooper()).post(new MainPageTask5(8, b));
                return;

            case 7:
                YouTubeImporter.showImportFailedDialog(b, b.getResources().getString(R.string.error_no_network), "NoInternet");
                return;

            case 8:
                b.activeDialog.dismiss();
                return;

            case 9:
                int stateColor = MainPage.DEFAULT_STATE;
                Window window = b.getWindow();
                // Integer.MIN_VALUE is
                // WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which the window
                // needs for setStatusBarColor to take effect.
                window.addFlags(Integer.MIN_VALUE);
                window.setStatusBarColor(ThemeManager.statusBarColor);
                View decorView = b.getWindow().getDecorView();
                // Removes any visibility listener first, then 0 clears every system UI flag.
                decorView.setOnSystemUiVisibilityChangeListener(null);
                decorView.setSystemUiVisibility(0);
                return;

            case 10:
                b.refreshState();
                return;

            // Reached by id 2 and by any id other than 0, 1 and 3 to 10.
            default:
                AccountHelper.refresh(b);
        }
    }
}
