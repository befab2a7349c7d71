/*
 * Instagram unlink response that carries only the inherited code and message.
 */
package app.draritra.vlive.protocol.model.response;

public class DisconnectInstagramResponse extends Response {
}
