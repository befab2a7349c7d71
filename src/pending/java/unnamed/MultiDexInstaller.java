/*
 * Adds files to a class loader by reflecting on its path list, with the approach chosen by an
 * integer strategy. Strategy 0 installs with mode "zip" and a DexPathHelper, and injects with a
 * FollowingPodcastsManager. Any other value installs with mode "path" and a
 * FollowingPodcastsManager, and injects with a DexPathHelper. Injection edits two fields of the
 * path list under the MultiDexLock class lock: first the native library directory list, then the
 * native path elements built from the directories that were newly added.
 */
package unnamed;

import com.google.android.play.core.internal.zzbt;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class MultiDexInstaller implements DexInstaller {
    /**
     * 0 selects the zip approach; any other value selects the path approach.
     */
    public final int strategy;

    public MultiDexInstaller(int i) {
        this.strategy = i;
    }

    public static void installSecondaryDexes(ClassLoader classLoader, HashSet hashSet, PathElementsMaker pathElementsMaker) {
        // An empty set changes nothing and needs no reflection.
        if (hashSet.isEmpty()) {
            return;
        }
        HashSet hashSet2 = new HashSet();
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            // Only parent directories are kept, so two files in one directory yield a single
            // entry.
            hashSet2.add(((File) it.next()).getParentFile());
        }
        Object pathList = ReflectionHelper.getPathList(classLoader);
        FieldAccessor fieldAccessor = new FieldAccessor(pathList, CommonUtils.findField(pathList, "nativeLibraryDirectories"), List.class);
        synchronized (MultiDexLock.class) {
            ArrayList arrayList = new ArrayList((Collection) fieldAccessor.get());
            // Directories already listed are dropped, so the list keeps its old order with only
            // new directories appended, and hashSet2 then holds just those. Example: existing [a,
            // b] and files in b and c give [a, b, c] and hashSet2 = {c}.
            hashSet2.removeAll(arrayList);
            arrayList.addAll(hashSet2);
            fieldAccessor.set(arrayList);
        }
        ArrayList arrayList2 = new ArrayList();
        // Builds elements only for the new directories; IOExceptions are collected in arrayList2
        // rather than thrown.
        Object[] invokeMakePathElements = pathElementsMaker.invokeMakePathElements(pathList, new ArrayList(hashSet2), arrayList2);
        // The elements are appended only when building them raised no IOException.
        if (arrayList2.isEmpty()) {
            synchronized (MultiDexLock.class) {
                new ObjectArrayFieldAccessor(pathList, CommonUtils.findField(pathList, "nativeLibraryPathElements"), Object.class).appendCollection(Arrays.asList(invokeMakePathElements));
            }
            return;
        }
        // On any IOException a zzbt is thrown, but the directory list updated above is not rolled
        // back.
        zzbt pathElementsError = new zzbt("Error in makePathElements");
        int size = arrayList2.size();
        for (int i = 0; i < size; i++) {
            IOException iOException = (IOException) arrayList2.get(i);
        }
        throw pathElementsError;
    }

    @Override // unnamed.DexInstaller
    public final boolean installDex(ClassLoader classLoader, File file, File file2, boolean z) {
        switch (this.strategy) {
            case 0:
                return installZip(classLoader, file, file2, z);
            default:
                // Non-zero strategies use mode "path" with FollowingPodcastsManager, the helper
                // that strategy 0 uses for injection.
                return ReflectionHelper.installWith(classLoader, file, file2, z, new AppInfo(), "path", new FollowingPodcastsManager());
        }
    }

    @Override // unnamed.DexInstaller
    public final void injectElements(ClassLoader classLoader, HashSet hashSet) {
        switch (this.strategy) {
            case 0:
                // The helpers are crossed: strategy 0 installs with DexPathHelper but injects with
                // FollowingPodcastsManager.
                installSecondaryDexes(classLoader, hashSet, new FollowingPodcastsManager());
                return;
            default:
                installSecondaryDexes(classLoader, hashSet, new DexPathHelper());
                return;
        }
    }

    public static boolean installZip(ClassLoader classLoader, File file, File file2, boolean z) {
        // Used by strategy 0; it is static, so it can run without an instance.
        return ReflectionHelper.installWith(classLoader, file, file2, z, new AppInfo(), "zip", new DexPathHelper());
    }
}
