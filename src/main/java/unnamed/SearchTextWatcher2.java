/*
 * Drives a live search box. Each text change passes the whole current query to the song adapter's
 * filter. It shows the adapter's clear icon only while the query is non-empty. The before and
 * after hooks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public final class SearchTextWatcher2 implements TextWatcher {
    public final OfflineMusicFragment.OfflinePagerAdapter viewHolder;

    public SearchTextWatcher2(OfflineMusicFragment.OfflinePagerAdapter viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Filter.filter works asynchronously, so the list changes after this method returns. Each
        // keystroke requests a new pass over the full current text.
        viewHolder.songAdapter.getFilter().filter(s);

        // Empty text sets the icon to GONE, so it also gives up its space in the layout.
        if (s.length() > 0) {
            viewHolder.clearIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.clearIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
    }

    @Override
    public final void afterTextChanged(Editable arg0) {
    }
}
