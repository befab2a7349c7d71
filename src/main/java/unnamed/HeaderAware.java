package unnamed;

/**
 * What ObservableScrollView and ObservableListView tell when a touch ends (setOnTouchEndListener):
 * the page's header follows the list (PageScrollCallback, which the views call directly). Written
 * from its callers (the first commit names it but does not hold it).
 */
public interface HeaderAware {
}
