package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import mb32r.musica.gratis.music.player.free.download.R;

/**
 * Refresh steps of the discover page (DiscoverFragment), by kind. 0: once the pull-to-refresh
 * layout is laid out it shows the spinner and the recommended artists are asked for (the saved
 * ones show meanwhile); 1: the artists came back, so the list shows them and the spinner stops.
 * Other screens, by kind (with an argument):
 * 17: the login of LoginHelper failed with an account error (the login flags are cleared already):
 * the user is told they were logged out, and the after-login step (the argument) runs once the
 * dialog is confirmed (at once when there is no screen to show it on);
 * 24: the podcast page (PodcastFragment) heard that the playing track changed (BusEvent 31, the
 * argument): its lists are drawn again, so the rows show what plays now.
 */
public final class RefreshRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public final Object argument;

    public RefreshRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
        this.argument = null;
    }

    public RefreshRunnable(int kind, Object target, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 17: {
                Context context = (Context) target;
                Runnable afterLogin = (Runnable) argument;
                if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
                    if (afterLogin != null) {
                        afterLogin.run();
                    }
                    return;
                }
                Dialog dialog = DialogFactory.createOkDialog(context, null,
                        context.getResources().getString(R.string.verification_error_and_logout_alert_message),
                        context.getResources().getString(R.string.dialog_continue), afterLogin);
                // Not cancelable, so the after-login step is not lost to a back press.
                dialog.setCancelable(false);
                dialog.show();
                return;
            }
            case 24: {
                PodcastFragment podcastFragment = (PodcastFragment) target;
                if (!podcastFragment.isAdded() || podcastFragment.pagerAdapter == null) {
                    return;
                }
                if (podcastFragment.pagerAdapter.listAdapter != null) {
                    podcastFragment.pagerAdapter.listAdapter.notifyDataSetChanged();
                }
                if (podcastFragment.pagerAdapter.featuredAdapter != null) {
                    podcastFragment.pagerAdapter.featuredAdapter.notifyDataSetChanged();
                }
                return;
            }
            default:
                break;
        }
        DiscoverFragment fragment = (DiscoverFragment) target;
        if (!fragment.isAdded() || fragment.adapter == null) {
            return;
        }
        switch (kind) {
            case 0:
                fragment.adapter.setItems(fragment.artistsViewModel.getItems());
                fragment.refreshLayout.setRefreshing(true);
                fragment.loadRecommendedArtists();
                return;
            default:
                fragment.adapter.setItems(fragment.artistsViewModel.getItems());
                fragment.refreshLayout.setRefreshing(false);
                fragment.isLoading = false;
        }
    }
}
