/*
 * Generic response whose payload is a single boolean value.
 */
package app.draritra.vlive.protocol.model.response;

public class BooleanResponse extends Response {
    public boolean data;
}
