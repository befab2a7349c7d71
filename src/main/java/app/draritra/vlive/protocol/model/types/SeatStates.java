/*
 * Seat state codes, where empty is 0, normal is 1 and block is 2.
 */
package app.draritra.vlive.protocol.model.types;

public class SeatStates {
    public static final int EMPTY = 0;
    public static final int NORMAL = 1;
    public static final int BLOCK = 2;
}
