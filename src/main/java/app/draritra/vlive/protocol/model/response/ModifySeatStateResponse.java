/*
 * Seat-state change response whose payload is a boolean result.
 */
package app.draritra.vlive.protocol.model.response;

public class ModifySeatStateResponse extends Response {
    public boolean data;
}
