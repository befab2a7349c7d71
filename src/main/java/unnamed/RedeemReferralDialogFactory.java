package unnamed;

import app.fennetia.sdk.MainPageV4Activity;
import app.fennetia.sdk.fragment.PointPageV4Fragment;

import retrofit2.Retrofit;

/** Makes the promo-code dialog of the point page. */
public class RedeemReferralDialogFactory {
    public static RedeemReferralDialog create(MainPageV4Activity activity, PointPageV4Fragment fragment, Retrofit loader) {
        return new RedeemReferralDialog(activity, fragment, loader);
    }
}
