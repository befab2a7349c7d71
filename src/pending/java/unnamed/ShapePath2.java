/*
 * Describes one shape path by its name, index, owning ShapeValue and hidden flag. When asked for
 * content, it builds a PathContent from the host, the layer and itself.
 */
package unnamed;

public final class ShapePath2 implements ContentSpec {
    public final String name;
    public final int index;
    public final ShapeValue owner;
    public final boolean isHidden;

    public ShapePath2(String name, int index, ShapeValue owner, boolean isHidden) {
        this.name = name;
        this.index = index;
        this.owner = owner;
        this.isHidden = isHidden;
    }

    @Override
    public final String toString() {
        // The text holds only name and index; owner and isHidden are left out.
        return ComposeUtil.appendIntChar(new StringBuilder("ShapePath{name=").append(this.name).append(", index="), this.index, '}');
    }

    @Override
    public final ContentItem createContent(ContentHost host, AnimationComposition composition, ContentLayer layer) {
        // composition is not used here; PathContent receives the host, the layer and this spec.
        return new PathContent(host, layer, this);
    }
}
