package unnamed;

/**
 * Empty generic marker; T is not used by any member.
 */
public interface TypedMarker2<T> {}
