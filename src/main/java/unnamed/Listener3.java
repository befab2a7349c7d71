package unnamed;

/**
 * A page whose scrolling drives the main page's collapsing bar (missing own class, written from
 * its implementations: FaqFragment, FaqArticleFragment, SocialPostFragment, RefreshHost). The main
 * page hands the page its scroll callback, and moves the content by the bar's offset.
 */
public interface Listener3 {

    /** Keeps the callback and attaches it to the page's scrolling view once that exists. */
    void onResult(PageScrollCallback scrollCallback);

    /** Scrolls the page's content by the given offset, upward for a positive one. */
    void onStatus(int scroll);
}
