/*
 * Fragment that shows a list backed by DJPageListViewModel. onCreate gets the view model,
 * onCreateView inflates the layout and binds its views by hand, and onViewCreated picks a progress
 * bar and RecyclerView, attaches the adapter, registers observers and requests data for djId. The
 * layout must hold a landscape container with its header, progress bar and list, and also a
 * root-level progress bar and list; any one of these views missing aborts inflation with a
 * NullPointerException naming its id. onViewCreated relies on the view model from onCreate and the
 * binding from onCreateView, and a null progressBar, viewModel or playList there throws
 * UninitializedPropertyAccessException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.model.DJPageListViewModel;

public final class LoadingFragment extends Fragment {
    /**
     * Passed to the view model's getData in onViewCreated; starts as an empty string.
     */
    public String djId;
    public final DjPageAdapter adapter;
    public RecyclerBinding binding;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Chooses whether the root-level views or those in the landscape container are used; the
     * constructor sets it to true.
     */
    public final boolean isPortrait;
    public boolean loaded;
    /**
     * Filled in onViewCreated from the binding; the null checks later in that method throw if it
     * was never set.
     */
    public ProgressBar progressBar;
    public RecyclerView playList;
    public DJPageListViewModel viewModel;

    public LoadingFragment() {
        this.djId = "";
        // Created once per fragment instance, so every view created for this fragment gets the
        // same adapter.
        this.adapter = new DjPageAdapter();
        this.isPortrait = true;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        MyPageViewModel myPageViewModel = new ViewModelProvider(this).get(MyPageViewModel.class);
        // ViewModelProvider(this) scopes the view model to this fragment; onViewCreated depends on
        // this field being set here first.
        this.viewModel = new ViewModelProvider(this).get(DJPageListViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent and not attached; the framework attaches the returned root
        // view itself.
        View inflate = inflater.inflate(R.layout.fragment_dj_page, null, false);
        // i holds the id named in the outer exception; it starts as land_layout and is reassigned
        // before each root-level lookup.
        int i = R.id.land_layout;
        View findViewById = ViewBindings.a(R.id.land_layout, inflate);
        // Leaving this block, by break or because land_layout is absent, reaches the final throw,
        // which names the id in i; failures inside the landscape container throw from inside the
        // block, naming the id in innerId.
        missingView: {
            if (findViewById != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) findViewById;
                // innerId stays dj_header when the header lookup comes back null, and is
                // reassigned when a later lookup inside the container fails.
                int innerId = R.id.dj_header;
                View findViewById2 = ViewBindings.a(R.id.dj_header, findViewById);
                if (findViewById2 != null) {
                    ProfileHeaderBinding bind = ProfileHeaderBinding.bind(findViewById2);
                    ProgressBar progressBar = (ProgressBar) ViewBindings.a(com.applovin.mediation.adapters.facebook.R.id.progressBar,
                            findViewById);
                    if (progressBar != null) {
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.a(R.id.rl_dj_play_list, findViewById);
                        if (recyclerView != null) {
                            // Groups the header binding, progress bar and list found inside the
                            // landscape container.
                            IncludedBinding includedBinding = new IncludedBinding(bind, progressBar, recyclerView);
                            // Switched before the root-level lookups, so a missing progress_bar is
                            // the id reported.
                            i = app.draritra.R.id.progress_bar;
                            ProgressBar progressBar2 = (ProgressBar) ViewBindings.a(app.draritra.R.id.progress_bar, inflate);
                            if (progressBar2 != null) {
                                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.a(R.id.rl_dj_play_list, inflate);
                                if (recyclerView2 != null) {
                                    ConstraintLayout root = (ConstraintLayout) inflate;
                                    // Kept in a field so onViewCreated can take views from it;
                                    // this is reached only when all six lookups succeeded.
                                    this.binding = new RecyclerBinding(root, includedBinding, progressBar2, recyclerView2);
                                    Intrinsics.checkNotNullExpressionValue(root, "mBinding!!.root");
                                    return root;
                                }
                                // Reached when the root-level list is missing; the break below
                                // then reports this id.
                                i = R.id.rl_dj_play_list;
                            }
                            break missingView;
                        }
                        innerId = R.id.rl_dj_play_list;
                    } else {
                        innerId = com.applovin.mediation.adapters.facebook.R.id.progressBar;
                    }
                }
                // getResourceName turns the numeric id into its full resource name for the
                // message.
                String resourceName = findViewById.getResources().getResourceName(innerId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Views are taken from the binding only if onCreateView set it; otherwise progressBar
        // stays null and the check further down throws.
        RecyclerBinding recyclerBinding = this.binding;
        if (recyclerBinding != null) {
            if (this.isPortrait) {
                ProgressBar progressBar = recyclerBinding.progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar, "it.progressBar");
                this.progressBar = progressBar;
                RecyclerView recyclerView = recyclerBinding.recyclerView;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "it.rlDjPlayList");
                this.playList = recyclerView;
            } else {
                IncludedBinding includedBinding = recyclerBinding.includedBinding;
                // The landscape branch only asserts that these header views are non-null; none of
                // them is stored.
                Intrinsics.checkNotNullExpressionValue(includedBinding.header.ivHeaderBg, "it.landLayout.djHeader.ivHeaderBg");
                ProfileHeaderBinding profileHeaderBinding = includedBinding.header;
                Intrinsics.checkNotNullExpressionValue(profileHeaderBinding.tvFollowerCount, "it.landLayout.djHeader.tvFollowerCount");
                Intrinsics.checkNotNullExpressionValue(profileHeaderBinding.tvFollowingCount, "it.landLayout.djHeader.tvFollowingCount");
                Intrinsics.checkNotNullExpressionValue(profileHeaderBinding.tvProfileName, "it.landLayout.djHeader.tvProfileName");
                Intrinsics.checkNotNullExpressionValue(profileHeaderBinding.ivProfilePhoto, "it.landLayout.djHeader.ivProfilePhoto");
                Intrinsics.checkNotNullExpressionValue(profileHeaderBinding.llFollower, "it.landLayout.djHeader.llFollower");
                RecyclerView recyclerView2 = includedBinding.recyclerView;
                Intrinsics.checkNotNullExpressionValue(recyclerView2, "it.landLayout.rlDjPlayList");
                this.playList = recyclerView2;
                ProgressBar progressBar2 = includedBinding.progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar2, "it.landLayout.progressBar");
                this.progressBar = progressBar2;
            }
            RecyclerView recyclerView3 = this.playList;
            if (recyclerView3 != null) {
                // The layout manager is set before the adapter, on whichever list was chosen
                // above.
                recyclerView3.setLayoutManager(new LinearLayoutManager(requireContext()));
                RecyclerView recyclerView4 = this.playList;
                if (recyclerView4 != null) {
                    recyclerView4.setAdapter(this.adapter);
                    // The theme's background color is applied to the layout root, not to the list.
                    int backgroundColor = ThemeManager.getBackgroundColor(getActivity());
                    recyclerBinding.root.setBackgroundColor(backgroundColor);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("playList");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("playList");
                throw null;
            }
        }
        ProgressBar progressBar3 = this.progressBar;
        if (progressBar3 != null) {
            // 0 is View.VISIBLE; the bar is shown before the data request below.
            progressBar3.setVisibility(0);
            DJPageListViewModel mListViewModel = this.viewModel;
            if (mListViewModel != null) {
                // Observers are bound to the view's lifecycle, so they are removed when the view
                // is destroyed and a recreated view does not stack extra observers.
                mListViewModel.getListData().observe(getViewLifecycleOwner(), new SwitchObserver(this, 1));
                mListViewModel.getErrorThrowable().observe(getViewLifecycleOwner(), new ErrorToastObserver(this));
                DJPageListViewModel mListViewModel2 = this.viewModel;
                if (mListViewModel2 != null) {
                    // Requested after both observers are registered.
                    mListViewModel2.getData(this.djId);
                    RecyclerView recyclerView5 = this.playList;
                    if (recyclerView5 != null) {
                        // Added to the list that belongs to this view, once for each time the view
                        // is created.
                        recyclerView5.addOnScrollListener(new DjPageScrollListener(this));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("playList");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mListViewModel");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mListViewModel");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("progress");
            throw null;
        }
    }


}
