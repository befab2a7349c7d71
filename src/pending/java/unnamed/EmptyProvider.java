/*
 * Serializer for SerializedValue that adds nothing beyond its interface.
 */
package unnamed;

public final class EmptyProvider
implements ElementSerializer<SerializedValue> {
}
