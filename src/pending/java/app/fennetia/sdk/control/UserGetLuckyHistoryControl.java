package app.fennetia.sdk.control;

import android.app.Activity;
import android.view.View;

import app.fennetia.sdk.fragment.LuckyHistoryV4Fragment;
import app.fennetia.sdk.result.UserGetLuckyHistoryResult;

import java.util.ArrayList;

import unnamed.AppUtil;
import unnamed.BaseCallback;
import unnamed.SimpleCallback;
import unnamed.bhy;
import unnamed.bii;
import unnamed.bij;
import unnamed.bjd;

/**
 * Loads the user's lucky history into the fragment's list, showing the empty-state hint when there
 * are no entries.
 */
public class UserGetLuckyHistoryControl {
    interface Service {
        @bjd(a = "user/get_lucky_history")
        bhy<UserGetLuckyHistoryResult> getResult();
    }

    private static final String logTag = UserGetLuckyHistoryControl.class.getName();

    /**
     * Shows the loading dialog before the request; onSuccess runs from onFinish, so it fires after
     * every reply, not only a successful one.
     */
    public static void loadLuckyHistory(final Activity activity, final LuckyHistoryV4Fragment fragment, bij retrofit, SimpleCallback loadingDialog, final SimpleCallback onSuccess) {
        loadingDialog.call();
        bhy<UserGetLuckyHistoryResult> call = retrofit.a(Service.class).getResult();
        call.a(new BaseCallback<UserGetLuckyHistoryResult>(activity, call) {
            @Override
            public final void a(bhy<UserGetLuckyHistoryResult> call, bii<UserGetLuckyHistoryResult> response) {
                try {
                    // Only a response whose a.a() check passes is read; any other reply leaves the
                    // fragment's current items untouched.
                    if(response.a.a()) {
                        UserGetLuckyHistoryResult result = response.b;
                        if(result.getStatus().equals("SUCCESS")) {
                            // The list is rebuilt from scratch on each success, so earlier entries
                            // never carry over into this load.
                            fragment.items = new ArrayList<>();
                            for(int i = 0; i < result.getHunt_histories().size(); i++) {
                                fragment.items.add(result.getHunt_histories().get(i));
                            }
                            // An empty history shows the hint instead of an empty list.
                            if(result.getHunt_histories().size() == 0) {
                                fragment.mHint.setVisibility(View.VISIBLE);
                            } else {
                                fragment.mHint.setVisibility(View.GONE);
                            }
                            fragment.adapter.setItems(fragment.items);
                        }
                    }
                } catch (IllegalStateException e) {
                    // An IllegalStateException is reported rather than thrown, so super.a still
                    // runs below.
                    AppUtil.reportException(new Exception(logTag + " start. " + e.getMessage()));
                }
                super.a(call, response);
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
