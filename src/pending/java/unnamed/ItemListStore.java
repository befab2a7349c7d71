/*
 * Binds BaseSerializableModel to TokenBufferGenerator and adds no members of its own.
 */
package unnamed;

public final class ItemListStore extends BaseSerializableModel<TokenBufferGenerator> {
}
