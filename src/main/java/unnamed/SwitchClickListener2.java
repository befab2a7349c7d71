/*
 * Routes a view click to one of several actions picked by kind, casting target and argument to the
 * types that kind expects. The actions open profiles, show a profile picture dialog, dismiss a
 * dialog before an optional callback, pass an email to a callback, or act on a chosen search
 * suggestion. Kind 1 and every kind without a case take the suggestion path.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.draritra.vlive.ui.dialogs.fragments.UserProfileDialogFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import lanmevia.mb32.MainPage;

import org.json.JSONObject;

public final class SwitchClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public SwitchClickListener2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                UserProfileDialogFragment.openInstagramUserByTag((UserProfileDialogFragment) target, (String) argument, view);
                return;
            case 2:
                ((MixedGridAdapter) target).openUserProfile((FollowRequest) argument, "userThumbnail");
                return;
            case 3:
                AlertDialog alertDialog = (AlertDialog) target;
                Runnable runnable = (Runnable) argument;
                // Dismisses first, so the callback runs with the dialog already closed; a null
                // callback just dismisses.
                alertDialog.dismiss();
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            case 4:
                Context context = (Context) target;
                JSONObject data = (JSONObject) argument;
                int defaultValue = DjPageAdapter.ProfileViewHolder.defaultValue;
                Intrinsics.checkNotNullParameter(data, "$data");
                // optString yields an empty string when thumbnail is missing, so the dialog is
                // still built. It is shown only if it holds a dialog that is not already on
                // screen.
                ProfilePicDialog profilePicDialog = new ProfilePicDialog(context, data.optString("thumbnail"));
                Dialog dialog = profilePicDialog.dialog;
                if (dialog != null && !dialog.isShowing()) {
                    profilePicDialog.dialog.show();
                    return;
                }
                return;
            case 5:
                Function1 onClick = (Function1) target;
                String email = (String) argument;
                int viewType = ItemViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(onClick, "$onClick");
                Intrinsics.checkNotNullParameter(email, "$email");
                // Both captured values are null-checked before the callback receives the email.
                onClick.invoke(email);
                return;
            default:
                SearchSuggestionAdapter suggestionAdapter = (SearchSuggestionAdapter) target;
                ListItem2 listItem2 = (ListItem2) argument;
                suggestionAdapter.getClass();
                String mbId = listItem2.mbId;
                String title = listItem2.title;
                // A suggestion with a non-empty mbId opens its podcast show directly, but only
                // when the adapter's context is a MainPage; otherwise it falls through to the text
                // search below.
                if (mbId != null && !mbId.isEmpty()) {
                    Context pageContext = suggestionAdapter.context;
                    if (pageContext instanceof MainPage) {
                        MainPage mainPage = (MainPage) pageContext;
                        mainPage.closeSearch();
                        mainPage.openPodcastShow(listItem2.mbId, PodcastShowFragment.PodcastSourceType.MB_ID, "searchTerm", false, 1);
                        suggestionAdapter.recordSearch(title, listItem2.mbId, true);
                        return;
                    }
                }
                TextView textView = suggestionAdapter.searchField;
                if (textView != null) {
                    // Fills the field with the title, tags it with the suggestion and fires action
                    // 3 (EditorInfo.IME_ACTION_SEARCH) so the field's editor action runs the
                    // search. The search is recorded with an empty id and false. Nothing happens
                    // without a search field.
                    textView.setText(title);
                    suggestionAdapter.searchField.setTag(listItem2);
                    suggestionAdapter.searchField.onEditorAction(3);
                    suggestionAdapter.recordSearch(title, "", false);
                }
                return;
        }
    }
}
