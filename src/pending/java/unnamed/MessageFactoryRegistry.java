/*
 * Builds the message info factory for protobuf message classes by chaining two factories in a
 * CompositeFactory. The generated factory is asked first. The second slot holds the
 * descriptor-based factory when reflection can load it, and otherwise an empty factory that
 * supports nothing.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;

public final class MessageFactoryRegistry {
    public static final MessageInfoFactory NO_MESSAGE_FACTORY = new EmptyFactory();
    public final MessageInfoFactory messageInfoFactory;

    public static final class CompositeFactory implements MessageInfoFactory {
        public final MessageInfoFactory[] factories;

        public CompositeFactory(MessageInfoFactory... factories) {
            this.factories = factories;
        }

        @Override
        public final MessageInfoSource messageInfoFor(Class<?> clazz) {
            // The first factory that supports the class answers, so array order sets priority. If
            // none supports it, an UnsupportedOperationException names the class.
            for (MessageInfoFactory factory : this.factories) {
                if (factory.isSupported(clazz)) {
                    return factory.messageInfoFor(clazz);
                }
            }
            StringBuilder sb = new StringBuilder("No factory is available for message type: ");
            sb.append(clazz.getName());
            throw new UnsupportedOperationException(sb.toString());
        }

        @Override
        public final boolean isSupported(Class<?> clazz) {
            for (MessageInfoFactory factory : this.factories) {
                if (factory.isSupported(clazz)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Supports no class, so a composite never calls its messageInfoFor.
     */
    static final class EmptyFactory implements MessageInfoFactory {
        EmptyFactory() {
        }

        @Override
        public final MessageInfoSource messageInfoFor(Class<?> clazz) {
            throw new IllegalStateException("This should never be called.");
        }

        @Override
        public final boolean isSupported(Class<?> clazz) {
            return false;
        }
    }

    public MessageFactoryRegistry() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        MessageInfoFactory factory;
        MessageInfoFactory[] factories = new MessageInfoFactory[2];
        factories[0] = GeneratedMessageInfoFactory.INSTANCE;
        try {
            // Looks up the class by name and calls its static getInstance with a null receiver.
            // Any failure, including the class being absent, leaves the empty factory in this
            // slot.
            Class cls = Class.forName("com.google.protobuf.DescriptorMessageInfoFactory");
            factory = (MessageInfoFactory) cls.getDeclaredMethod("getInstance", new Class[0]).invoke(null, new Object[0]);
        } catch (Exception unused) {
            factory = NO_MESSAGE_FACTORY;
        }
        factories[1] = factory;
        CompositeFactory compositeFactory = new CompositeFactory(factories);
        Charset charset = com.google.protobuf.k.a;
        this.messageInfoFactory = compositeFactory;
    }
}
