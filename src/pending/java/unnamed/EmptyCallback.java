/*
 * Single shared listener whose onComplete ends in a NullPointerException on every call: from
 * getClass when the task is null, and otherwise from throwing null.
 */
package unnamed;

public final class EmptyCallback implements OnCompleteListener2 {
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    @Override
    public final void onComplete(Task2 task) {
        task.getClass();
        throw null;
    }

}
