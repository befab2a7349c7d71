/*
 * Wraps a JobNodeList; toString writes Removed[...] around the list's own text, or Removed[null]
 * when the value is null.
 */
package unnamed;

public final class RemovedEvent {
    public final JobNodeList value;

    public RemovedEvent(JobNodeList jobNodeList) {
        this.value = jobNodeList;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("Removed[");
        stringBuilder.append(this.value);
        stringBuilder.append(']');
        return stringBuilder.toString();
    }
}
