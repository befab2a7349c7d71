/*
 * Ban-user response with no payload beyond the inherited code and message.
 */
package app.draritra.vlive.protocol.model.response;

public class BanUserResponse extends Response {
}
