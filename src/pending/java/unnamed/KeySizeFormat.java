/*
 * Defines a protobuf-lite message with two int fields, version (field 1) and key size (field 2),
 * on the shaded GeneratedMessageLite runtime. One default instance is made and registered when the
 * class loads, and newBuilder, parseFrom and the parser all start from it. The runtime reaches the
 * message through q, which returns a fresh instance, a builder, the field layout, the default
 * instance or a parser made on first use.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class KeySizeFormat extends GeneratedMessageLite<KeySizeFormat, KeySizeFormat.Builder> implements MessageLiteOrBuilder {
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * Volatile so that a parser published under the class lock in q is seen fully built by threads
     * that read it without the lock.
     */
    private static volatile MessageParser<KeySizeFormat> PARSER;
    private int keySize_;
    private int version_;
    /**
     * Static initializers run in text order, so this instance exists before the static block below
     * registers it.
     */
    private static final KeySizeFormat DEFAULT_INSTANCE = new KeySizeFormat();

    public static final class Builder extends GeneratedMessageLite.Builder<KeySizeFormat, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(KeySizeFormat.getDefaultInstance());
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
            return c_3;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(KeySizeFormat.class, DEFAULT_INSTANCE);
    }

    public static KeySizeFormat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Writes the field directly with no range check, so any int, including zero or a negative
     * value, is stored.
     */
    public static void setKeySize(KeySizeFormat keyMessage, int keySize) {
        keyMessage.keySize_ = keySize;
    }

    public static Builder newBuilder() {
        return (Builder) ((GeneratedMessageLite.Builder) DEFAULT_INSTANCE.createBuilder());
    }

    public static KeySizeFormat parseFrom(CodedInput codedInput, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (KeySizeFormat) GeneratedMessageLite.y(DEFAULT_INSTANCE, codedInput, extensionRegistry);
    }

    public final int getKeySize() {
        return this.keySize_;
    }

    @Override
    public final Object q(GeneratedMessageLite.MethodToInvoke methodToInvoke) {
        switch (methodToInvoke) {
            // The message has no required fields, so it always reports itself initialized.
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case NEW_MUTABLE_INSTANCE:
                return new KeySizeFormat();
            case BUILD_MESSAGE_INFO:
                // The names are listed in field-number order, version_ then keySize_, and must
                // match the declared fields exactly.
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "keySize_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the volatile is read once into a local and read again
                // under the class lock only when null, so racing threads still share one parser.
                MessageParser<KeySizeFormat> messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (KeySizeFormat.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            case NEW_BUILDER:
                return new Builder();
            default:
                throw new UnsupportedOperationException();
        }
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
