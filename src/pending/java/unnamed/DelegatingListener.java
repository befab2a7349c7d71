/*
 * One object implements many single-method callback interfaces, and each method casts the stored
 * target to the type it needs and forwards to it or acts on it. A given instance therefore works
 * only through the interface matching its target's type; any other call fails with a
 * ClassCastException. The callbacks cover download requirement changes, feed labels, a library
 * long-press menu, pull-to-refresh, deleting a history row, composer icons and finishing a crash
 * report task.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.scheduler.RequirementsWatcher;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.intercom.composer.input.IconProvider;

import io.intercom.android.sdk.conversation.composer.textinput.TextInputManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MessageStore;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class DelegatingListener implements com.applovin.exoplayer2.l.p.a, RequirementsWatcher.Listener,
        Continuation, IconProvider, Listener2,
        MenuListener, SwipeRefreshLayout.OnRefreshListener, ThrowingRunnable {

    public final Object target;

    public DelegatingListener(Object target) { this.target = target; }

    @Override
    public void invoke(Object o) {
        // Passes the target and the event object to a static helper; both casts must hold.
        com.applovin.exoplayer2.a.a.c0((com.applovin.exoplayer2.a.b.a) target, (com.applovin.exoplayer2.a.b) o);
    }

    @Override
    public void onRequirementsStateChanged(RequirementsWatcher watcher, int requirements) {
        // Hands the watcher and the new requirement flags to a static DownloadManager method
        // together with the target.
        DownloadManager.a((DownloadManager) target, watcher, requirements);
    }

    /**
     * Replaces the page's feed label list with the supplied object as is; the unchecked cast
     * accepts any ArrayList.
     */
    @Override
    public void accept(Object o) {
        ((MainPage) target).feedLabels = (ArrayList) o;
    }

    @Override
    public void onItemLongClick(ListItem item) {
        LibraryFragment fragment = (LibraryFragment) target;
        int viewId = LibraryFragment.flags;
        fragment.getClass();
        // Only library items get a menu, and only while the fragment is attached to an activity,
        // because the dialog is built on that activity.
        if (!(item instanceof LibraryItem) || fragment.getActivity() == null) return;

        ArrayList<HashMap<String, Object>> menuItems = new ArrayList<>();
        LibraryItem libraryItem = (LibraryItem) item;
        // Scans the view model's IDs in order for this item's playlist ID and stops at the first
        // match.
        Iterator<String> iterator = fragment.viewModel.youtubeIds.iterator();
        boolean hasPlaylist = false;
        while (iterator.hasNext()) {
            if (iterator.next().equals(libraryItem.playlistId)) {
                hasPlaylist = true;
                break;
            }
        }
        // Holds for an item that is not in that list, is not a favorite, and whose playlistId is
        // the literal text "null".
        boolean showAdd = !hasPlaylist && !libraryItem.isFavorite &&
                          libraryItem.playlistId.equals("null");

        // The sort and unfavorite entries are always added as a pair, each with a drawable
        // resource ID and its menu ID's ordinal as the action code.
        if (hasPlaylist || showAdd) {
            MixerBoxUtils.addMenuItem(menuItems,
                    fragment.getString(R.string.sort_playlist), 2131231604,
                    LibraryFragment.MenuId.MENU_ID_REORDER_SUBSCRIPTION.ordinal());
            MixerBoxUtils.addMenuItem(menuItems,
                    fragment.getString(R.string.unfavorite_playlist), 2131231602,
                    LibraryFragment.MenuId.MENU_ID_UNSUBS_SUBSCRIPTION.ordinal());
        }

        // If neither condition held, the list is empty and no dialog opens; otherwise the callback
        // gets code 10, the fragment and the item to act on the chosen entry.
        if (menuItems.size() > 0) {
            InstallAppCallback callback =
                    new InstallAppCallback(10, fragment, libraryItem);
            DialogFactory.createBottomListDialog(
                    fragment.getActivity(), menuItems, callback, false).show();
        }
    }

    @Override
    public void onRefresh() {
        MyPageFragment fragment = (MyPageFragment) target;
        int flags = MyPageFragment.DEFAULT_FLAGS;
        fragment.getClass();
        // Reloads the page data with a null argument; nothing from the fragment is passed along.
        MixerBoxUtils.loadMyPageData(null);
    }

    // Removes the first playlist history entry, if there is one.
    @Override
    public void run() {
        SQLiteDatabase db =
                ((MessageStore) target).database;
        // Does nothing when the database is closed.
        if (db.isOpen()) {
            Cursor cursor = db.rawQuery(
                    "SELECT * FROM tableSong WHERE PID=\"PLAYLISTHISTORYID\"", null);
            if (cursor.moveToFirst()) {
                // The first column of the first matching row is used as the _ID in the delete
                // clause, so only that one row goes even when several rows match.
                db.delete("tableSong", "_ID=" + cursor.getString(0), null);
            }
            // The cursor is closed whether or not a row matched.
            cursor.close();
        }
    }

    @Override
    public Drawable getIconDrawable(String name, Context context) {
        // Passes the icon name and the context to a static helper together with the target.
        return TextInputManager.a((TextInputManager) target, name, context);
    }

    @Override
    public Object then(Task task) {
        CrashReporter reporter = (CrashReporter) target;
        reporter.getClass();
        CrashReport report;
        File file;
        // On success the report is prepared and its file deleted, and the method returns true
        // whatever the delete returns; a failed task returns false.
        if (task.isSuccessful()) {
            report = (CrashReport) task.getResult();
            report.prepare();
            Log.isLoggable("FirebaseCrashlytics", 3);
            file = report.getFile();
            if (file.delete()) {
                file.getPath();
                Log.isLoggable("FirebaseCrashlytics", 3);
            } else {
                file.getPath();
            }
            return true;
        } else {
            task.getException();
            return false;
        }
    }
}
