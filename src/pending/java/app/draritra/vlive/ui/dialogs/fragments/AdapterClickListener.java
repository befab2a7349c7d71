/*
 * Routes a RecyclerView row click by action code: code 0 passes the item as a UserFollowInfo to
 * the search-user adapter's item click, and any other code passes it as a String to the
 * recommend-user adapter's follow toggle. The adapter and item must match the types the chosen
 * handler casts to, or the click throws a ClassCastException.
 */
package app.draritra.vlive.ui.dialogs.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.draritra.vlive.protocol.model.model.UserFollowInfo;

public final class AdapterClickListener implements View.OnClickListener
{
    public final RecyclerView.Adapter adapter;
    public final Object item;
    public final int action;

    /**
     * Every value other than this one falls into the default branch and toggles follow.
     */
    private static final int ACTION_USER_CLICK = 0;

    public AdapterClickListener(RecyclerView.Adapter adapter, Object item, int action)
    {
        this.action = action;
        this.adapter = adapter;
        this.item = item;
    }

    //region onClick
    // onUserItemClick
    private void onUserItemClick(Object item, View view)
    {
        SearchUserDialogFragment.SearchUserAdapter.onUserItemClick((SearchUserDialogFragment.SearchUserAdapter) adapter, (UserFollowInfo) item, view);
    }

    // OnFollowButtonClick
    private void toggleFollow(Object item, View view)
    {
        UserProfileDialogFragment.RecommendUserAdapter.toggleFollow((UserProfileDialogFragment.RecommendUserAdapter) adapter, (String) item, view);
    }
    //endregion

    @Override
    public final void onClick(View view)
    {
        switch (action)
        {
            case ACTION_USER_CLICK:
                onUserItemClick(item, view);
                break;
            default:
                toggleFollow(item, view);
                break;
        }
    }
}
