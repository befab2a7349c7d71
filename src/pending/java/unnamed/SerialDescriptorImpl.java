/*
 * Descriptor for a class serialized by a generated serializer. A fixed number of elements is
 * registered in order through addElement, which fills names and optional flags and, after the last
 * one, builds the name-to-index map. Child descriptors, type-parameter descriptors and the hash
 * code are computed lazily from the attached serializer on first use. Equality compares serial
 * name, type parameters, element count and each element's serial name and kind, so element names
 * and optional flags do not affect it.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SerialDescriptorImpl implements Field, SerialNamesHolder {
    public final String serialName;
    public final GeneratedSerializer<?> serializer;
    public final int elementCount;
    /**
     * Index of the last added element. It starts at -1 so the first addElement writes slot 0.
     */
    public int elementIndex;
    /**
     * Each slot reads [UNINITIALIZED] until addElement fills it.
     */
    public final String[] elementNames;
    /**
     * Null slots are reported as an empty list by getElementAnnotations.
     */
    public final List<Annotation>[] elementAnnotations;
    public final boolean[] elementOptional;
    /**
     * Empty until the last element is added, so lookups made earlier find no name.
     */
    public Map<String, Integer> indices;
    public final Lazy childSerializers$delegate;
    public final Lazy typeParameters$delegate;
    public final Lazy hashCodeCache$delegate;

    public SerialDescriptorImpl(String serialName, GeneratedSerializer<?> serializer, int elementsCount) {
        Intrinsics.checkNotNullParameter(serialName, "serialName");
        this.serialName = serialName;
        this.serializer = serializer;
        this.elementCount = elementsCount;
        this.elementIndex = -1;
        String[] names = new String[elementsCount];
        for (int i = 0; i < elementsCount; i++) {
            names[i] = "[UNINITIALIZED]";
        }
        this.elementNames = names;
        int count = this.elementCount;
        this.elementAnnotations = new List[count];
        this.elementOptional = new boolean[count];
        this.indices = EmptyMap.INSTANCE;
        // With PUBLICATION, threads racing on first access may each run an initializer, but all of
        // them see the first value stored.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        final class ChildSerializersLambda extends Lambda<KSerializer<?>[]> implements Function0<KSerializer<?>[]> {
            @Override
            public final KSerializer<?>[] invoke() {
                GeneratedSerializer<?> serializer = SerialDescriptorImpl.this.serializer;
                KSerializer[] serializers;
                if (serializer != null) {
                    serializers = serializer.childSerializers();
                    if (serializers != null) {
                        return serializers;
                    }
                }
                // Used when there is no serializer or it returns null, so the lazy value itself is
                // never null.
                serializers = InternalSerializers.EMPTY;
                return serializers;
            }

            public ChildSerializersLambda() {
                super(0);
            }
        }
        this.childSerializers$delegate = LazyKt.lazy(mode, new ChildSerializersLambda());
        final class TypeParametersLambda extends Lambda<Field[]> implements Function0<Field[]> {
            @Override
            public final Field[] invoke() {
                GeneratedSerializer<?> serializer = SerialDescriptorImpl.this.serializer;
                KSerializer[] serializers;
                ArrayList descriptors;
                // With no serializer, or a null array of type-parameter serializers, compactArray
                // receives null instead of a list.
                if (serializer != null && (serializers = serializer.typeParametersSerializers()) != null) {
                    descriptors = new ArrayList<>(serializers.length);
                    for (KSerializer typeSerializer : serializers) {
                        descriptors.add(typeSerializer.getDescriptor());
                    }
                } else {
                    descriptors = null;
                }
                return CoroutineUtils.compactArray(descriptors);
            }

            public TypeParametersLambda() {
                super(0);
            }
        }
        this.typeParameters$delegate = LazyKt.lazy(mode, new TypeParametersLambda());
        final class HashCodeLambda extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                SerialDescriptorImpl descriptor = SerialDescriptorImpl.this;
                // The hash depends on the type parameters, so computing it also forces that lazy
                // value.
                return KotlinSupport.hashCodeImpl(descriptor, (Field[]) descriptor.typeParameters$delegate.getValue());
            }

            public HashCodeLambda() {
                super(0);
            }
        }
        this.hashCodeCache$delegate = LazyKt.lazy(mode, new HashCodeLambda());
    }

    @Override
    public final int getElementIndex(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        Integer index = this.indices.get(name);
        // Unknown names give -3, and so do all names until the last element has been added.
        return index != null ? index.intValue() : -3;
    }

    @Override
    public boolean equals(Object other) {
        // The same instance is equal without any further checks.
        if (this != other) {
            // Other descriptor types are never equal, even with the same serial name and elements.
            if (!(other instanceof SerialDescriptorImpl)) {
                return false;
            }
            Field otherField = (Field) other;
            if (!Intrinsics.areEqual(this.serialName, otherField.getSerialName())) {
                return false;
            }
            SerialDescriptorImpl otherDescriptor = (SerialDescriptorImpl) other;
            if (!Arrays.equals((Field[]) this.typeParameters$delegate.getValue(), (Field[]) otherDescriptor.typeParameters$delegate.getValue())) {
                return false;
            }
            int count = this.elementCount;
            if (count != otherField.getElementsCount()) {
                return false;
            }
            for (int i = 0; i < count; i++) {
                // Elements are compared by position through their descriptors. This forces the
                // child serializers of both sides, and it stops at the first mismatch.
                if (!Intrinsics.areEqual(this.getElementDescriptor(i).getSerialName(), otherField.getElementDescriptor(i).getSerialName())
                        || !Intrinsics.areEqual(this.getElementDescriptor(i).getKind(), otherField.getElementDescriptor(i).getKind())) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final String getElementName(int index) {
        return this.elementNames[index];
    }

    @Override
    public final List<Annotation> getElementAnnotations(int index) {
        List<Annotation> annotations = this.elementAnnotations[index];
        return annotations == null ? EmptyList.INSTANCE : annotations;
    }

    @Override
    public Field getElementDescriptor(int index) {
        // Resolves the child serializers on first call and returns the descriptor at that index;
        // an index outside that array throws.
        return ((KSerializer[]) this.childSerializers$delegate.getValue())[index].getDescriptor();
    }

    @Override
    public final boolean isElementOptional(int index) {
        return this.elementOptional[index];
    }

    /**
     * Must be called once per element, in order. A call beyond elementCount runs past the arrays
     * and throws. Each call resets the slot's annotations to null. With elementCount 2, adding a
     * then b writes index 0 and then index 1; because 1 == 2 - 1, the second call builds {a=0,
     * b=1}. Duplicate names map to their last index. With elementCount 0 the map is never built.
     */
    public final void addElement(String name, boolean isOptional) {
        Intrinsics.checkNotNullParameter(name, "name");
        int index = this.elementIndex + 1;
        this.elementIndex = index;
        String[] names = this.elementNames;
        names[index] = name;
        this.elementOptional[index] = isOptional;
        this.elementAnnotations[index] = null;
        if (index == this.elementCount - 1) {
            HashMap<String, Integer> map = new HashMap<>();
            int length = names.length;
            for (int i = 0; i < length; i++) {
                map.put(names[i], i);
            }
            this.indices = map;
        }
    }

    @Override
    public String toString() {
        final class ElementToStringLambda extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                int index = ((Number) o).intValue();
                SerialDescriptorImpl descriptor = SerialDescriptorImpl.this;
                return descriptor.elementNames[index] + ": " + descriptor.getElementDescriptor(index).getSerialName();
            }

            public ElementToStringLambda() {
                super(1);
            }
        }
        // Joins the indices 0 until elementCount as name: element serial name inside
        // serialName(...). For example, elements a and b with descriptors named A and B give
        // Foo(a: A, b: B).
        return CollectionUtils.joinToString(CoroutineUtils.until(0, this.elementCount), ", ",
                StringAppender.appendChar(new StringBuilder(), this.serialName, '('), ")", new ElementToStringLambda(), 24);
    }

    @Override
    public final Set<String> getElementNames() {
        // Taken from the index map, so the set is empty until the last element has been added.
        return this.indices.keySet();
    }

    @Override
    public final boolean isNullable() {
        return false;
    }

    @Override
    public SerialKind getKind() {
        // Always reports a class structure, whatever the elements are; subclasses may override it.
        return StructureKind.CLASS.INSTANCE;
    }

    @Override
    public final int getElementsCount() {
        return this.elementCount;
    }

    @Override
    public final List<Annotation> getAnnotations() {
        return EmptyList.INSTANCE;
    }

    @Override
    public int hashCode() {
        // Unboxes the lazily cached hash, which is computed once and then reused by every call.
        return ((Number) this.hashCodeCache$delegate.getValue()).intValue();
    }

    @Override
    public final String getSerialName() {
        return this.serialName;
    }

    @Override
    public boolean isInline() {
        return false;
    }
}
