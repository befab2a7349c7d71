/*
 * Create-room response whose payload is a single string value.
 */
package app.draritra.vlive.protocol.model.response;

public class CreateRoomResponse extends Response {
    public String data;
}
