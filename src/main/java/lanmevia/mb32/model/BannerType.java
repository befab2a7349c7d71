/*
 * Two banner kinds, each carrying the lowercase string that getTypeStr returns.
 */
package lanmevia.mb32.model;

public enum BannerType {
    ORIGIN("origin"),
    SQUARE("square");

    private final String typeStr;

    private BannerType(String typeStr) {
        this.typeStr = typeStr;
    }

    public final String getTypeStr() {
        return typeStr;
    }
}
