package unnamed;

/** One row of the individual page's menu: its type (the row's action), icon and title. */
public class IndividualPageItem {
    public final int type;
    public final int iconRes;
    public final String title;

    public IndividualPageItem(int type, int iconRes, String title) {
        this.type = type;
        this.iconRes = iconRes;
        this.title = title;
    }
}
