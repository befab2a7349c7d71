/*
 * Loads winner comments from the server into a fragment's list and adapter. loadComments runs the
 * loading callback, then queues a parameterless POST built from the nested Service interface. On a
 * successful HTTP response with status "SUCCESS", the fragment's comments list is rebuilt with one
 * empty entry first and the server comments after it. The hint view follows the server's comment
 * count, and the adapter receives the full list. onSuccess runs from onFinish.
 */
package app.fennetia.sdk.control;

import android.app.Activity;
import android.view.View;

import app.fennetia.sdk.fragment.WinnerV4Fragment;
import app.fennetia.sdk.result.WinnerGetCommentsResult;

import java.util.ArrayList;

import unnamed.SdkUtils;
import app.fennetia.sdk.util.BaseCallback;
import unnamed.SimpleCallback;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.POST;

public class WinnerGetCommentsControl {
    interface Service {
        @POST("winner/get_comments")
        Call<WinnerGetCommentsResult> getResult();
    }

    private static final String logTag = WinnerGetCommentsControl.class.getName();

    public static void loadComments(final Activity activity, final WinnerV4Fragment fragment, Retrofit retrofit, SimpleCallback loadingDialog, final SimpleCallback onSuccess) {
        loadingDialog.call();
        Call<WinnerGetCommentsResult> call = retrofit.create(Service.class).getResult();
        call.enqueue(new BaseCallback<WinnerGetCommentsResult>(activity, call) {
            @Override
            public final void onResponse(Call<WinnerGetCommentsResult> call, Response<WinnerGetCommentsResult> response) {
                try {
                    if(response.raw().isSuccessful()) {
                        WinnerGetCommentsResult result = response.body();
                        if(result.getStatus().equals("SUCCESS")) {
                            // The list is replaced on each load, so entries from earlier loads do
                            // not carry over.
                            fragment.comments = new ArrayList<>();
                            // an empty leading entry comes before the comments
                            fragment.comments.add(new WinnerGetCommentsResult.CommentListBean());
                            // Server comments start at index 1 in the fragment's list, one
                            // position after where they sit in the result.
                            for(int i = 0; i < result.getComment_list().size(); i++) {
                                fragment.comments.add(result.getComment_list().get(i));
                            }
                            // The hint depends on the server list, not on fragment.comments, which
                            // always holds at least the leading entry.
                            if(result.getComment_list().size() == 0) {
                                // Example: zero server comments leaves fragment.comments at size 1
                                // with the hint shown; four comments give size 5 and hide the
                                // hint.
                                fragment.mHint.setVisibility(View.VISIBLE);
                            } else {
                                fragment.mHint.setVisibility(View.GONE);
                            }
                            // The adapter always receives the leading empty entry, even when there
                            // are no comments.
                            fragment.adapter.setItems(fragment.comments);
                        }
                    }
                } catch (IllegalStateException e) {
                    SdkUtils.reportException(new Exception(logTag + " start. " + e.getMessage()));
                }
                // Called after the fragment update on every path, including non-SUCCESS statuses.
                super.onResponse(call, response);
            }

            @Override
            public final void onFinish() {
                if(onSuccess != null) {
                    onSuccess.call();
                }
                super.onFinish();
            }
        });
    }
}
