package app.fennetia.sdk.control;

import android.app.Activity;
import android.view.View;

import app.fennetia.sdk.fragment.HuntHistoryV4Fragment;
import app.fennetia.sdk.result.UserGetRaffleResult;

import java.util.ArrayList;

import unnamed.AppUtil;
import unnamed.BaseCallback;
import unnamed.SimpleCallback;
import unnamed.bhy;
import unnamed.bii;
import unnamed.bij;
import unnamed.bjd;

/**
 * Loads the user's raffles into the hunt history fragment, showing the empty-state hint when there
 * are none.
 */
public class UserGetRaffleControl {
    interface Service {
        @bjd(a = "user/get_raffle")
        bhy<UserGetRaffleResult> getResult();
    }

    private static final String logTag = UserGetRaffleControl.class.getName();

    /**
     * Shows the loading dialog first; onSuccess runs from onFinish whatever the reply was.
     */
    public static void loadRaffles(final Activity activity, final HuntHistoryV4Fragment fragment, bij retrofit, SimpleCallback loadingDialog, final SimpleCallback onSuccess) {
        loadingDialog.call();
        bhy<UserGetRaffleResult> call = retrofit.a(Service.class).getResult();
        call.a(new BaseCallback<UserGetRaffleResult>(activity, call) {
            @Override
            public final void a(bhy<UserGetRaffleResult> call, bii<UserGetRaffleResult> response) {
                try {
                    // A reply that fails the a.a() check leaves the fragment's items as they were.
                    if(response.a.a()) {
                        UserGetRaffleResult result = response.b;
                        if(result.getStatus().equals("SUCCESS")) {
                            // The list is replaced, not appended to, so a reload never duplicates
                            // raffles.
                            fragment.items = new ArrayList<>();
                            for(int i = 0; i < result.getRaffles().size(); i++) {
                                fragment.items.add(result.getRaffles().get(i));
                            }
                            // With zero raffles the hint becomes visible; otherwise it is hidden.
                            if(result.getRaffles().size() == 0) {
                                fragment.mHint.setVisibility(View.VISIBLE);
                            } else {
                                fragment.mHint.setVisibility(View.GONE);
                            }
                            fragment.adapter.setItems(fragment.items);
                        }
                    }
                } catch (IllegalStateException e) {
                    // An IllegalStateException is only reported, so super.a still runs below.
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
