/*
 * Seat interaction codes 1 to 8, each distinct: owner and audience forms of invite or apply,
 * reject and accept, plus owner force-leave and host leave.
 */
package app.draritra.vlive.protocol.model.types;

public class SeatInteraction {
    public static final int OWNER_INVITE = 1;
    public static final int AUDIENCE_APPLY = 2;
    public static final int OWNER_REJECT = 3;
    public static final int AUDIENCE_REJECT = 4;
    public static final int OWNER_ACCEPT = 5;
    public static final int AUDIENCE_ACCEPT = 6;
    public static final int OWNER_FORCE_LEAVE = 7;
    public static final int HOST_LEAVE = 8;
}
