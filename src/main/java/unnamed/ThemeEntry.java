/*
 * Theme list entry whose kind records which constructor built it: 1 for a named entry with a
 * selection flag, 2 for an empty one.
 */
package unnamed;

public final class ThemeEntry {
    public String name;

    public boolean selected;
    public final int kind;

    public ThemeEntry(String name, boolean selected) {
        kind = 1;
        this.name = name;
        this.selected = selected;
    }

    public ThemeEntry() {
        kind = 2;
    }
}
