package unnamed;

/**
 * Posted on the event bus when a row of the offline music page is tapped (SongItemClickListener),
 * before the row's songs page opens. It carries nothing: the tap itself is the news.
 */
public final class ItemClickEvent {
}
