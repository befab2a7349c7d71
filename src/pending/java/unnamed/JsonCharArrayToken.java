/*
 * Wraps a char array as a token by passing it straight to JsonTokenBase.
 */
package unnamed;

public final class JsonCharArrayToken extends JsonTokenBase {
    public JsonCharArrayToken(final char[] chars) {
        super(chars);
    }
}
