/*
 * Handles a failed composition load by looking at the type of the throwable. Network and I/O
 * failures are reported through DedupeCache.addWithError with a message, and any other failure is
 * rethrown as an IllegalStateException.
 */
package unnamed;

import com.airbnb.lottie.LottieAnimationView;

import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.ClosedChannelException;

import javax.net.ssl.SSLException;

public final class CompositionFailureListener implements ResultCallback4 {
    @Override // unnamed.ResultCallback4
    public final void onResult(Object obj) {
        Throwable th = (Throwable) obj;
        CompositionFailureListener compositionFailureListener = LottieAnimationView.q;
        ThreadLocal threadLocal = PathUtils.measures;
        boolean isNetworkFailure = th instanceof SocketException;
        // The check uses instanceof, so subclasses of these seven socket, channel, interrupt,
        // protocol, TLS, host-lookup and service exceptions count as load failures too.
        if (isNetworkFailure || (th instanceof ClosedChannelException) || (th instanceof InterruptedIOException) || (th instanceof ProtocolException) || (th instanceof SSLException) || (th instanceof UnknownHostException) || (th instanceof UnknownServiceException)) {
            DedupeCache.addWithError("Unable to load composition.", th);
        } else {
            // Any other failure, for example a parsing error, leaves the callback with the
            // original throwable attached as its cause.
            throw new IllegalStateException("Unable to parse composition", th);
        }
    }
}
