/*
 * Shows one radio station inside a MainPage host. onCreate reads the radioId and autoPlay
 * arguments and attaches the activity-scoped MyPageViewModel. onCreateView then builds the list,
 * sends taps to MixerBoxApi2.open, requests the station info with a RadioInfoCallback that gets
 * this fragment, and logs a ViewRadioInfo event. The lifecycle hooks post BusEvent 27 when the
 * fragment is destroyed and BusEvent 28 whenever it is shown again.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.ObservableListView;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public class RadioStationFragment extends Fragment {
    /**
     * Scoped to the host activity, so each fragment that asks the same activity shares this
     * instance.
     */
    public MyPageViewModel viewModel;
    public View rootView;
    public ObservableListView listView;
    public ItemAdapter adapter = null;
    public static final int DEFAULT_MODE = 0;
    public final ArrayList<ListItem> items = new ArrayList<>();
    public String title = "";
    public String radioTitle = "";
    public String subtitle = "";
    public String extraText = "";
    /**
     * Bundle.getString returns null for a missing key, so a bundle without radioId replaces this
     * empty default with null.
     */
    public String radioId = "";
    public boolean autoPlay = false;

    @SuppressLint("StringFormatInvalid")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if(bundle != null){
            radioId = bundle.getString("radioId");
            autoPlay = bundle.getBoolean("autoPlay");
        }

        this.viewModel = new ViewModelProvider(requireActivity()).get(MyPageViewModel.class);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getActivity is null once the fragment is detached, which takes the early return; a host
        // that is not a MainPage makes this cast throw ClassCastException.
        final MainPage mainPage = (MainPage) getActivity();
        if (mainPage == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }

        rootView = inflater.inflate(R.layout.fragment_radio_station, container, false);
        rootView.setBackgroundColor(ThemeManager.getBackgroundColor(mainPage));
        listView = rootView.findViewById(R.id.lv);
        // Example: with an empty current fragment name, the adapter gets the qualified class name
        // unnamed.RadioStationFragment.
        adapter = new ItemAdapter(viewModel.getCurrentFragmentName().isEmpty() ? this.getClass().getName() : viewModel.getCurrentFragmentName());
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ListItem li = (ListItem) listView.getItemAtPosition(position);
                // A null item ends the tap without opening anything.
                if (li == null) {
                    return;
                }

                MixerBoxApi2.open(mainPage, li.getLink(), null, null, null);
            }
        });

        View header = rootView.findViewById(R.id.ll_header_playlist_control_panel);
        header.setVisibility(View.GONE);

        mainPage.updateToolbar(true);

        // Appends radioId as a further query parameter; the callback gets this fragment and its
        // activity.
        MixerBoxApi.getIgnoringResult(MixerBoxApi.getApiUrl("radio/getRadioInfo") + "&radioId=" + radioId, new RadioInfoCallback(this, getActivity()));

        JSONObject data = new JSONObject();
        // JSONObject.put removes a key whose value is null, so a null radioId leaves that key out;
        // a JSONException is printed and the event is still tracked.
        try {
            data.put("radioId", radioId);
            data.put("radioTitle", radioTitle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MixerBoxUtils.trackEvent(mainPage, "ViewRadioInfo", data);
        return rootView;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().post(new BusEvent(27));
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged covers a show after a hide, and onResume covers a return while visible;
        // both post the same event only when the fragment is shown.
        if (!hidden) {
            EventBus.getDefault().post(new BusEvent(28));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisible()) {
            EventBus.getDefault().post(new BusEvent(28));
        }
    }
}
