/*
 * Prebuilt JsonKeyReader option set for the five keys nm, p, s, hd and d.
 */
package unnamed;

public final class SongKeys {
    public static final JsonKeyReader.Options KEYS = JsonKeyReader.Options.of("nm", "p", "s", "hd", "d");
}
