/*
 * User-state change response whose payload is a boolean result.
 */
package app.draritra.vlive.protocol.model.response;

public class ModifyUserStateResponse extends Response {
    public boolean data;
}
