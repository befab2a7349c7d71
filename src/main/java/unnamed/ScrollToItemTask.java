package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * Prepares playback and scrolls to the matched GUID row without clicking it. The episode itself is
 * resolved later by the GUID mapping request.
 */
public final class ScrollToItemTask implements Runnable {
    public final int index;
    public final PodcastShowFragment fragment;
    public final Context activityContext;

    @Override
    public final void run() {
        ((MainPage) activityContext).prepareEpisodePlayback();
        int y = MixerBoxUtils.getActionBarHeight(activityContext);
        fragment.listView.smoothScrollToPositionFromTop(index, y);
    }

    public ScrollToItemTask(int i, FragmentActivity fa, PodcastShowFragment podcastShowFragment){
        fragment = podcastShowFragment;
        activityContext = fa;
        index = i;
    }
}
