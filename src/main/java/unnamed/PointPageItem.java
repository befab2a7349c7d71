package unnamed;

/** One row of the point page: its type, icon, title, button (background and text) and hint. */
public class PointPageItem {
    public final int type;
    public final int iconRes;
    public final String title;
    public final int buttonRes;
    public final String buttonText;
    public final String message;

    public PointPageItem(int type, int iconRes, String title, int buttonRes, String buttonText) {
        this(type, iconRes, title, buttonRes, buttonText, null);
    }

    public PointPageItem(int type, int iconRes, String title, int buttonRes, String buttonText, String message) {
        this.type = type;
        this.iconRes = iconRes;
        this.title = title;
        this.buttonRes = buttonRes;
        this.buttonText = buttonText;
        this.message = message;
    }
}
