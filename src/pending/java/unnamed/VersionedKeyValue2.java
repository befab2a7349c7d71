/*
 * Protobuf-lite message on the shaded GeneratedMessageLite runtime with two fields: version (field
 * 1) and keyValue (field 2). The runtime reaches this class through q, which makes new instances
 * and builders and supplies the field-name table, the shared default instance and a lazily created
 * parser. One default instance is created and registered in the static block, and both newBuilder
 * and parseFrom start from it. The static setKeyValue and clearVersion write fields directly.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class VersionedKeyValue2 extends GeneratedMessageLite<VersionedKeyValue2, VersionedKeyValue2.Builder> implements MessageLiteOrBuilder {
    private static final VersionedKeyValue2 DEFAULT_INSTANCE;
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    /**
     * Volatile so that the double-checked locking in q safely publishes the parser to other
     * threads.
     */
    private static volatile MessageParser<VersionedKeyValue2> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private CodedInput keyValue_;
    private int version_;

    public static final class Builder extends GeneratedMessageLite.Builder<VersionedKeyValue2, Builder> implements MessageLiteOrBuilder {
        /**
         * Each builder starts from the shared default instance.
         */
        public Builder() {
            super(VersionedKeyValue2.getDefaultInstance());
        }

        @Override
        public final GeneratedMessageLite build() {
            return i();
        }

        @Override
        public final GeneratedMessageLite f() {
            return j();
        }

        @Override
        public final GeneratedMessageLite g() {
            return this.c_3;
        }
    }

    static {
        DEFAULT_INSTANCE = new VersionedKeyValue2();
        // DEFAULT_INSTANCE must be assigned before it is registered and before any call to q that
        // returns or uses it.
        GeneratedMessageLite.registerDefaultInstance(VersionedKeyValue2.class, DEFAULT_INSTANCE);
    }

    public VersionedKeyValue2() {
        // Starts from CodedInput.d, so keyValue_ is never null unless setKeyValue stores null.
        this.keyValue_ = CodedInput.d;
    }

    public static void setKeyValue(VersionedKeyValue2 input, CodedInput.ByteDataSource byteDataSource) {
        input.keyValue_ = byteDataSource;
    }

    @Override
    public final Object q(GeneratedMessageLite.MethodToInvoke visitor) {
        switch (visitor) {
            case NEW_MUTABLE_INSTANCE:
                return new VersionedKeyValue2();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // The names must match the Java field names above, because the runtime finds those
                // fields by name.
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The parser is read once without the lock and again inside it, so only the first
                // caller creates it.
                MessageParser<VersionedKeyValue2> parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedKeyValue2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Every instance is reported as initialized, and a request to set that flag is
                // ignored by returning null.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            // Any other request is rejected.
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static VersionedKeyValue2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Sets version back to 0, the value a new instance starts with.
     */
    public static void clearVersion(VersionedKeyValue2 input) {
        input.version_ = 0;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.p();
    }

    /**
     * Parsing uses the default instance as the prototype for the result.
     */
    public static VersionedKeyValue2 parseFrom(CodedInput codedInput, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput, extensionRegistry);
    }

    public final CodedInput getKeyValue() {
        return this.keyValue_;
    }

    public final int getVersion() {
        return this.version_;
    }

    @Override
    public final GeneratedMessageLite.Builder a() {
        return B();
    }

    @Override
    public final GeneratedMessageLite.Builder d() {
        return x();
    }

    @Override
    public final GeneratedMessageLite g() {
        return s();
    }
}
