/*
 * One click listener that dispatches on an integer type to several unrelated actions, each reading
 * its two stored arguments with casts fixed by that type. The type and arguments are set once at
 * construction and never change, so a wrong pairing shows up only as a ClassCastException when the
 * view is clicked.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.draritra.vlive.ui.BaseFragment;

import com.safedk.android.utils.Logger;

import java.util.ArrayList;

import lanmevia.mb32.onboarding.SearchOnboardingActivity;
import lanmevia.mb32.onboarding.SplashOnboardingActivity;

public final class ClickAction implements View.OnClickListener {

    public final int type;

    public final Object arg1;

    public final Object arg2;

    public ClickAction(int type, Object first, Object second) {
        this.type = type;
        this.arg1 = first;
        this.arg2 = second;
    }

    /**
     * Matches case 2: the dialog goes in arg2 and the action in arg1, the reverse of the parameter
     * order.
     */
    public ClickAction(AlertDialog dialog, Runnable action) {
        this.type = 2;
        this.arg2 = dialog;
        this.arg1 = action;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object first = this.arg1;
        Object second = this.arg2;
        switch (type) {
            case 0:
                BaseFragment.runAndDismiss((Runnable) first, (Dialog) second, view);
                return;
            case 1:
                SocialFeedItem item = (SocialFeedItem) first;
                ArrayList optionList = (ArrayList) second;
                // getClass throws NullPointerException here if item is null, before any dialog is
                // built.
                item.getClass();
                SdkInitCallback callback = new SdkInitCallback(item, 15);
                DialogHelper.createBottomListDialog(item.context, optionList, callback, false).show();
                return;
            case 2:
                Dialog dialog = (AlertDialog) second;
                Runnable action = (Runnable) first;
                // Dismisses before running the action, so the action runs with the dialog already
                // closed; a null action only dismisses.
                dialog.dismiss();
                if (action != null) {
                    action.run();
                }
                return;
            case 3:
                Activity activity = (SplashOnboardingActivity) first;
                Bundle extras = (Bundle) second;
                Context context = activity;
                int mode = SplashOnboardingActivity.DEFAULT_MODE;
                activity.getClass();
                Intent intent = new Intent(context, SearchOnboardingActivity.class);
                // Forwards the splash screen's extras unchanged, then finishes the splash activity
                // after starting the next one.
                intent.putExtras(extras);
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, intent);
                activity.finish();
                return;
            // Any type other than 0 to 3 lands here, so this branch expects a CommentsFragment and
            // a CommentLoadMoreItem.
            default:
                CommentsFragment fragment = (CommentsFragment) first;
                CommentLoadMoreItem loadMoreItem = (CommentLoadMoreItem) second;
                int marker = CommentsFragment.INIT_MARKER;
                fragment.getClass();
                // The item is marked loading before the request is registered; SocialFeedCallback4
                // is built with the fragment and its resultHandler.
                loadMoreItem.startLoading();
                ApiClient.registerRequest(ApiClient.buildRequest(fragment.requestParams), new SocialFeedCallback4(fragment, fragment.resultHandler));
        }
    }

    /**
     * Logs the call, then starts the activity only when the intent is non-null; a null intent is
     * ignored.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context p0, Intent p1) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (p1 == null) {
            return;
        }

        p0.startActivity(p1);
        return;
    }

}
