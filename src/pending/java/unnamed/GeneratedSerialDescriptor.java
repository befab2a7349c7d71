/*
 * Serial descriptor whose element descriptors are built by DescriptorsFactory on the first
 * getElementDescriptor call. Equality needs another Field of the same shared kind, with the same
 * serial name and equal type parameters. hashCode combines the serial name with the strings this
 * descriptor iterates, and toString joins those strings after the name inside parentheses.
 */
package unnamed;

public final class GeneratedSerialDescriptor extends SerialDescriptorImpl {
    public final SerialKind.Kinds kind = SerialKind.Kinds.INSTANCE;
    public final SynchronizedLazy elementDescriptors;

    public GeneratedSerialDescriptor(String serialName, final int elementsCount) {
        super(serialName, null, elementsCount);
        KotlinIntrinsics.checkNotNullParameter(serialName, "name");
        // Passing this lets the factory read elementNames when the value is first needed, not
        // during construction.
        this.elementDescriptors = LazyKt.lazy(new DescriptorsFactory(elementsCount, serialName, this));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof Field)) {
            return false;
        }
        Field serialDescriptor = (Field) obj;
        // The kind is compared by identity with the shared INSTANCE.
        if (serialDescriptor.getKind() != SerialKind.Kinds.INSTANCE) {
            return false;
        }
        if (!KotlinIntrinsics.areEqual(this.serialName, serialDescriptor.getSerialName())) {
            return false;
        }
        if (!KotlinIntrinsics.areEqual(CoroutineUtils.getTypeParameters(this), CoroutineUtils.getTypeParameters(serialDescriptor))) {
            return false;
        }
        return true;
    }

    @Override
    public final Field getElementDescriptor(int i) {
        // The first call builds the whole array. An index outside 0 to elementsCount-1 throws
        // ArrayIndexOutOfBoundsException.
        return ((Field[]) this.elementDescriptors.getValue())[i];
    }

    @Override
    public final int hashCode() {
        int hashCode = this.serialName.hashCode();
        StringSourceIterator stringSourceIterator = new StringSourceIterator(this);
        int i = 1;
        while (stringSourceIterator.hasNext()) {
            String next = (String) stringSourceIterator.next();
            // A null string counts as 0. With no strings, i stays 1 and the result is
            // nameHash*31+1.
            i = (i * 31) + (next != null ? next.hashCode() : 0);
        }
        return (hashCode * 31) + i;
    }

    @Override
    public final String toString() {
        // The iterated strings are joined with ", ", placed after a builder holding the name and
        // '(' and followed by ")".
        return CollectionUtils.joinToString(new StringSourceIterable(this), ", ", UiHelpers.appendStringChar(new StringBuilder(), this.serialName, '('), ")", null, 56);
    }

    @Override
    public final SerialKind getKind() {
        return this.kind;
    }
}
