/*
 * A protobuf-lite message with three fields: version (field 1), params (field 2) and key value
 * bytes (field 3). It follows the lite generated-message pattern. A default instance is registered
 * with the runtime when the class loads, and static helpers write the fields directly. The runtime
 * calls dynamicMethod to make new instances and builders, get the schema info and get a parser
 * that is created lazily and shared.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class KeyProto extends GeneratedMessageLite<KeyProto, KeyProto.Builder> implements MessageLiteOrBuilder {
    /**
     * The one shared default instance. It is registered in the static block so the runtime can
     * find it by class.
     */
    private static final KeyProto DEFAULT_INSTANCE;
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    public static final int PARAMS_FIELD_NUMBER = 2;
    private static volatile MessageParser<KeyProto> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * Starts as empty bytes, so an unset key value reads as empty rather than null.
     */
    private CodedInput keyValue_ = CodedInput.EMPTY;
    private KeyParams params_;
    private int version_;

    public static final class Builder extends GeneratedMessageLite.Builder<KeyProto, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(KeyProto.DEFAULT_INSTANCE);
        }
    }

    static {
        KeyProto keyProto = new KeyProto();
        DEFAULT_INSTANCE = keyProto;
        GeneratedMessageLite.registerDefaultInstance(KeyProto.class, keyProto);
    }

    public static void resetVersion(KeyProto proto) {
        // Zero is the proto3 default, so a reset version is not serialized.
        proto.version_ = 0;
    }

    public static void setParams(KeyProto proto, KeyParams params) {
        // rejects null params
        params.getClass();
        proto.params_ = params;
    }

    public static void setKeyValue(KeyProto proto, CodedInput.LiteralBytes keyValue) {
        proto.keyValue_ = keyValue;
    }

    public static KeyProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final CodedInput getKeyValue() {
        return this.keyValue_;
    }

    public final KeyParams getParams() {
        KeyParams keyParams = this.params_;
        // An unset params field reads as the KeyParams default instance, so callers never receive
        // null here.
        return keyParams == null ? KeyParams.getDefaultInstance() : keyParams;
    }

    public final int getVersion() {
        return this.version_;
    }

    public static KeyProto parseFrom(CodedInput byteString, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, registry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.p();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Lists the backing field names in field-number order: 1 version, 2 params, 3
                // keyValue.
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "params_", "keyValue_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking on the volatile PARSER means concurrent first calls build
                // only one parser. Volatile ensures that other threads see it fully built.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (KeyProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports initialized (1), so the memoized value never needs storing and
                // SET is a no-op.
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                // Any other method kind is rejected.
                throw new UnsupportedOperationException();
        }
    }
}
