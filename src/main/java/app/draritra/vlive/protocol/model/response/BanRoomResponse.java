/*
 * Ban-room response whose payload is a single boolean result.
 */
package app.draritra.vlive.protocol.model.response;

public class BanRoomResponse extends Response {
    public boolean data;
}
