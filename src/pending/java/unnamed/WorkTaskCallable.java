/*
 * Callable running one of two jobs by taskId. Job 0 works with a processor's database using the
 * given tag. Any other id loads from a zip stream through ResourceLoader.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.Processor;
import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.ZipInputStream;

public final class WorkTaskCallable implements Callable {
    public final int taskId;
    public final Object firstArg;
    public final Object secondArg;
    public final String tag;

    @Override
    public final Object call() {
        switch (this.taskId) {
            case 0:
                Processor processor = (Processor)firstArg;
                ArrayList<String> filteredQueue = (ArrayList)secondArg;
                WorkDatabase workDatabase = processor.g;
                // The caller's list gains the results of one lookup by tag, and the call returns a
                // second lookup by the same tag.
                filteredQueue.addAll(workDatabase.x().a(tag));
                return workDatabase.w().j(tag);
            default:
                Context context = (Context)firstArg;
                ZipInputStream zipInputStream = (ZipInputStream)secondArg;
                return ResourceLoader.fromZipStream(context, zipInputStream, tag);
        }
    }

    /**
     * Parameter order differs from field order: taskId comes third and the list comes last.
     */
    public WorkTaskCallable(Object firstArg,String tag,int taskId,ArrayList secondArg) {
        this.taskId = taskId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.tag = tag;
    }
}
