/*
 * Carries which user field is being edited, as one of the TYPE constants; the constructor stores
 * any int without checking it.
 */
package app.draritra.vlive.events;

public class EditUserEvent {

    public static final int TYPE_UNKNOWN = -1;
    public static final int TYPE_NAME = 1;
    public static final int TYPE_AVATAR = 2;
    public static final int TYPE_DESCRIPTION = 3;
    private int type;

    public EditUserEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
