package unnamed;

/** The base of the stateless singletons (Singleton.INSTANCE): nothing but identity. */
public abstract class BaseObject {
}
