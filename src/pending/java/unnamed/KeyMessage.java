/*
 * Protocol Buffers lite message holding a key version, a key value and key parameters, numbered 1
 * to 3. The static setters and clearVersion change a message in place, and on a new message the
 * getters return defaults. The runtime reaches the message through q, which creates instances and
 * builders, supplies the field layout, returns the shared default instance and builds one parser
 * lazily.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class KeyMessage extends GeneratedMessageLite<KeyMessage, KeyMessage.KeyBuilder>
implements MessageLiteOrBuilder {
    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_ = 0;
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    private CodedInput keyValue_;
    public static final int PARAMS_FIELD_NUMBER = 3;
    private KeyParams params_;
    /**
     * Registered with the runtime in the static block below, so the default instance can be looked
     * up by class.
     */
    private static final KeyMessage DEFAULT_INSTANCE = new KeyMessage();
    /**
     * volatile so the double-checked creation in q publishes a fully built parser to other
     * threads.
     */
    private static volatile MessageParser<KeyMessage> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(KeyMessage.class, DEFAULT_INSTANCE);
    }

    public KeyMessage() {
        // keyValue starts as the empty value rather than null.
        this.keyValue_ = CodedInput.EMPTY;
    }

    public static final class KeyBuilder extends GeneratedMessageLite.Builder<KeyMessage, KeyBuilder>
    implements MessageLiteOrBuilder {
        public KeyBuilder() {
            super(KeyMessage.getDefaultInstance());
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
            return defaultInstance;
        }
    }

    public final CodedInput getKeyValue() {
        return this.keyValue_;
    }

    public static void setKeyValue(KeyMessage keyMessage, CodedInput.Literal keyValue) {
        keyMessage.keyValue_ = keyValue;
    }

    public static KeyBuilder newBuilder() {
        return (KeyBuilder) DEFAULT_INSTANCE.p();
    }

    public static void setParams(KeyMessage keyMessage, KeyParams params) {
        // getClass() throws NullPointerException on null, so a null params is rejected before the
        // field changes.
        params.getClass();
        keyMessage.params_ = params;
    }

    public final KeyParams getParams() {
        KeyParams params;
        // Unset params read as the KeyParams default instance, never null.
        KeyParams result = params = this.params_;
        if (params == null) {
            result = KeyParams.getDefaultInstance();
        }
        return result;
    }

    public static KeyMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static KeyMessage parseFromBytes(CodedInput codedInput, com.google.crypto.tink.shaded.protobuf.i registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.y(DEFAULT_INSTANCE, codedInput, registry);
    }

    public static void clearVersion(KeyMessage keyMessage) {
        keyMessage.version_ = 0;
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

    @Override
    public final Object q(GeneratedMessageLite.MethodToInvoke method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new KeyMessage();
            }
            case NEW_BUILDER: {
                return new KeyBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                // Names must match the private fields exactly and appear in field-number order 1,
                // 2, 3; renaming a field without updating this array leaves the runtime unable to
                // find it.
                Object[] objectArray = new Object[]{"version_", "keyValue_", "params_"};
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", objectArray);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                MessageParser<KeyMessage> messageParser = PARSER;
                // Unlocked first read, then a recheck under the class lock, so concurrent callers
                // share one parser.
                if (messageParser == null) {
                    synchronized (KeyMessage.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Initialization is always reported as 1, and the set request is ignored.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }
}
