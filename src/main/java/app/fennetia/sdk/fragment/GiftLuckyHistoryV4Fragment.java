/*
 * Shows the lucky history for one gift. newInstance stores the gift id in the arguments and
 * onCreate reads it back. Once the activity exists, a Retrofit client is built and
 * GiftGetLuckyHistoryControl.loadLuckyHistory is called with this fragment. A gift id of -1 skips
 * the request and hides the data container instead.
 */
package app.fennetia.sdk.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.fennetia.sdk.MainPageV4Activity;
import app.fennetia.sdk.R;
import app.fennetia.sdk.R2;
import app.fennetia.sdk.control.GiftGetLuckyHistoryControl;

import butterknife.BindView;
import butterknife.ButterKnife;

import retrofit2.Retrofit;
import unnamed.ApiClientBuilder;

public class GiftLuckyHistoryV4Fragment extends Fragment {
    public static final GiftLuckyHistoryV4Fragment newInstance(int giftId) {
        GiftLuckyHistoryV4Fragment fragment = new GiftLuckyHistoryV4Fragment();
        Bundle args = new Bundle();
        args.putInt("GiftId", giftId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Package-private so the binding class can set it; this class only hides it, and only when the
     * gift id is -1.
     */
    @BindView(R2.id.fragment_giftluckyhistory_data_container_ll) LinearLayout mDataContainer;

    @BindView(R2.id.fragment_giftluckyhistory_required_point_tv) public TextView mRequiredPoint;
    @BindView(R2.id.fragment_giftluckyhistory_number_a_tv) public TextView mNumberA;
    @BindView(R2.id.fragment_giftluckyhistory_winning_number_tv) public TextView mWinningNumber;

    private MainPageV4Activity activity;
    private Retrofit session;
    private int giftId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // argument からパラメータを取得
        giftId = getArguments().getInt("GiftId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fennetia_fragment_giftluckyhistory, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (MainPageV4Activity) getActivity();
        session = new ApiClientBuilder(activity, MainPageV4Activity.apiBaseUrl).client;

        // Only -1 counts as no gift. For example, newInstance(-1) hides the data container, while
        // newInstance(0) still sends a load request.
        if (giftId != -1) {
            GiftGetLuckyHistoryControl.loadLuckyHistory(activity, this, session, giftId);
            return;
        }
        mDataContainer.setVisibility(View.GONE);
    }
}
