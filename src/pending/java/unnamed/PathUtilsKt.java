/*
 * Static helper that hands a second path and a fixed constant from Offset's companion to a method
 * of the given Android-backed path.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.Path;

public final class PathUtilsKt {
    public static void addPath(AndroidPath androidPath, Path path) {
        Offset.Companion.getClass();
        androidPath.n(path, Offset.c);
    }

    static {
        int i = Path.a;
    }
}
