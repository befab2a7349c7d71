/*
 * Handles the related-users response for an AccountFragment. On success it parses the JSON,
 * appends a header and one RelatedAccountItem per entry to the fragment's items, and then posts a
 * notify task and a hide-progress task to the UI thread. On failure it runs the base handling and
 * posts TaskRunnable2 instead.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import mb32r.musica.gratis.music.player.free.download.R;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RelatedUsersCallback extends RequestCallbackBase
{
    public final AccountFragment fragment;
    
    public RelatedUsersCallback(final AccountFragment fragment, final FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.fragment = fragment;
    }
    
    @Override
    public final void failure(final String s, final Response response, final Throwable t) {
        super.failure(s, response, t);
        this.runOnUIThread(new TaskRunnable2(this, 3));
    }
    
    @Override
    public final void success(final String s, final Response response, final Request request) {
        super.success(s, response, request);
        // The labelled block lets a response without the getRelatedUsers key break straight to
        // hiding progress, skipping all item building.
        parse: {
            JSONArray jsonArray;
            int length;
            try {
                final JSONObject jsonObject = new JSONObject(s);
                if (!jsonObject.has("getRelatedUsers")) {
                    break parse;
                }
                jsonArray = jsonObject.getJSONArray("getRelatedUsers");
                length = jsonArray.length();
            }
            catch (Exception ex) {
                ex.printStackTrace();
                // Unparseable JSON returns here, so neither the notify task nor the hide-progress
                // task is posted.
                return;
            }
            final AccountFragment accountFragment = this.fragment;
            try {
                // The header is added only when there is at least one entry. For example, three
                // entries add four items, with the header first.
                if (length > 0) {
                    final String string = accountFragment.getActivity().getResources().getString(R.string.tv_find_account_hint);
                    final String string2 = accountFragment.getActivity().getResources().getString(R.string.tv_used_account);
                    accountFragment.items.add(new AccountHeaderItem(accountFragment.getActivity(), string2, string));
                }
                for (int i = 0; i < jsonArray.length(); ++i) {
                    // getJSONObject throws when an element is not an object. That lands in the
                    // catch below and stops before any later element, the notify task and hiding
                    // progress.
                    final JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                    if (jsonObject2 != null) {
                        accountFragment.items.add(new RelatedAccountItem(jsonObject2, accountFragment.getActivity()));
                    }
                }
                this.runOnUIThread(new NotifyRunnable(this, 15));
            }
            catch (Exception ex) {
                ex.printStackTrace();
                return;
            }
        }
        try {
            // Reached both when the key is missing and after a successful parse.
            this.runOnUIThread(new HideProgressTask(this, 16));
        }
        catch (Exception ex2) {
            ex2.printStackTrace();
        }
    }
}
