/*
 * Descriptor for a primitive kind: it has only a name and a kind, with no elements. It reports
 * zero elements, is neither inline nor nullable, and every element lookup throws
 * IllegalStateException.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.List;

public final class PrimitiveDescriptor implements Field {
    public final String serialName;
    public final PrimitiveKind kind;

    public PrimitiveDescriptor(String str, PrimitiveKind primitiveKind) {
        // Only kind is null-checked; serialName is stored as given.
        Intrinsics.checkNotNullParameter(primitiveKind, "kind");
        this.serialName = str;
        this.kind = primitiveKind;
    }

    @Override
    public final String getElementName(int i) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override
    public final List<Annotation> getElementAnnotations(int i) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override
    public final Field getElementDescriptor(int i) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override
    public final boolean isElementOptional(int i) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override
    public final int getElementsCount() {
        // With zero elements no index is valid, so the index-taking methods throw for any i,
        // including 0.
        return 0;
    }

    @Override
    public final List<Annotation> getAnnotations() {
        return EmptyListHolder.INSTANCE;
    }

    @Override
    public final String getSerialName() {
        return this.serialName;
    }

    @Override
    public final SerialKind getKind() {
        return this.kind;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final boolean isNullable() {
        return false;
    }

    @Override
    public final int getElementIndex(String str) {
        // The null check runs first, so a null name fails there rather than with
        // IllegalStateException.
        Intrinsics.checkNotNullParameter(str, "name");
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override
    public final String toString() {
        // The text starts with "PrimitiveDescriptor(" and is finished by the helper, which is
        // given the name and ')'.
        return WindowUtils.appendStringChar(new StringBuilder("PrimitiveDescriptor("), this.serialName, ')');
    }
}
