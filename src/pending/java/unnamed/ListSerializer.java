/*
 * Adapts ArrayList to the collection serializer base. Decoding starts from an empty list made by
 * newBuilder, elements are placed with insertElement, and toList returns the built list as it is.
 */
package unnamed;

import java.util.ArrayList;

public final class ListSerializer<E> extends CollectionAdapter {
    public final ListDescriptor descriptor;

    public ListSerializer(final ElementSerializer elementSerializer) {
        super(elementSerializer);
        NullChecks.checkNotNullParameter(elementSerializer, "element");
        // The list descriptor wraps the element serializer's descriptor, so it also describes the
        // element type.
        this.descriptor = new ListDescriptor(elementSerializer.getDescriptor());
    }

    @Override
    public final int sizeOf(final Object o) {
        final ArrayList list = (ArrayList)o;
        NullChecks.checkNotNullParameter(list, "<this>");
        return list.size();
    }

    @Override
    public final Object unwrap(final Object o) {
        NullChecks.checkNotNullParameter(null, "<this>");
        throw null;
    }

    @Override
    public final Object toList(final Object o) {
        final ArrayList list = (ArrayList)o;
        NullChecks.checkNotNullParameter(list, "<this>");
        return list;
    }

    @Override
    public final void insertElement(final int index, final Object o, final Object o2) {
        final ArrayList list = (ArrayList)o;
        NullChecks.checkNotNullParameter(list, "<this>");
        // add at an index shifts later elements right; the index must lie between 0 and the
        // current size, or add throws.
        list.add(index, o2);
    }

    @Override
    public final Object newBuilder() {
        return new ArrayList<>();
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return this.descriptor;
    }
}
