package unnamed;

import java.util.LinkedList;
import java.util.Queue;

/** The requests MainPageV4Activity started; the ones not finished are cancelled in onDestroy. */
public class RequestQueue {
    public final Queue<QueuedRequest> requests = new LinkedList<>();

    public void add(QueuedRequest request) {
        synchronized (requests) {
            requests.offer(request);
        }
    }

    public void remove(QueuedRequest request) {
        synchronized (requests) {
            requests.remove(request);
        }
    }
}
