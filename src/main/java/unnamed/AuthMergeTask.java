/*
 * Runs one of two follow-ups for an auth-merge dialog, chosen by the type given at construction.
 * Type 0 relaunches the main page and dismisses the dialog. Any other type records the login
 * through the view model if there is one, hides the merge progress view and shows a success dialog
 * naming the merged email. That branch needs the dialog's mergeEmail and binding to be set, or it
 * throws an uninitialized-property exception.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.safedk.android.utils.Logger;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;

public final class AuthMergeTask implements Runnable {
    public final int type;
    public final AuthMergeDialog dialog;

    public AuthMergeTask(AuthMergeDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        int i = this.type;
        AuthMergeDialog authMergeDialog = this.dialog;
        switch (i) {
            case 0: {
                int unsetCode = AuthMergeDialog.$stable;
                Intrinsics.checkNotNullParameter(authMergeDialog, "this$0");
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isLogIn", true);
                // The two values are FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_NEW_TASK, so
                // activities above an existing MainPage are cleared and the page may start in a
                // new task.
                intent.setFlags(67108864 | 268435456);
                Context context = authMergeDialog.getContext();
                // Without an attached context, the intent gets no target class.
                if (context != null) {
                    intent.setClass(context, MainPage.class);
                }
                safeStartActivity(authMergeDialog, intent);
                authMergeDialog.dismiss();
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(authMergeDialog, "this$0");
                EmailValidator emailValidator = authMergeDialog.viewModel;
                if (emailValidator != null) {
                    String string = authMergeDialog.mergeEmail;
                    // A null mergeEmail throws rather than being recorded.
                    if (string == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mergeEmail");
                        throw null;
                    }
                    emailValidator.recordLogin(string, "authMerge", authMergeDialog.origin.getTypeStr());
                }
                MergeDialogBinding mergeDialogBinding = authMergeDialog.binding;
                // A null binding skips to the exception at the end, so no success dialog appears.
                if (mergeDialogBinding != null) {
                    View view = mergeDialogBinding.authMergeProgress;
                    Intrinsics.checkNotNullExpressionValue(view, "mBinding.authMergeProgress");
                    view.setVisibility(8);
                    String email = authMergeDialog.mergeEmail;
                    if (email == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mergeEmail");
                        throw null;
                    }
                    // The message resource is formatted with the merged email.
                    DialogFactory.createSimpleDialog(authMergeDialog.getContext(), authMergeDialog.getResources().getString(R.string.auth_merge_success_title), authMergeDialog.getResources().getString(R.string.auth_merge_success_message, email), authMergeDialog.getResources().getString(R.string.auth_merge_success_ok_button), null, authMergeDialog.mainThreadTask, null).show();
                    break;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        }
    }

    /**
     * Logs the call, then starts the activity from the fragment; a null intent is ignored.
     */
    public static void safeStartActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
