/*
 * Holds one QueueHost, set at construction and never reassigned.
 */
package unnamed;

public final class ValueHolder2 {
    public final QueueHost value;

    public ValueHolder2(QueueHost futureTask) {
        this.value = futureTask;
    }
}
