/*
 * Bundles many small one-shot actions, mostly UI updates, into one Runnable type so they can be
 * posted to a thread or a view. The constructor stores a target and an ID, and run casts the
 * target to the type that the ID expects and then performs that action. Each caller must therefore
 * pair an ID with a target of the matching type, or the cast throws ClassCastException when the
 * task runs. Any ID without its own case falls to the default and refreshes a SectionFragment.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.notifications.LocalNotificationService;
import lanmevia.mb32.onboarding.EmailVerificationLoginActivity;
import lanmevia.mb32.onboarding.OnBoardingActivity;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class TaskRunnable2 implements Runnable {
    /**
     * Chooses the case that run performs; the matching case shows the type the target must have.
     */
    public final int taskId;
    public final Object target;

    public TaskRunnable2(Object object, int taskId) {
        this.taskId = taskId;
        this.target = object;
    }

    @Override
    public void run() {
        int id = this.taskId;
        Object object = this.target;
        switch (id) {
            case 0: {
                InfoFragment infoFragment = ((InfoFragmentCallback) object).fragment;
                // Does nothing once the fragment is detached, since requireActivity would then
                // throw IllegalStateException.
                if (infoFragment.isAdded()) {
                    MyPageViewModel info = new ViewModelProvider(infoFragment.requireActivity()).get(MyPageViewModel.class);
                    // The adapter is named after the view model's current fragment name, or after
                    // this fragment's class name when that name is empty.
                    ItemAdapter infoAdapter = infoFragment.adapter = new ItemAdapter(info.getCurrentFragmentName().isEmpty() ? infoFragment.getClass().getName() : info.getCurrentFragmentName());
                    infoFragment.listView.setAdapter(infoAdapter);
                    infoFragment.adapter.setItems(infoFragment.items);
                    // Posting to the list view makes the follow-up task run after the adapter and
                    // items are set.
                    infoFragment.listView.post(new NotifyRunnable(infoFragment, 12));
                }
                return;
            }
            case 1: {
                PodcastDiscoverCallback discoverCallback = (PodcastDiscoverCallback) object;
                discoverCallback.listener.progressBar.setVisibility(View.GONE);
                return;
            }
            case 2: {
                RadioPlaylistCallback playlistCallback = (RadioPlaylistCallback) object;
                // The host activity is cast to MainPage, so this case only works when MainPage
                // holds the fragment.
                Fragment playlistFragment = playlistCallback.fragment;
                ((MainPage) playlistFragment.getActivity()).setProgressVisible(false);
                MixerBoxUtils.showToastMessage(playlistFragment.getActivity(), playlistFragment.getActivity().getResources().getString(R.string.try_again_later), 0);
                return;
            }
            case 3:
                ((RelatedUsersCallback) object).fragment.emptyView.setVisibility(View.GONE);
                return;
            case 4: {
                SwipeHolder swipeHolder = (SwipeHolder) object;
                SectionFragment sectionFragment = swipeHolder.section;
                sectionFragment.adapter.setItems(sectionFragment.items);
                return;
            }
            case 5: {
                SongFragment fragment = (SongFragment) object;
                fragment.swipeRefreshLayout.setEnabled(true);
                fragment.swipeRefreshLayout.setRefreshing(true);
                return;
            }
            case 6: {
                VectorFragment vectorFragment = (VectorFragment) object;
                vectorFragment.adapter.setItems(vectorFragment.items);
                return;
            }
            case 7: {
                LocalNotificationService localNotificationService = (LocalNotificationService) object;
                localNotificationService.releaseAndStop();
                return;
            }
            case 8: {
                EmailVerificationLoginActivity emailVerificationLoginActivity = (EmailVerificationLoginActivity) object;
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("action", "confirm");
                } catch (Exception e) {
                }
                // Tracks the confirm action under emailAuthDialog before the dialog is dismissed
                // and the activity finished.
                MixerBoxUtils.trackEvent(emailVerificationLoginActivity, "emailAuthDialog", jSONObject);
                // The loading dialog is dismissed before finish so that it does not outlive its
                // activity's window.
                emailVerificationLoginActivity.loadingDialog.dismiss();
                emailVerificationLoginActivity.finish();
                return;
            }
            case 9: {
                OnBoardingActivity onBoardingActivity = (OnBoardingActivity) object;
                onBoardingActivity.binding.skipButton.setVisibility(View.VISIBLE);
                return;
            }
            case 10: {
                OnboardingHelper.ShowcaseSequence controller = (OnboardingHelper.ShowcaseSequence) object;
                controller.showNext();
                return;
            }
            case 11: {
                CommentsFragment commentsFragment = (CommentsFragment) object;
                LoadMoreItem loadMoreItem = commentsFragment.loadMoreItem;
                // loadMoreItem can be null, so the loading state is shown only when a load-more
                // row exists.
                if (loadMoreItem != null) {
                    loadMoreItem.showLoading();
                }
                // 4 is View.INVISIBLE, so the progress view is hidden but keeps its layout space.
                commentsFragment.progressView.setVisibility(4);
                commentsFragment.adapter.setItems(commentsFragment.items);
                return;
            }
            // Cases 12 and 13 delegate to static helpers on the callback classes.
            case 12:
                MainPageCallback2.invokeFailureAction((MainPageCallback2) object);
                return;
            case 13:
                CreatePostCallback.runFailureUi((CreatePostCallback) object);
                return;
            case 14: {
                SocialFeedCallback2 socialFeedCallback2 = (SocialFeedCallback2) object;
                // The fragment's mainPage field serves as the Context for both the toast string
                // and its display.
                Context context = socialFeedCallback2.fragment.mainPage;
                MixerBoxUtils.showToastMessage(context, context.getString(R.string.try_again_later), 1);
                return;
            }
            case 15:
                ((BaseFeedFragment) object).refreshLayout.setRefreshing(false);
                return;
            case 16:
                ((DeleteListener) object).reset3();
                return;
            // Reached by every ID above 16 and by any negative ID.
            default:
                ((SectionFragment) object).refreshList();
                return;
        }
    }
}
