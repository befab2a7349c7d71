/*
 * Prebuilt JsonReader option sets for the key "a" and four short keys.
 */
package unnamed;

public final class FieldKeys {

    public static final JsonReader.Options aKey = JsonReader.Options.of("a");
    public static final JsonReader.Options shortKeys = JsonReader.Options.of("fc", "sc", "sw", "t");
}
