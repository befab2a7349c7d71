package unnamed;

/**
 * What ObservableScrollView tells about its scroll (setSimpleOnScrollListener): the page's header
 * follows the scroll (PageScrollCallback, which the view calls directly). Written from its callers
 * (the first commit names it but does not hold it).
 */
public interface ScrollAware {
}
