/*
 * Handles a page-load response. For Home and Sponsor pages shown in a MainPage it advances a
 * view-model counter, then parses the getPage object into the fragment's next-page link, hash and
 * item list. It posts a UI action when the response is absent, and in every case posts a final
 * fragment dispatch.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import lanmevia.mb32.MainPage;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PageResponseCallback extends RequestCallbackBase {
    public final PageFragment fragment;
    public final Context context;
    public final String pageType;

    /**
     * The activity goes to the base class, while the last argument becomes the context that is
     * checked against MainPage.
     */
    public PageResponseCallback(PageFragment fragment, final FragmentActivity activity, String pageType, FragmentActivity context) {
        super(activity);
        this.fragment = fragment;
        this.pageType = pageType;
        this.context = context;
    }

    @Override
    public final void success(String s, Response response, Request request) {
        super.success(s, response, request);
        final boolean equals = pageType.equals("Home");
        Context context = this.context;
        PageFragment fragment = this.fragment;
        if (equals && context instanceof MainPage) {
            MyPageViewModel viewModel = fragment.requestViewModel;
            int tabIndex = viewModel.tabIndex;
            // Caps the counter: 1247483646 becomes 1247483647, after which it stays there.
            if (tabIndex < 1247483647) {
                viewModel.tabIndex = tabIndex + 1;
            }
        }
        if (pageType.equals("Sponsor") && context instanceof MainPage) {
            ++this.fragment.requestViewModel.position;
        }
        if (response != null) {
            try {
                JSONObject page = new JSONObject(s).getJSONObject("getPage");
                JSONArray items = page.getJSONArray("items");
                // Both values are stored before loadItems runs; optJSONObject yields null when no
                // next object exists.
                fragment.nextPage = page.optJSONObject("next");
                fragment.pageHash = page.optString("hash");

                final View updateButton = fragment.updateButton;
                if (updateButton != null) {
                    updateButton.setVisibility(View.GONE);
                }

                String str = fragment.pageHash;
                fragment.loadItems(items);

            } catch (Exception e) {
                // A malformed body is only printed, so no items load, yet the dispatch below still
                // runs.
                e.printStackTrace();
            }
        } else {
            runOnUIThread(new UiActionRunnable2(context, 3));
        }

        runOnUIThread(new DispatchRunnable6(fragment, 2));
    }

    @Override
    public final void failure(String s, Response response, Throwable throwable) {
        super.failure(s, response, throwable);
    }
}
