/*
 * Holds one shared NameOptions for the field names nm, mm and hd.
 */
package unnamed;

public final class JsonOptions {
    public static final JsonStreamReader.NameOptions nameOptions = JsonStreamReader.NameOptions.of("nm", "mm", "hd");
}
