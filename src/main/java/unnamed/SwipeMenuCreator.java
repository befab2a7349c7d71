package unnamed;

/** Fills the swipe menu of a row of the given view type (SwipeMenuListView). */
public interface SwipeMenuCreator {
    void createMenu(SwipeMenu menu, int viewType);
}
