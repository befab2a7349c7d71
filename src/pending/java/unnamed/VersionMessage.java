/*
 * Protobuf-lite message with one int field, version_, whose field number is 1, built on Tink's
 * shaded GeneratedMessageLite runtime. Static initialization creates one shared default instance
 * and registers it under this class. The runtime calls q with a MethodToInvoke to get new
 * instances, builders, schema info and the parser. parseFrom hands the default instance to the
 * runtime as the parsing prototype.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class VersionMessage extends GeneratedMessageLite<VersionMessage, VersionMessage.Builder> implements MessageLiteOrBuilder {
    /**
     * Shared prototype used by parsing, by builders and by both default-instance getters.
     */
    private static final VersionMessage DEFAULT_INSTANCE;

    /**
     * Created lazily on the first GET_PARSER request; volatile so that the double-checked locking
     * below publishes it safely to other threads.
     */
    private static volatile MessageParser<VersionMessage> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;

    static {
        VersionMessage versionMessage = new VersionMessage();
        DEFAULT_INSTANCE = versionMessage;
        GeneratedMessageLite.registerDefaultInstance(VersionMessage.class, versionMessage);
    }

    @Override
    public final Object q(GeneratedMessageLite.MethodToInvoke method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new VersionMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // The object array names the Java field that backs the message's one field.
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                MessageParser<VersionMessage> messageParser = PARSER;
                if (messageParser == null) {
                    // PARSER is read again under the class lock, so only one parser is created
                    // even when several threads reach this point at once.
                    synchronized (VersionMessage.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Returns 1, which marks the message as initialized without any check;
                // SET_MEMOIZED_IS_INITIALIZED stores nothing and returns null.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                // Any other method kind is rejected.
                throw new UnsupportedOperationException();
        }
    }

    public static VersionMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static VersionMessage getDefaultInstanceCopy() {
        return DEFAULT_INSTANCE;
    }

    public static VersionMessage parseFrom(CodedInput codedInput, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        VersionMessage versionMessage = DEFAULT_INSTANCE;
        return (VersionMessage) GeneratedMessageLite.parseFrom(versionMessage, codedInput, extensionRegistry);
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

    /**
     * Each Builder starts from the shared default instance.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<VersionMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(VersionMessage.getDefaultInstance());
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
}
