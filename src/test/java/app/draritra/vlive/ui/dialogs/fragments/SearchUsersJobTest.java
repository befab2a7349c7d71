/*
 * Checks the user search page. After login it opens that page through
 * DraritraManager.setFragment(3, null) and presses the keyboard action on the query field three
 * times: with an empty query, with a partial name and with a name nobody has. The first must not
 * start a refresh, the second must yield one row showing the seeded peer, and the third must show
 * the empty-result text. pressKeyboardAction behaves like a keyboard by asking the field how it
 * sets up its input connection.
 */
package app.draritra.vlive.ui.dialogs.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.draritra.R;
import app.draritra.vlive.RoomPeer;
import lanmevia.mb32.MainPage;
import app.draritra.vlive.VliveTestAccess;

@RunWith(RobolectricTestRunner.class)
public class SearchUsersJobTest {
    @After
    public void closeTheModule() throws Exception {
        VliveTestAccess.resetModule();
    }

    @Test
    public void searchFindsUsersAndIgnoresAnEmptyQuery() throws Exception {
        VliveTestAccess.returningUser("@seeker", "Seeker");
        // With only @seeker and @pianist known, the query "pian" should match exactly one row.
        new RoomPeer("@pianist");
        MainPage a = VliveTestAccess.start().get();
        VliveTestAccess.waitForLogin();
        // the room list's search button shows in the Draritra app only: in the music app the module's
        // page is asked for its search page as that button asks (setFragment 3)
        app.draritra.vlive.DraritraManager.getInstance().setFragment(3, null);
        VliveTestAccess.waitFor(() -> VliveTestAccess.find(a, R.id.cr_search_user_edit_text) != null);
        EditText query = (EditText) VliveTestAccess.find(a, R.id.cr_search_user_edit_text);
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) VliveTestAccess.find(a, R.id.cr_search_user_srl);

        // an empty query sends nothing
        pressKeyboardAction(query);
        // Checked at once, with no wait: an empty query must not even start the refresh indicator.
        assertFalse(refresh.isRefreshing());

        query.setText("pian");
        pressKeyboardAction(query);
        // Looked up once; the same RecyclerView is expected to stay in place across searches.
        RecyclerView results = (RecyclerView) a.findViewById(R.id.cr_search_user_result_rv);
        VliveTestAccess.waitFor(() -> results.getAdapter().getItemCount() == 1
                && ProfileJobTest.contains(results, "@pianist"));

        query.setText("nobody here");
        pressKeyboardAction(query);
        VliveTestAccess.waitFor(() -> a.findViewById(R.id.cr_search_user_result_empty_tv).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, a.findViewById(R.id.cr_search_user_result_empty_tv).getVisibility());
    }

    /** The keyboard's action key, as the field sets it up: its action, or Enter on a multi-line field. */
    private static void pressKeyboardAction(EditText field) {
        // onCreateInputConnection fills info with the field's imeOptions, as a real keyboard would
        // read them.
        EditorInfo info = new EditorInfo();
        InputConnection connection = field.onCreateInputConnection(info);
        // With the no-enter-action flag the keyboard shows Enter instead, so a newline is typed;
        // otherwise only the action bits of imeOptions, such as IME_ACTION_SEARCH, are sent.
        if ((info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
            connection.commitText("\n", 1);
        } else {
            connection.performEditorAction(info.imeOptions & EditorInfo.IME_MASK_ACTION);
        }
    }
}
