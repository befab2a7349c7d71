/*
 * Handles a page event from the authorizations web page by packing the page's URL and title, with
 * the fixed position "authorizations", into JSON. It queues an IAA popup dialog with that JSON
 * under the value 4, then posts a runnable to the UI thread that shows the next queued popup for
 * the same value 4.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.json.JSONException;
import org.json.JSONObject;

public final class AuthorizationIaaListener extends AcpsWebHelper.UrlLoadingClient {
    public final MainFragment2 fragment;

    public AuthorizationIaaListener(MainFragment2 mainFragment2) {
        this.fragment = mainFragment2;
    }

    @Override
    public final void onEvent(@Nullable PageEvent pageEvent) {
        Fragment fragment = this.fragment;
        JSONObject params = new JSONObject();
        try {
            params.put("iaaURL", pageEvent.getUrl());
            params.put("iaaTitle", pageEvent.getTitle());
            params.put("position", "authorizations");
        } catch (JSONException e) {
        }
        // requireContext and requireActivity throw when the fragment is not attached; that
        // exception, or any failure while queuing, is swallowed, so no popup appears.
        try {
            PopupDialogManager.enqueue(fragment.requireContext(), PopupDialogManager.DialogType.DIALOG_TYPE_IAA, 4, params.toString());
            fragment.requireActivity().runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    AuthorizationIaaListener listener = AuthorizationIaaListener.this;
                    // The fragment may have detached by the time the runnable runs, so a null
                    // context ends it without showing anything.
                    if (listener.fragment.getContext() == null) {
                        return;
                    }
                    PopupDialogManager.showNext(listener.fragment.getContext(), 4, true);
                }
            });
        } catch (Exception e) {
        }
    }
}
