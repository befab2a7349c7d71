/*
 * Protobuf-lite message with three fields, version_ (number 1), params_ (2) and keyValue_ (3),
 * built on GeneratedMessageLite. The static setters write straight into an instance's private
 * fields. q answers the base class's MethodToInvoke requests: it creates instances and builders,
 * lists the fields, hands out the single DEFAULT_INSTANCE and lazily creates one shared parser.
 * The static block registers DEFAULT_INSTANCE when the class loads.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class KeyData extends GeneratedMessageLite<KeyData, KeyData.Builder> implements MessageLiteOrBuilder {

	/**
	 * Shared default instance of KeyData.
	 */
	private static final KeyData DEFAULT_INSTANCE = new KeyData();

	public static final int KEY_VALUE_FIELD_NUMBER = 3;

	public static final int PARAMS_FIELD_NUMBER = 2;

	/**
	 * volatile, so the double-checked locking in q publishes a fully built parser to other
	 * threads.
	 */
	private static volatile MessageParser<KeyData> PARSER;

	public static final int VERSION_FIELD_NUMBER = 1;

	static {
		GeneratedMessageLite.registerDefaultInstance(KeyData.class, DEFAULT_INSTANCE);
	}

	/**
	 * Sets the key parameters.
	 *
	 * @param value KeyParams2
	 */
	public static void setParams(KeyData instance, KeyParams2 value) {
		// Each getClass call throws NullPointerException on a null argument before anything is
		// stored.
		instance.getClass();
		value.getClass();
		instance.params_ = value;
	}

	/**
	 * Sets the key value in the message.
	 *
	 * @param value key value bytes
	 */
	public static void setKeyValue(KeyData instance, CodedInput.Literal value) {
		// Only instance is checked, so a null value is stored and later returned by getKeyValue.
		instance.getClass();
		instance.keyValue_ = value;
	}

	@Override
	public final Object q(GeneratedMessageLite.MethodToInvoke method) {
		switch (method) {
		case NEW_MUTABLE_INSTANCE:
			return new KeyData();
		case NEW_BUILDER:
			return new KeyData.Builder();
		case BUILD_MESSAGE_INFO:
			// Field names are looked up reflectively and must match the declared fields
			Object[] objects = new Object[] {"version_", "params_", "keyValue_"};
			return new ProtoMessageInfo(DEFAULT_INSTANCE, "", objects);
		case GET_DEFAULT_INSTANCE:
			return DEFAULT_INSTANCE;
		case GET_PARSER:
			// The unsynchronized read skips the lock once the parser exists, and the second read
			// inside the lock stops two threads from each creating a parser.
			MessageParser<KeyData> parser = PARSER;
			if (parser == null) {
				synchronized (KeyData.class) {
					parser = PARSER;
					if (parser == null) {
						parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
						PARSER = parser;
					}
				}
			}
			return parser;
		// Always reports the byte 1; the SET request returns null without storing anything.
		case GET_MEMOIZED_IS_INITIALIZED:
			return Byte.valueOf((byte) 1);
		case SET_MEMOIZED_IS_INITIALIZED:
			return null;
		}
		// Reached only for a MethodToInvoke constant that none of the cases above handles.
		throw new UnsupportedOperationException();
	}

	/**
	 * Returns the default instance.
	 */
	public static KeyData getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * Resets the version to 0.
	 */
	public static void clearVersion(KeyData instance) {
		instance.version_ = 0;
	}

	/**
	 * Returns the key parameters, or their default instance when unset.
	 */
	public final KeyParams2 getParams() {
		KeyParams2 keyParams = this.params_;
		return keyParams == null ? KeyParams2.getDefaultInstance() : keyParams;
	}

	/**
	 * Returns the key value in the message.
	 */
	public final CodedInput getKeyValue() {
		return this.keyValue_;
	}

	/**
	 * Returns the version.
	 */
	public final int getVersion() {
		return this.version_;
	}

	/**
	 * Builder for KeyData.
	 */
	public static final class Builder extends GeneratedMessageLite.Builder<KeyData, KeyData.Builder> implements MessageLiteOrBuilder {
		public Builder() {
			super(KeyData.getDefaultInstance());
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

	/**
	 * Null until setParams runs; getParams then substitutes KeyParams2's default instance.
	 */
	private KeyParams2 params_;

	private int version_;

	/**
	 * Starts as CodedInput.EMPTY rather than null, so an unset key value reads as that empty
	 * value.
	 */
	private CodedInput keyValue_ = CodedInput.EMPTY;

	/**
	 * Returns the same object as getDefaultInstance.
	 */
	public static KeyData defaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static Builder newBuilder() {
		return (Builder) DEFAULT_INSTANCE.p();
	}

	/**
	 * Uses DEFAULT_INSTANCE as the prototype and throws InvalidProtocolBufferException on
	 * malformed input.
	 */
	public static KeyData parseFrom(CodedInput data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	@Override
	public final GeneratedMessageLite.Builder a() {
		return this.B();
	}

	@Override
	public final GeneratedMessageLite.Builder d() {
		return this.x();
	}

	@Override
	public final GeneratedMessageLite g() {
		return this.s();
	}
}
