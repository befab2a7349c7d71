/*
 * Describes a seat by its number and a state that takes one of the four STATE_ values.
 */
package app.draritra.vlive.protocol.model.model;

public class Seat {
    public static final int STATE_OPEN = 0;
    public static final int STATE_TAKEN = 1;
    public static final int STATE_CLOSED = 2;
    public static final int STATE_TAKEN_LOCAL = 3;
    
    public int no;
    public int state;
}
