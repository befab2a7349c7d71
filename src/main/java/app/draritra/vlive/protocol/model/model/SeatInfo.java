/*
 * Pairs one Seat with one User in a single object.
 */
package app.draritra.vlive.protocol.model.model;

public class SeatInfo {
    public Seat seat;
    public User user;
}
