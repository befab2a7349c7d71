/*
 * Carries the title, message, button ids and callbacks for one dialog, together with a seat
 * number, user details and a flag marking an invitation.
 */
package app.draritra.vlive.protocol.model.model;

public class DialogInfo {
    public int seatId;

    public String title;
    public String message;

    public int positiveButtonId;
    public int negativeButtonId;

    public Runnable positiveRunnable;
    public Runnable negativeRunnable;

    public String userId;
    public String userName;
    public String avatar;

    public boolean isInvitation;

}
