/*
 * Delivers a response object to a dialog fragment when run. Kind 0 hands a user list to the
 * audience invitation dialog, and any other kind hands a search result to the user search dialog.
 * Fragment and response are cast to match the kind, so a mismatched pairing throws
 * ClassCastException.
 */
package unnamed;

import androidx.appcompat.app.AppCompatDialogFragment;

import app.draritra.vlive.protocol.model.response.UserListResponse;
import app.draritra.vlive.protocol.model.response.UserSearchResponse;
import app.draritra.vlive.ui.dialogs.fragments.AudienceInvitationDialogFragment;
import app.draritra.vlive.ui.dialogs.fragments.SearchUserDialogFragment;

public final class FragmentResponseRunnable implements Runnable {
    public final int kind;
    public final AppCompatDialogFragment fragment;
    public final Object response;

    /**
     * The argument order differs from the field order: kind comes last here.
     */
    public FragmentResponseRunnable(AppCompatDialogFragment fragment, Object response, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AudienceInvitationDialogFragment.setAudienceResponse(
                        (AudienceInvitationDialogFragment) fragment, (UserListResponse) response);
                break;
            default:
                SearchUserDialogFragment.handleSearchResponse(
                        (SearchUserDialogFragment) fragment, (UserSearchResponse) response);
                break;
        }
    }
}
