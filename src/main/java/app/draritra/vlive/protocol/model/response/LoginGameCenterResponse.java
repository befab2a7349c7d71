/*
 * Game Center login response that carries a status string as its body.
 */
package app.draritra.vlive.protocol.model.response;

public class LoginGameCenterResponse extends Response {
    public String status;
}
