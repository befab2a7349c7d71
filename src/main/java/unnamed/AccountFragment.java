package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

/**
 * The account page: the accounts used on this device (the related users, RelatedUsersCallback
 * fills items and the list shows them; the empty text shows when there are none). Logging out (its
 * log-out button) and revoking the Google token run as the callers' tasks on it. Written from its
 * callers (the first commit names it but does not hold it).
 */
public final class AccountFragment extends Fragment {
    public static int STABLE_FLAGS = 0;
    public static int defaultFlag = 0;

    public final ArrayList<ListItem> items = new ArrayList<>();
    public ItemAdapter adapter;
    public View emptyView;
    public ListView listView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_account, container, false);
        this.listView = root.findViewById(R.id.lv_accounts);
        this.emptyView = root.findViewById(R.id.tv_accounts_empty);
        this.adapter = new ItemAdapter(AccountFragment.class.getName());
        this.listView.setAdapter(this.adapter);
        UiHelpers.applyTextColor(this, (android.widget.TextView) this.emptyView);
        // The log-out: the account leaves the device and the app (DispatchRunnable 27), which opens anew.
        root.findViewById(R.id.btn_account_logout).setOnClickListener(
                v -> new DispatchRunnable(27, this, (lanmevia.mb32.MainPage) requireActivity()).run());
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadRelatedUsers();
    }

    /**
     * Asks for the accounts used on this device, with the login's token (the e-mail token, as getMyInfo
     * is asked, else the MB ID token); the callback fills items and shows them.
     */
    public final void loadRelatedUsers() {
        if (getActivity() == null) {
            return;
        }
        this.items.clear();
        String token = lanmevia.mb32.account.AccountHelper.getEmailToken(getActivity());
        if (token.isEmpty()) {
            token = PreferenceCache.getString(getActivity(), "mbidtoken", ""); // an MB ID login's token
        }
        MixerBoxApi.get(MixerBoxApi.buildFuncUrl("getRelatedUsers") + "&token=" + android.net.Uri.encode(token), new RelatedUsersCallback(this, getActivity()));
    }
}
