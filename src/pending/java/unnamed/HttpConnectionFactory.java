/*
 * Opens an HTTP GET connection for a URL string and returns it wrapped in a helper.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public final class HttpConnectionFactory implements ConnectionFactory {
    
    @NonNull
    @Override
    public final HttpConnectionHelper openConnection(@NonNull String url) throws IOException {
        // Firebase Performance wraps the connection so its traffic is measured; a malformed URL
        // fails here as an IOException.
        final HttpURLConnection con = (HttpURLConnection)FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
        con.setRequestMethod("GET");
        // Connecting before returning makes connection failures surface from this method.
        con.connect();
        return new HttpConnectionHelper(con);
    }
}
