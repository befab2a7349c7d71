/*
 * Creates a class loader that searches dexPath first and only then the parent loader.
 */
package unnamed;

import dalvik.system.DelegateLastClassLoader;

public final class ClassLoaderFactory
{
  public static DelegateLastClassLoader createDelegateLastLoader(String dexPath, ClassLoader parent) {
    return new DelegateLastClassLoader(dexPath, parent);
  }
}
