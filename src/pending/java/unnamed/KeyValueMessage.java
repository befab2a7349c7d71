/*
 * Defines a protobuf-lite message holding an int version (field 1) and a byte-data key value
 * (field 3), on the shaded GeneratedMessageLite runtime. A single default instance is made and
 * registered in the static block, and builders, parsing and the parser all begin from it. The
 * runtime calls q to get new instances, builders, the field layout, the default instance or a
 * parser made on first use. The key value is set only through the static setKeyValue, and the
 * version can only be reset to zero through clearVersion; getters read both back.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class KeyValueMessage extends GeneratedMessageLite<KeyValueMessage, KeyValueMessage.Builder> implements MessageLiteOrBuilder {
    /**
     * Field number 2 is not used here; the numbers jump from version to key value.
     */
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final KeyValueMessage DEFAULT_INSTANCE;
    private static volatile MessageParser<KeyValueMessage> PARSER;
    private int version_;
    /**
     * Starts as the empty value rather than null, so getKeyValue on a message that was never set
     * returns an empty value.
     */
    private CodedInput keyValue_ = CodedInput.EMPTY;

    public static final class Builder extends GeneratedMessageLite.Builder<KeyValueMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(KeyValueMessage.getDefaultInstance());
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
            return c;
        }
    }

    static {
        // The instance is built in a local and assigned before registering, so the registry and
        // DEFAULT_INSTANCE hold the same object.
        KeyValueMessage keyMessage = new KeyValueMessage();
        DEFAULT_INSTANCE = keyMessage;
        GeneratedMessageLite.registerDefaultInstance(KeyValueMessage.class, keyMessage);
    }

    public static void setKeyValue(KeyValueMessage keyMessage, CodedInput.ByteDataSource byteString) {
        // Called only for its side effect: it throws NullPointerException when keyMessage is null,
        // before any field is touched.
        keyMessage.getClass();
        keyMessage.keyValue_ = byteString;
    }

    @Override
    public final Object q(GeneratedMessageLite.MethodToInvoke method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyValueMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Names follow field-number order, version_ then keyValue_, and must match the
                // declared field names exactly.
                Object[] fieldNames = {"version_", "keyValue_"};
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", fieldNames);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Same double-checked locking as in a lazy singleton: read the volatile once,
                // recheck under the class lock, publish once.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (KeyValueMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            // There are no required fields, so initialization is always reported as done.
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static KeyValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Zero is the default value of an int field, so this returns the version to its unset state.
     */
    public static void clearVersion(KeyValueMessage keyMessage) {
        keyMessage.version_ = 0;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.p();
    }

    public static KeyValueMessage parseFrom(CodedInput byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.y(DEFAULT_INSTANCE, byteString, extensionRegistry);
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
