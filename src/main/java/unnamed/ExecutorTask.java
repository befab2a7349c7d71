package unnamed;

import mb32r.musica.gratis.music.player.free.download.R;

/**
 * UI work posted by list pages and their request callbacks; the kind says which. Kinds of
 * PageFragment's bus handler (target the PageFragment): 21 redraws a carousel row (arg) after the
 * playlists changed (event 22); 22 handles the re-selection of the page's tab (event 31) as
 * PageFragment.refreshList does. 18 (CommentPostCallback, arg the posted reply) puts the reply into
 * its thread above the reply field; 23 (PodcastShowFragment2, arg its episodes) shows the loaded
 * show in the header, gives its share, followers, sponsor and follow taps and builds the tabs over the pager. Written for the build from its callers.
 */
public final class ExecutorTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ExecutorTask(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (kind) {
            case 21:
                if (arg instanceof CarouselItem && ((CarouselItem) arg).getAdapter() != null) {
                    ((CarouselItem) arg).getAdapter().notifyDataSetChanged();
                }
                ((PageFragment) target).refreshAdapter();
                return;
            case 22:
                ((PageFragment) target).refreshList();
                return;
            case 18: {
                CommentPostCallback post = (CommentPostCallback) target;
                post.adapter.items.add(post.commentField.getAdapterPosition(), (org.json.JSONObject) arg);
                post.adapter.notifyDataSetChanged();
                return;
            }
            case 23: {
                PodcastShowFragment2 show = (PodcastShowFragment2) target;
                show.progressBar.setVisibility(android.view.View.GONE);
                show.titleView.setText(show.title);
                show.publisherView.setText(show.publisher);
                show.episodeCountView.setText(String.valueOf(show.episodeCount));
                show.followerCountView.setText(String.valueOf(show.subscriberCount));
                show.viewPager.setAdapter(show.new PodcastPagerAdapter(show.getChildFragmentManager(), show.getActivity(), (java.util.ArrayList<ListItem>) arg));
                show.tabLayout.setupWithViewPager(show.viewPager);
                // the header's share, followers and sponsor (a show with a membership URL) taps
                show.shareButton.setOnClickListener(new RunnableClickListener(9, show, show.getActivity()));
                show.followerCountView.setOnClickListener(new SwitchClickListener(5, show, show.getActivity()));
                show.sponsorButton.setVisibility(show.membershipUrl.isEmpty() ? android.view.View.GONE : android.view.View.VISIBLE);
                show.sponsorButton.setOnClickListener(new ClickHandler2(2, show, show.getActivity()));
                // the follow button: its tag holds whether the show is followed (FollowClickListener3)
                android.widget.TextView followText = show.followButton.findViewById(R.id.follow_text);
                android.widget.ImageView followIcon = show.followButton.findViewById(R.id.follow_icon);
                show.followButton.setTag(show.isFollowed);
                followText.setText(show.isFollowed ? R.string.following : R.string.follow);
                followIcon.setVisibility(show.isFollowed ? android.view.View.GONE : android.view.View.VISIBLE);
                show.followButton.setOnClickListener(new FollowClickListener3(show, followText, show.getActivity(), followIcon));
                return;
            }
            default:
                return;
        }
    }
}
