/*
 * At class load, this class checks for an Android main looper. Only when one exists does it build
 * AndroidComponentsImpl reflectively. The shared instance stays null when Looper is missing, when
 * getMainLooper returns null, or when construction throws. Each instance carries a logger and a
 * character classifier.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

import org.greenrobot.eventbus.android.AndroidComponentsImpl;

public abstract class AndroidComponents {
    public static final AndroidComponents instance;
    public final Lifecycle2 logger;
    public final CharClassifier charClassifier;

    static {
        AndroidComponents components = null;
        boolean hasMainLooper = false;
        try {
            // Looper is reached through reflection, so this class still loads where
            // android.os.Looper does not exist.
            Object mainLooper = Class.forName("android.os.Looper").getDeclaredMethod("getMainLooper", new Class[0]).invoke(null, new Object[0]);
            if (mainLooper != null) {
                hasMainLooper = true;
            }
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            // not running on Android
        }
        if (hasMainLooper) {
            try {
                // Any Throwable is caught here, so a failing constructor leaves instance null
                // instead of failing class initialization.
                components = (AndroidComponents) AndroidComponentsImpl.class.getConstructor(new Class[0]).newInstance(new Object[0]);
            } catch (Throwable e) {
                // Android components are not available
            }
        }
        instance = components;
    }

    public AndroidComponents(AndroidLogger androidLogger, CharClassifier charClassifier) {
        this.logger = androidLogger;
        this.charClassifier = charClassifier;
    }
}
