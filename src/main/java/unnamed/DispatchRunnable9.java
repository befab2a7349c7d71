/*
 * Runnable that refreshes a feed fragment when run; the type chosen at construction decides which
 * fragment kind the payload holds and how the flag is applied.
 */
package unnamed;


public final class DispatchRunnable9 implements Runnable {
    public final int type;
    public final boolean flag;
    public final Object payload;

    /**
     * payload must match type: 1 takes a SocialFeedCallback3, anything else a FeedCallback; a
     * mismatch throws ClassCastException.
     */
    public DispatchRunnable9(int type, Object payload, boolean flag) {
        this.type = type;
        this.payload = payload;
        this.flag = flag;
    }

    @Override
    public final void run() {
        int type = this.type;
        boolean flag = this.flag;
        Object payload = this.payload;
        // Type 1 passes flag to PostCommentsFragment.updateList; any other type treats the payload
        // as a FeedCallback2, repopulates only when flag is true, and shows items only while the
        // fragment is added.
        switch (type) {
            case 1:
                PostCommentsFragment.updateList(((SocialFeedCallback3) payload).fragment, flag);
                return;
            default:
                BaseFeedFragment fragment = ((BaseFeedFragment.FeedCallback2) payload).fragment;
                if (flag) {
                    fragment.populateItems();
                }
                if (fragment.isAdded()) {
                    fragment.showItems();
                }
        }
    }
}
