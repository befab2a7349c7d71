/*
 * Serializes a collection as one structure whose elements are each written with the shared element
 * serializer. When reading, it decodes elements by index and passes them to insertElement to add
 * to a builder.
 */
package unnamed;

import java.util.Iterator;

public abstract class CollectionSerializer2<Element, Collection, Builder> extends CollectionSerializer<Element, Collection, Builder> {
    public final ElementSerializer<Element> elementSerializer;

    @Override
    public void readElement(PrimitiveReader primitiveReader, int i, Builder serializable, boolean checkIndex) {
        // checkIndex is not used. Each decoded element goes to insertElement at its index i.
        insertElement(i, serializable, primitiveReader.readObject(getDescriptor(), i, this.elementSerializer, null));
    }

    public abstract void insertElement(int i, Object serializable, Object element);

    @Override
    public void serialize(Encoder2 encoder2, Collection collecEtion) {
        KotlinIntrinsics.checkNotNullParameter(encoder2, "encoder");
        int size = size(collecEtion);
        DataSource3 descriptor = getDescriptor();
        FieldWriter t = encoder2.beginStructure(descriptor);
        Iterator<Element> iterator = iterator(collecEtion);
        // The loop is bounded by size and not by hasNext, so if size is larger than the iterator's
        // element count, next throws.
        for (int i = 0; i < size; i++) {
            DataSource3 descriptor2 = getDescriptor();
            Element next = iterator.next();
            t.writeMessage(descriptor2, i, elementSerializer, next);
        }
        // This closes the structure opened above with the same descriptor.
        t.endMessage(descriptor);
    }

    public CollectionSerializer2(ElementSerializer elementSerializer) {
        this.elementSerializer = elementSerializer;
    }
}
