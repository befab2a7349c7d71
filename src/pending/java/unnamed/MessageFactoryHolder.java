/*
 * Builds one message-info factory that first asks GeneratedMessageInfoFactory.instance and then a
 * descriptor-based factory obtained by reflection. If reflection fails, a factory that supports no
 * type takes the second place. CompositeMessageInfoFactory checks its factories in array order and
 * uses the first that reports support for a type. If none does, messageInfoFor throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;

public final class MessageFactoryHolder
{
  /**
   * isSupported is always false, so a composite never reaches this factory's messageInfoFor, which
   * throws if called directly.
   */
  public static final MessageInfoFactory unsupportedFactory = new MessageInfoFactory()
  {
    @Override
    public final MessageInfo messageInfoFor(Class<?> paramAnonymousClass)
    {
      throw new IllegalStateException("This should never be called.");
    }

    @Override
    public final boolean isSupported(Class<?> paramAnonymousClass)
    {
      return false;
    }
  };

  public final MessageInfoFactory factory;

  public MessageFactoryHolder()
    throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException
  {
    MessageInfoFactory[] messageInfoArray = new MessageInfoFactory[2];
   
    messageInfoArray[0] = GeneratedMessageInfoFactory.instance;
    MessageInfoFactory rawTypeHash;
    try
    {
      // The descriptor factory is looked up by class name at run time; any failure to find or
      // invoke it is caught below.
      rawTypeHash =
        (MessageInfoFactory)Class.forName("com.google.crypto.tink.shaded.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance", new Class[0]).invoke(null, new Object[0]);
    }
    catch (Exception e)
    {
      // With this fallback, the composite answers as if only the generated factory were present.
      rawTypeHash = unsupportedFactory;
    }
    
    messageInfoArray[1] = rawTypeHash;
    CompositeMessageInfoFactory compositeMessageFactory =
      new CompositeMessageInfoFactory(messageInfoArray);
    Charset UTF_8 = com.google.crypto.tink.shaded.protobuf.p.a;

    factory = compositeMessageFactory;
  }

  public static final class CompositeMessageInfoFactory implements MessageInfoFactory
  {
    /**
     * Earlier entries take precedence, because lookup stops at the first factory that supports the
     * type.
     */
    public final MessageInfoFactory[] factories;

    public CompositeMessageInfoFactory(MessageInfoFactory... messageInfoFactories)
    {
      factories = messageInfoFactories;
    }

    @Override
    public final MessageInfo messageInfoFor(Class<?> type)
    {
      MessageInfoFactory[] compositeMessage = factories;

      for (MessageInfoFactory compositeMessageInfo : compositeMessage)
      {
        if (compositeMessageInfo.isSupported(type)) 
        {
          return compositeMessageInfo.messageInfoFor(type);
        }
      }
      throw new UnsupportedOperationException("No factory is available for message type: ".concat(type.getName()));
    }

    @Override
    public final boolean isSupported(Class<?> type)
    {
      MessageInfoFactory[] compositeMessageInfo = factories;

      // The result matches messageInfoFor: it is true exactly when some factory would be chosen
      // there.
      for (MessageInfoFactory messageInfoFactory : compositeMessageInfo) {
        if (messageInfoFactory.isSupported(type)) {
          return true;
        }
      }
      return false;
    }
  }
}
