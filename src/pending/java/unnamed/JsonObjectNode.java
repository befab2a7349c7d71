/*
 * JSON object node that keeps named children in an ArrayMap2. Equality and hashing depend only on
 * that map, so two objects with equal children are equal.
 */
package unnamed;

public final class JsonObjectNode extends JsonTreeNode {
    
    public final ArrayMap2<String, JsonTreeNode> children = new ArrayMap2<>();
    public JsonObjectNode() {
    }

    @Override
    public boolean equals(Object obj) {
        return (obj == this) || ((obj instanceof JsonObjectNode) && ((JsonObjectNode) obj).children.equals(children));
    }

    @Override
    public int hashCode() {
        return children.hashCode();
    }
}
