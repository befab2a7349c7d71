/*
 * Edit-user response whose payload is a single boolean result.
 */
package app.draritra.vlive.protocol.model.response;

public class EditUserResponse extends Response {
    public boolean data;
}
