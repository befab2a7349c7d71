package unnamed;

/**
 * A [Thread] that also carries information about [taskType] it is performing.
 */
public final class NamedTaskThread extends Thread {
    public final errorKind taskType;

    public NamedTaskThread(Runnable runnable, String name, errorKind taskType) {
        super(runnable, name);
        // Java requires super() first, so these checks run only after the Thread is built.
        KotlinIntrinsics.checkNotNullParameter(runnable, "runnable");
        KotlinIntrinsics.checkNotNullParameter(name, "name");
        KotlinIntrinsics.checkNotNullParameter(taskType, "taskType");

        this.taskType = taskType;
    }
}
