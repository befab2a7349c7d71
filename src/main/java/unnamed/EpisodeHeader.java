package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import mb32r.musica.gratis.music.player.free.download.R;

/**
 * The header of an episode's comments page (EpisodeCommentsFragment; missing own class, written
 * from its caller): the sponsor banner (shown for sponsor-only episodes) and the "add a comment"
 * box. One shared instance: each page that shows it binds its own views (bind) and then sets the
 * episode, its post and the banner state. A tap on the box opens the comment field
 * (CommentFieldManager) for that episode's post.
 */
public final class EpisodeHeader {
    public static EpisodeHeader instance;

    public Context context;
    public View container;
    public View sponsorLayout;
    public View sponsorContent;
    public TextView sponsorTitle;
    public View inputBackground;
    public TextView inputHint;

    public PodcastEpisode episode;
    public String postId = "";
    public boolean showSponsorBanner = false;

    public static EpisodeHeader getInstance() {
        if (instance == null) {
            instance = new EpisodeHeader();
        }
        return instance;
    }

    /** Takes the header views of a page's layout (fragment_episode) as the ones shown now. */
    public final void bind(Context context, View root) {
        this.context = context;
        this.container = root.findViewById(R.id.episode_header);
        this.sponsorLayout = root.findViewById(R.id.episode_header_sponsor_layout);
        this.sponsorContent = root.findViewById(R.id.episode_header_sponsor_content);
        this.sponsorTitle = root.findViewById(R.id.episode_header_sponsor_title);
        this.inputBackground = root.findViewById(R.id.episode_header_input_background);
        this.inputHint = root.findViewById(R.id.episode_header_input_hint);
        this.inputBackground.setOnClickListener(v -> openCommentField());
    }

    /**
     * Shows (true) or hides the header; while shown the box carries the comment hint and the
     * sponsor banner follows showSponsorBanner.
     */
    public final void updateViews(boolean visible) {
        if (container == null) {
            return;
        }
        container.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (!visible) {
            return;
        }
        inputHint.setText(context.getResources().getString(R.string.Podcast_episode_comment_box));
        int bannerVisibility = showSponsorBanner ? View.VISIBLE : View.GONE;
        sponsorLayout.setVisibility(bannerVisibility);
        sponsorContent.setVisibility(bannerVisibility);
    }

    /** The shared comment field takes this episode's post and shows (once it is bound to the page). */
    public final void openCommentField() {
        CommentFieldManager field = CommentFieldManager.getInstance();
        if (field.mCommentFieldView == null || episode == null) {
            return;
        }
        field.mPodcastEpisode = episode;
        field.mPostId = postId;
        field.mIsSponsor = showSponsorBanner;
        field.pendingShow = true;
        field.setVisible(true);
    }
}
