/*
 * Looks up the field layout of generated lite message classes by running BUILD_MESSAGE_INFO on the
 * object GeneratedMessageLite.r returns for the class; other classes are refused.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

public final class MessageInfoFactory implements MessageInfoProvider {
    public static final MessageInfoFactory INSTANCE = new MessageInfoFactory();

    @Override
    public final KeysetSource getMessageInfo(Class<?> clazz) {
        if (GeneratedMessageLite.class.isAssignableFrom(clazz)) {
            try {
                KeysetSource keysetSource = (KeysetSource) GeneratedMessageLite.r(clazz.asSubclass(GeneratedMessageLite.class))
                        .q(GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO);
                return keysetSource;
            }
            catch (Exception exception) {
                // Failures, including a result that is not a KeysetSource, are rethrown as
                // RuntimeException naming the class.
                throw new RuntimeException("Unable to get message info for ".concat(clazz.getName()), exception);
            }
        }
        throw new IllegalArgumentException("Unsupported message type: ".concat(clazz.getName()));
    }

    @Override
    public final boolean isMessageType(Class<?> clazz) {
        // Uses the same check that getMessageInfo applies before looking anything up.
        return GeneratedMessageLite.class.isAssignableFrom(clazz);
    }
}
