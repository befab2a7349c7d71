/*
 * Deletes one named file from the app's private files area through Context.deleteFile. Each
 * instance holds its context and file name, and delete locks on that instance, so concurrent
 * deletes through one instance run one at a time.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.GuardedBy;

import java.util.HashMap;

@AnyThread
public final class FileDeleter {
    @GuardedBy("FileDeleter.class")
    public static final HashMap instances = new HashMap();

    public final Context context;
    public final String fileName;

    public FileDeleter(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    public final synchronized void delete() {
        this.context.deleteFile(this.fileName);
    }

}
