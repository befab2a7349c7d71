/*
 * Lets one Runnable type carry several page updates: a case number and a MainPage are fixed at
 * construction, and run switches on the number to call into that page. Cases 0 to 7 each do their
 * own work and any other value falls to refreshPage. run does its work on whatever thread calls
 * it; within this class, a thread is started only by case 0's in-process branch, and only its
 * other branch goes through JobScheduler.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.os.PersistableBundle;
import android.view.View;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.services.DataSyncJobService;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MixerBoxUtils;

import mb32r.musica.gratis.music.player.free.download.R;

/**
 * Runs one of several deferred {@link MainPage} actions, selected by index.
 */
public final class MainPageAction implements Runnable {
    /**
     * Fixed per instance, so a given MainPageAction always performs the same case.
     */
    public final int action;
    public final MainPage page;

    @Override
    public final void run() {
        int action = this.action;
        MainPage page = this.page;
        switch (action) {
            case 0:
                {
                    MainPage activity = page;
                    int mainPageIDInt = MainPage.mainPageId;
                    if (!activity.shouldSyncInProcess()) {
                        MixerBoxUtils.trackEvent(activity, "BeforeLaunchSyncJobService", null);
                        // The string is the standard JOB_SCHEDULER_SERVICE name; scheduling with
                        // the fixed job id 1994 replaces any pending job with that id, and a zero
                        // override deadline lets the system start it without waiting.
                        JobScheduler jobScheduler = (JobScheduler) activity.getApplicationContext().getSystemService("jobscheduler");
                        ComponentName componentName = new ComponentName(activity, DataSyncJobService.class);
                        PersistableBundle persistableBundle = new PersistableBundle();
                        // The job service receives syncFromLite = 1 through its extras.
                        persistableBundle.putInt("syncFromLite", 1);
                        jobScheduler.schedule(new JobInfo.Builder(1994, componentName).setOverrideDeadline(0L).setExtras(persistableBundle).build());
                    } else {
                        MessageQueue messageQueue = MessageQueue.getInstance(activity);
                        // In-process path: the sync runs on a fresh thread, keeping it off the
                        // caller's thread.
                        new Thread(new SyncRunnable(messageQueue, true)).start();
                    }
                    return;
                }
            case 1:
                {
                    MainPage activity = page;
                    int mainPageIDInt = MainPage.mainPageId;
                    activity.showHiddenFragment(activity.fragmentNavigator.getCurrentFragment());
                    return;
                }
            case 2:
                {
                    MainPage activity = page;
                    int mainPageIDInt = MainPage.mainPageId;
                    activity.refreshPage();
                    activity.refreshState();
                    return;
                }
            case 3:
                {
                    // Relies on R.id.fragment being in the page's layout; a null result would
                    // throw at setVisibility.
                    View mainContainer = page.findViewById(R.id.fragment);
                    mainContainer.setVisibility(View.VISIBLE);
                    page.setLoadingVisible(false);
                    page.showView(mainContainer);
                    return;
                }
            case 4:
                {
                    MainPage activity = page;
                    int mainPageIDInt = MainPage.mainPageId;
                    activity.openLeaderboard(LeaderboardFragment.LeaderboardPage.LEADERBOARD_PAGE_NEW);
                    // Set only after openLeaderboard returns, so an exception there leaves the
                    // flag unchanged.
                    activity.leaderboardState.opened = true;
                    return;
                }
            case 5:
                {
                    MainPage page2 = page;
                    MixerBoxUtils.runMainPageUpdate(page2);
                    return;
                }
            case 6:
                {
                    MainPage activity = page;
                    int mainPageIDInt2 = MainPage.mainPageId;
                    // Builds the page's inner PendingTask and runs it at once on this thread
                    // rather than posting it.
                    activity.new PendingTask(activity).run();
                    return;
                }
            case 7:
                // The && means the page lookup and the cast run only when the current type is the
                // search result.
                if (page.currentFragmentType == AppUtils.FragmentType.FRAGMENT_SEARCH_RESULT && (page.pageNavigator.getCurrentFragment() instanceof SearchResultsFragment)) {
                    SearchResultsFragment searchResultsFragment = (SearchResultsFragment) page.pageNavigator.getCurrentFragment();
                    // Rows listed in itemViews are taken out of items and the list emptied before
                    // the reload; a null itemViews goes straight to the reload.
                    if (searchResultsFragment.itemViews != null) {
                        for (ListItem listItem : searchResultsFragment.itemViews) {
                            searchResultsFragment.items.remove(listItem);
                        }
                        searchResultsFragment.itemViews.clear();
                    }
                    searchResultsFragment.loadLocalMp3Section();
                    // The list draws the adapter's copy of the rows (setItems), which the reload above does not renew.
                    searchResultsFragment.adapter.setItems(searchResultsFragment.items);
                    return;
                }
                return;
            // Any value outside 0 to 7, negatives included, only refreshes the page.
            default:
                page.refreshPage();
                return;
        }
    }

    /**
     * i is the case number that run switches on.
     */
    public MainPageAction(int i, MainPage mainPage) {
        this.action = i;
        this.page = mainPage;
    }
}
