/*
 * Holds one shared FormatOptions.Options built from five empty strings.
 */
package unnamed;

public final class DefaultValues {
    public static final FormatOptions.Options DEFAULT_OPTIONS = FormatOptions.Options.of("", "", "", "", "");
}
