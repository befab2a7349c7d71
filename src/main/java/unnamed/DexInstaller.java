/*
 * Contract for installing a dex file into a class loader and for injecting a set of files into
 * one.
 */
package unnamed;

import java.io.File;
import java.util.HashSet;

public interface DexInstaller {
    boolean installDex(ClassLoader classLoader, File sourceFile, File targetFile, boolean flag);

    void injectElements(ClassLoader classLoader, HashSet files);
}
