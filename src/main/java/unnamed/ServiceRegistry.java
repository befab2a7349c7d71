/*
 * Interface for setting a level, clearing, registering and fetching typed instances.
 */
package unnamed;

public interface ServiceRegistry {
   void setLevel(int level);

   void clear();

   <T> T getOrCreate(int constructArgs, Class<T> serviceType);

   <T> void register(T instance);

   Object get();
}
