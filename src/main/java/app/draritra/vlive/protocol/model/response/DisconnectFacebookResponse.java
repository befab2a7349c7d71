/*
 * Facebook unlink response that carries only the inherited code and message.
 */
package app.draritra.vlive.protocol.model.response;

public class DisconnectFacebookResponse extends Response {
}
