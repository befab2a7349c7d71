package unnamed;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.text.CharacterIterator;
import java.util.List;

import kotlinx.serialization.SerializationException;

public abstract class DeleteListener implements ValueReader, PrimitiveReader {

    @Override
    public void reset() {

    }

    @Override
    public void reset2() {

    }

    @Override
    public abstract byte readByte();

    public Object decodeSerializableValue(KeyedQuery deserializer) {
        KotlinIntrinsics.checkNotNullParameter(deserializer, "deserializer");
        return deserializer.deserialize(this);
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public char readChar() { throwUntypedError(); throw null; }

    @Override
    public double readDouble() { throwUntypedError(); throw null; }

    @Override
    public boolean readBoolean() {throwUntypedError(); throw null; }

    @Override
    public float readFloat() { throwUntypedError(); throw null; }

    public abstract void reset3();

    @Override
    public abstract int size();

    @Override
    public abstract short readShort();

    public void throwUntypedError() {
        throw new SerializationException(
                ReflectionHolder.getOrCreateKotlinClass(getClass()) + " can't retrieve untyped values"
        );
    }

    @Override
    public String readString() {
        throwUntypedError();
        throw null;
    }

    public static void ensureInstantiable(Class<?> c) {
        String error = instantiationError(c);
        if (error != null) {
            throw new AssertionError("UnsafeAllocator is used for non-instantiable type: " + error);
        }
    }

    public static String instantiationError(Class<?> rawType) {
        int modifiers = rawType.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: " + rawType.getName();
        } else if (Modifier.isAbstract(modifiers)) {
            return "Abstract classes can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Class name: " + rawType.getName();
        } else {
            return null;
        }
    }

    public abstract void setListener(ChangeListener listener);

    public abstract KeyedQuery findDeserializer(String name, Filterable2 module);

    public abstract Object createInstance(Class typeClass) throws Exception;

    abstract public Schema createSerializer(Object obj, Filterable2 scopeTypeToken);

    abstract public ElementSerializer createDescriptorValue(Filterable2 scopeTypeToken, List fieldList);

    abstract public int scanText(CharacterIterator iterator,
                                 int limit,
                                 int[] offsets,
                                 int[] lengths,
                                 int count, int[] results);

    public abstract Object combine(Object a, Object b);

    @Override
    public abstract long readLong();

    @Override
    public int indexOf(DataSource3 enumDescriptor) {
        KotlinIntrinsics.checkNotNullParameter(enumDescriptor, "enumDescriptor");
        throwUntypedError();
        throw null;
    }

    @Override
    public float readFloat(DataSource3 descriptor, int index) {
        KotlinIntrinsics.checkNotNullParameter(descriptor, "descriptor");
        return readFloat();
    }

    @Override
    public byte readByte(DataSource3 descriptor, int index) {
        KotlinIntrinsics.checkNotNullParameter(descriptor, "descriptor");
        return readByte();
    }

    public abstract void writeBytes(int i, int i2, byte[] bytes) throws IOException;

    @Override
    public void endMessage(DataSource3 descriptor) {
        KotlinIntrinsics.checkNotNullParameter(descriptor, "descriptor");
    }

    @Override
    public ValueReader copyWith(DataSource3 descriptor) {
        KotlinIntrinsics.checkNotNullParameter(descriptor, "descriptor");
        return this;
    }

    @Override
    public PrimitiveReader resolve(DataSource3 descriptor) {
        KotlinIntrinsics.checkNotNullParameter(descriptor, "descriptor");
        return this;
    }

    @Override
    public ValueReader getChildReader(MessageInfo descriptor, int index) {
        KotlinIntrinsics.checkNotNullParameter(descriptor, "descriptor");
        return copyWith(descriptor.getElementDescriptor(index));
    }

    @Override
    public boolean readBoolean(DataSource3 descriptor, int index) {
        KotlinIntrinsics.checkNotNullParameter(descriptor, "descriptor");
        return readBoolean();
    }

    @Override
    public char readChar(DataSource3 descriptor, int index) {
        KotlinIntrinsics.checkNotNullParameter(descriptor, "descriptor");
        return readChar();
    }

    @Override
    public int readInt(DataSource3 descriptor, int i) {
        KotlinIntrinsics.checkNotNullParameter(descriptor, "descriptor");
        return size();
    }

    @Override
    public long readLong(DataSource3 descriptor, int i) {
        KotlinIntrinsics.checkNotNullParameter(descriptor, "descriptor");
        return readLong();
    }

    @Override
    public short readShort(DataSource3 descriptor, int index) {
        KotlinIntrinsics.checkNotNullParameter(descriptor, "descriptor");
        return readShort();
    }

    @Override
    public double readDouble(DataSource3 descriptor, int index) {
        KotlinIntrinsics.checkNotNullParameter(descriptor, "descriptor");
        return readDouble();
    }

    @Override
    public String readString(DataSource3 descriptor, int index) {
        KotlinIntrinsics.checkNotNullParameter(descriptor, "descriptor");
        return readString();
    }

    @Override
    public Object readObject(DataSource3 descriptor, int index, KeyedQuery deserializer, Object previousValue) {
        KotlinIntrinsics.checkNotNullParameter(descriptor, "descriptor");
        KotlinIntrinsics.checkNotNullParameter(deserializer, "deserializer");
        return decodeSerializableValue(deserializer);
    }
}
