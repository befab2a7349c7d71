/*
 * Holds mutable style options: colors, counts, a selected color and sizing values, with an item
 * list that starts out empty.
 */
package unnamed;

import androidx.annotation.ColorInt;

import java.util.ArrayList;

public final class StyleSettings {
    public StyleResource style;

    @ColorInt
    public int[] colors;
    public int count;
    public int offset;
    public final ArrayList items;

    @ColorInt
    public int selectedColor;
    public boolean enabled;
    public int cornerRadius;
    public int spacing;
    public int ringSize;
    public int strokeWidth;

    public StyleSettings() {
        // colors starts null rather than empty, so readers must check it before use.
        this.colors = null;
        this.count = 0;
        this.offset = 0;
        this.items = new ArrayList();
    }
}
