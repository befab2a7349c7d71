/*
 * Generic response whose payload is a single string value.
 */
package app.draritra.vlive.protocol.model.response;

public class StringResponse extends Response {
    public String data;
}
