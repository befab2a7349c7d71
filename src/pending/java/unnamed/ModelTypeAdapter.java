/*
 * Fixes SerializableKeyManager's type arguments; the constructor only forwards the class.
 */
package unnamed;

public final class ModelTypeAdapter extends SerializableKeyManager<DeleteListener, KeyFormatProto> {
    public ModelTypeAdapter(Class cls) {
        super(cls);
    }
}
