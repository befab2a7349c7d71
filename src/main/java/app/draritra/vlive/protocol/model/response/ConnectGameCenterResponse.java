/*
 * Game Center connect response that carries a status string as its body.
 */
package app.draritra.vlive.protocol.model.response;

public class ConnectGameCenterResponse extends Response {
    public String status;
}
