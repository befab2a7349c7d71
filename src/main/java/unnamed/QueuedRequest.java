package unnamed;

import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;

/** One request of the gift module in flight: its call, its timeout timer and whether it finished. */
public class QueuedRequest {
    public final Call<?> call;
    public final AtomicBoolean finished = new AtomicBoolean(false);
    public Timer timer;

    public QueuedRequest(Call<?> call) {
        this.call = call;
    }
}
