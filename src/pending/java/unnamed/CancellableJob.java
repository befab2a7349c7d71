/*
 * A job that can also give the CancellationException describing its cancellation.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface CancellableJob extends JobParent {
    CancellationException getCancellationException();
}
