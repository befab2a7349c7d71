/*
 * A Runnable that carries an integer selector and two untyped objects. run() casts target and
 * payload to the types its selected case expects, so each selector must be paired with matching
 * objects or a ClassCastException follows. Selectors 0 to 4 show the soft keyboard, rebuild a
 * social feed list, rename an entry, and handle a failed delete and a failed rename. Any other
 * value dismisses a progress dialog and shows a vote error toast.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.player.WindowMusicService;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DispatchRunnable2 implements Runnable {
    public final int taskId;
    public final Object target;
    public final Object payload;

    public DispatchRunnable2(int taskId, Object target, Object payload) {
        this.taskId = taskId;
        this.target = target;
        this.payload = payload;
    }

    // taskId selects which action runs with target and payload
    @Override
    public final void run() {
        int taskId = this.taskId;
        Object payload = this.payload;
        Object target = this.target;
        switch ( taskId ) {
            case 0:
                WindowMusicService windowMusicService = (WindowMusicService) target;
                View view = (View) payload;
                String[] stringArray = WindowMusicService.qualityLabels;
                windowMusicService.getClass();
                // The keyboard is requested only when the view actually took focus; flag 1 is
                // InputMethodManager.SHOW_IMPLICIT.
                if ( view.requestFocus() ) {
                    InputMethodManager inputMethodManager = (InputMethodManager) windowMusicService.getSystemService( "input_method" );
                    if ( inputMethodManager != null ) {
                        inputMethodManager.showSoftInput( view, 1 );
                        return;
                    }
                    return;
                }
                return;
            case 1: {
                MainPageCallback2 feedCallback = (MainPageCallback2) target;
                String json = (String) payload;
                SocialPostFragment panel = feedCallback.fragment;
                try {
                    JSONArray items = new JSONObject( json ).getJSONObject( "socialFeed" ).getJSONArray( "items" );
                    // A comment_field item carrying the panel's commentId is appended after the
                    // feed items, so it is always the last list entry.
                    JSONObject commentField = new JSONObject();
                    commentField.put( "type", "comment_field" );
                    commentField.put( "commentId", panel.commentId );
                    items.put( commentField );
                    ItemAdapter feedAdapter = panel.adapter;
                    // Without an adapter, the parsed items are dropped and panel.items keeps its
                    // old contents.
                    if ( feedAdapter != null ) {
                        panel.items.clear();
                        for ( int i = 0; i < items.length(); i++ ) {
                            // Each item gets its index and its distance from the end. With two
                            // feed items plus the comment field, the pairs are 0/2, 1/1 and 2/0.
                            MixerBoxUtils.parseAndAddItem( panel.items, items.getJSONObject( i ), panel.mainPage, i, items.length() - i - 1 );
                        }
                        feedAdapter.setItems( panel.items );
                    }
                } catch ( JSONException e ) {
                    e.printStackTrace();
                }
                // Posted even when parsing fails, so the follow-up task on the panel's progress
                // bar runs on every path.
                panel.progressBar.post( new ActionRunnable3( panel, 4 ) );
                return;
            }
            case 2: {
                EntryUpdateCallback updateCallback = (EntryUpdateCallback) target;
                String text = (String) payload;
                EntryEditor editor = updateCallback.editor;
                EntryRecord entry = editor.entry;
                if ( entry != null ) {
                    entry.label = text;
                    // The bus event of type 2 carries the renamed entry. It is posted only when
                    // the editor has an entry, but refresh runs in both cases.
                    BusEvent event = new BusEvent( 2 );
                    event.payload = entry;
                    EventBus.getDefault().post( event );
                }
                EntryEditor.refresh( editor );
                return;
            }
            case 3:
                DeleteListener deleteListener3 = (DeleteListener) target;
                Context context = (Context) payload;
                // A non-null listener counts as a successful delete; null shows the delete-failed
                // toast instead.
                if ( deleteListener3 != null ) {
                    deleteListener3.onDelete();
                    return;
                } else {
                    MixerBoxUtils.showToastMessage( context, context.getResources().getString( R.string.delete_fail_try_again ), 1 );
                    return;
                }
            case 4:
                Context context2 = (Context) target;
                DeleteListener deleteListener = (DeleteListener) payload;
                // Duration 0 is Toast.LENGTH_SHORT. The payload listener must be non-null, because
                // onUpdateFailed is called on it directly.
                Toast.makeText( context2, context2.getString( R.string.update_name_failed ), 0 ).show();
                deleteListener.onUpdateFailed();
                return;
            default:
                ProgressDialog progressDialog = (ProgressDialog) target;
                Context context3 = (Context) payload;
                // The progress dialog is dismissed before the error toast appears.
                MixerBoxUtils.dismissDialogSafely( progressDialog );
                MixerBoxUtils.showToastMessage( context3, context3.getResources().getString( R.string.champion_vote_error_msg ), 1 );
                return;
        }
    }
}
