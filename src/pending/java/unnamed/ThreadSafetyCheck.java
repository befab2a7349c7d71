/*
 * Two-argument function that takes a running count and one element of an incoming coroutine
 * context and checks it against the collector's context d under the same key. For the Job key it
 * walks up through scope coroutines to the nearest job that is not one and throws
 * IllegalStateException unless that job is the collector's. For other keys a matching element adds
 * one to the count, and a differing element returns Integer.MIN_VALUE.
 */
package unnamed;

public final class ThreadSafetyCheck extends Lambda implements Function2 {
    public final SafeCollector<?> collector;

    public ThreadSafetyCheck(SafeCollector<?> safeCollector) {
        super(2);
        this.collector = safeCollector;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int count = ((Number) p0).intValue();
        CoroutineContext.Element element2 = (CoroutineContext.Element) p1;
        CoroutineContext.Key<?> key2 = element2.getKey();
        CoroutineContext.Element element3 = this.collector.d.get(key2);

        int n4 = Job.N4;
        // For the Job key the elements need not be identical: a job nested inside scope coroutines
        // still matches when its chain leads to the collector's job.
        if (key2 == Job.Key.c) {
            Job job = (Job) element3;
            Job j0 = (Job) element2;
            // Walk up through scope coroutines to the nearest job that is not one.
            while (true) {
                // The walk ends at null when it runs past the top or when a ScopeCoroutine's j0()
                // is null; a null result passes the check only when the collector has no job
                // either.
                if (j0 == null) {
                    j0 = null;
                    break;
                }
                if (j0 == job) {
                    break;
                }
                if (!(j0 instanceof ScopeCoroutine)) {
                    break;
                }
                ChildHandle g0 = ((ScopeCoroutine) j0).j0();
                if (g0 != null) {
                    j0 = g0.getParent();
                } else {
                    j0 = null;
                }
            }
            if (j0 != job) {
                StringBuilder sb = new StringBuilder("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of ");
                sb.append(j0);
                sb.append(", expected child of ");
                sb.append(job);
                sb.append(".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'");
                throw new IllegalStateException(sb.toString().toString());
            }
            // The count grows only when the collector has a job: count 3 becomes 4 with a job and
            // stays 3 without one.
            return (job != null) ? count + 1 : count;
        } else if (element2 != element3) {
            // For any other key, an element that differs from the collector's yields
            // Integer.MIN_VALUE instead of a count.
            return Integer.MIN_VALUE;
        } else {
            return count + 1;
        }
    }
}
