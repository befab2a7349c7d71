/*
 * Generic response whose payload is a single long value.
 */
package app.draritra.vlive.protocol.model.response;

public class LongResponse extends Response {
    public long data;
}
