/*
 * Shows the user's raffle history in a pull-to-refresh list and opens a gift page when a row is
 * tapped. Views are bound in onCreateView; onActivityCreated then builds the Retrofit helper and
 * the adapter over the raffles list, and starts the first load, which each swipe repeats.
 * UserGetRaffleControl drives the two callbacks built in loadRaffles, and those callbacks read the
 * fragment's fields at the moment they run.
 */
package app.fennetia.sdk.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import app.fennetia.sdk.MainPageV4Activity;
import app.fennetia.sdk.R;
import app.fennetia.sdk.control.UserGetRaffleControl;
import app.fennetia.sdk.result.UserGetRaffleResult;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import unnamed.ControlCallback;
import unnamed.HuntHistoryAdapter;
import retrofit2.Retrofit;
import unnamed.RequestHelperFactory;

public class HuntHistoryV4Fragment extends Fragment {
    private MainPageV4Activity activity;
    @BindView(R.id.fragment_hunthistory_refresh_layout_srl) SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.fragment_hunthistory_list_lv) ListView mListView;
    @BindView(R.id.fragment_hunthistory_hint_tv) public TextView mHint;

    public ArrayList<UserGetRaffleResult.RafflesBean> raffles;
    public HuntHistoryAdapter adapter;

    private Retrofit requestHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewOfLayout = inflater.inflate(R.layout.fennetia_fragment_hunthistory, container, false);
        ButterKnife.bind(this, viewOfLayout);

        return viewOfLayout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host must be a MainPageV4Activity; any other activity makes this cast throw
        // ClassCastException.
        activity = (MainPageV4Activity) getActivity();

        requestHelper = new RequestHelperFactory(activity, MainPageV4Activity.apiBaseUrl).requestHelper;

        raffles = new ArrayList<>();
        // Adapter and field start out on the same empty list.
        adapter = new HuntHistoryAdapter(activity, raffles);

        loadRaffles();

        // Every swipe calls loadRaffles again, building fresh callbacks.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                loadRaffles();
            }
        });
    }

    private void loadRaffles() {
        // Attaches the adapter, hands it whatever list the raffles field holds at that moment, and
        // turns the refresh spinner on.
        ControlCallback onLoaded = new ControlCallback() {
            @Override
            public final void call() {
                mListView.setAdapter(adapter);
                adapter.setRaffles(raffles);
                mRefreshLayout.setRefreshing(true);
            }
        };

        ControlCallback onFinished = new ControlCallback() {
            @Override
            public final void call() {
                // The spinner goes off, and the item listener is set only here, so rows are not
                // clickable before the first load finishes.
                mRefreshLayout.setRefreshing(false);

                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // position indexes the raffles field as it stands at tap time, so that
                        // list must hold the same items, in the same order, as the adapter shows.
                        UserGetRaffleResult.RafflesBean raffles = HuntHistoryV4Fragment.this.raffles.get(position);
                        activity.pushFragment(GiftV4Fragment.newInstance(raffles.getGift().getId()));
                    }
                });
            }
        };

        UserGetRaffleControl.loadRaffles(activity, this, requestHelper, onLoaded, onFinished);
    }
}
