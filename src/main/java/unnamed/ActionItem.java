package unnamed;

/**
 * A list row that stands for one action of the page that shows it (ClickHandler3 kind 16): a tap
 * on the row asks its host to carry the action out.
 */
public class ActionItem {
    /** The page the row belongs to; it knows what the action does. */
    public final Host host;

    public ActionItem(Host host) {
        this.host = host;
    }

    /** The page behind an ActionItem. */
    public interface Host {
        /** Carries out the row's action. */
        void handleAction();
    }
}
