package unnamed;

/**
 * The app's event on its EventBus: a type code and, for some types, the post it is about and a
 * count or other value. Written for the build from its senders and subscribers (the first commit
 * has no BusEvent; several callers post it through helpers named EventPoster, BaseEvent, BusHelper,
 * which are EventBus.getDefault().post(new BusEvent(type))).
 */
public class BusEvent {
    public final int type;
    public String postId;
    public int count;
    public Object payload;
    public Object data;
    public Object extra;
    public String itemId;

    public BusEvent(int type) {
        this.type = type;
    }

    public BusEvent(int type, String postId, int count) {
        this.type = type;
        this.postId = postId;
        this.count = count;
    }

    /** The link an event carries (DeepLinkHandler's refresh-user-info event; event 37: the link MainPage opens). */
    public String url;
    /** The episode guid an event is about (type 4: an episode's post changed). */
    public String guid;
    /** The feed item an event is about (type 1: a post was deleted, type 2: a post was edited). */
    public Object item;

    /** Whether the step the event reports succeeded (e.g. event 30, the account connect's end). */
    public boolean success;

    /** The track id carried by a feed event (type 31). */
    public int trackId;
    /** Whether what the event reports holds (event 36: the customize banner was bound and is shown). */
    public boolean flag;
}
