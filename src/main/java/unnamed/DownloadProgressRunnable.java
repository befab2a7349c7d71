package unnamed;

/** Runs on the main thread after each chunk of an episode's download: the row's progress moves on. */
public final class DownloadProgressRunnable implements Runnable {
    public final PodcastEpisode episode;
    public final int kind;

    public DownloadProgressRunnable(PodcastEpisode episode, int kind) {
        this.episode = episode;
        this.kind = kind;
    }

    @Override
    public void run() {
        PodcastEpisode.EpisodeViewHolder holder = episode.holder;
        // Only a row still bound to this episode shows its progress.
        if (holder != null && episode.page.downloadingUrl.equals(episode.playbackUrl)) {
            holder.downloadProgressView.setProgress(episode.downloadProgress);
        }
    }
}
