package unnamed;


import java.io.IOException;

/**
 * Dispatches on taskType; target is a VectorFragment in every case. Case 1 (VectorFragment's own
 * load) finishes the load only if the fragment is added; any other value (2: a failed
 * SearchResultsFragment search) calls onLoadFinished at once, added or not.
 */
public final class InstallationTask implements Runnable {
    public final int taskType;
    public final Object target;
    public final boolean force;

    @Override
    public final void run() {
        switch (taskType){
            case 1:{
                VectorFragment fragment = (VectorFragment) target;
                // A fragment that is not added gets no callback at all.
                if (fragment.isAdded()){
                    // When forced, the ad helper binds to the refresh layout only if this fragment
                    // is the shared view model's current one.
                    if (force && fragment.adHelper != null && fragment.sharedViewModel.getCurrentFragment() == fragment){
                        fragment.adHelper.snapToEdge(fragment.binding.swipeRefreshLayout);
                    }
                    fragment.onLoadFinished(force);
                }
                return;
            }
        }
        ((VectorFragment) target).onLoadFinished(force);
    }

    public InstallationTask(int taskType, Object target, boolean force) {
        this.taskType = taskType;
        this.target = target;
        this.force = force;
    }
}
