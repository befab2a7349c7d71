/*
 * Defines a class at runtime from raw bytecode. A strategy is picked once, at class load, from the
 * Java version. The Unsafe strategy calls sun.misc.Unsafe.defineClass with DefinerAnchor's class
 * loader. The lookup strategy gets a private lookup on DefinerAnchor and calls Lookup.defineClass.
 * Every reflective failure in either strategy is rethrown as an AssertionError, so callers get no
 * checked exceptions.
 */
package unnamed;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;

public final class ClassDefinerHolder {
    // Below Java 11 classes are defined through Unsafe, from 11 on through a private lookup
    public static final ClassDefiner definer = CharClassifier.getJavaVersion() < 11 ? new UnsafeDefiner() : new MethodHandleDefiner();

    public interface ClassDefiner {
        Class define(String name, byte[] bytes);
    }

    public static final class UnsafeDefiner implements ClassDefiner {
        public final Method defineClassMethod;
        public final sun.misc.Unsafe unsafe;

        public UnsafeDefiner() {
            Field field;
            try {
                // The Unsafe singleton has no public accessor, so its private static field is made
                // accessible and read with a null receiver.
                field = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
                field.setAccessible(true);
                this.unsafe = (sun.misc.Unsafe) field.get(null);
                Class unsafeClass = sun.misc.Unsafe.class;
                // The method is looked up by name at runtime with the signature name, bytes,
                // offset, length, loader and protection domain.
                this.defineClassMethod = unsafeClass.getMethod("defineClass", new Class[]{String.class, byte[].class, Integer.TYPE, Integer.TYPE, ClassLoader.class, ProtectionDomain.class});
            } catch (NoSuchFieldException | IllegalAccessException | NoSuchMethodException e) {
                throw new AssertionError(e);
            }
        }

        @Override
        public final Class define(String name, byte[] bytes) {
            try {
                // Defines the whole array, from offset 0 to bytes.length, in DefinerAnchor's class
                // loader with a null protection domain.
                return (Class) this.defineClassMethod.invoke(this.unsafe, new Object[]{name, bytes, Integer.valueOf(0), Integer.valueOf(bytes.length), DefinerAnchor.class.getClassLoader(), null});
            } catch (IllegalAccessException | InvocationTargetException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static final class MethodHandleDefiner implements ClassDefiner {
        public final Method defineClassMethod;
        public final Method privateLookupInMethod;

        public MethodHandleDefiner() {
            try {
                Class classType = Class.class;
                // privateLookupIn and Lookup.defineClass are found reflectively, so this code
                // still loads on runtimes that lack them; the lookup only runs when this strategy
                // is chosen.
                this.privateLookupInMethod = MethodHandles.class.getMethod("privateLookupIn", new Class[]{classType, MethodHandles.Lookup.class});
                this.defineClassMethod = MethodHandles.Lookup.class.getMethod("defineClass", new Class[]{byte[].class});
            } catch (NoSuchMethodException e) {
                throw new AssertionError(e);
            }
        }

        @Override
        public final Class define(String name, byte[] bytes) {
            MethodHandles.Lookup lookup = MethodHandles.lookup();
            try {
                // The caller's lookup is widened to a private lookup in DefinerAnchor, and the
                // class is defined as a member of that class's package and loader.
                return (Class) this.defineClassMethod.invoke((MethodHandles.Lookup) this.privateLookupInMethod.invoke(lookup, new Object[]{DefinerAnchor.class, lookup}), new Object[]{bytes});
            } catch (IllegalAccessException | InvocationTargetException e) {
                throw new AssertionError(e);
            }
        }
    }
}
