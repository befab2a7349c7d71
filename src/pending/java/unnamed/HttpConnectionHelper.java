/*
 * Wraps an HttpURLConnection to turn a failed response into a readable message and to disconnect
 * it when closed. readErrorMessage returns null for a 2xx status; otherwise it returns the URL,
 * the status code and any error body, and close disconnects the connection.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

@RestrictTo
public final class HttpConnectionHelper implements Closeable {
    @NonNull
    public final HttpURLConnection connection;

    public HttpConnectionHelper(@NonNull HttpURLConnection httpURLConnection) {
        this.connection = httpURLConnection;
    }

    @Nullable
    public final String readErrorMessage() {
        HttpURLConnection httpURLConnection = this.connection;
        boolean z;
        try {
            // Integer division by 100 keeps the status class: 204 gives 2 and counts as success,
            // while 404 gives 4. An IOException here counts as failure.
            z = httpURLConnection.getResponseCode() / 100 == 2;
        } catch (IOException unused) {
            z = false;
        }
        if (z) {
            return null;
        }
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("Unable to fetch ");
            sb.append(httpURLConnection.getURL());
            sb.append(". Failed with ");
            sb.append(httpURLConnection.getResponseCode());
            sb.append("\n");
            // With no error body, the message ends after the status line.
            InputStream errorStream = httpURLConnection.getErrorStream();
            if (errorStream == null) {
                return sb.toString();
            }
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(errorStream));
            StringBuilder sb2 = new StringBuilder();
            try {
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    sb2.append(readLine);
                    sb2.append('\n');
                }
            } catch (Throwable th) {
                // A read failure still closes the reader and is then rethrown; if it is an
                // IOException it reaches the outer catch.
                try {
                    bufferedReader.close();
                } catch (Exception unused3) {
                }
                throw th;
            }
            try {
                bufferedReader.close();
            } catch (Exception unused2) {
            }
            sb.append(sb2.toString());
            return sb.toString();
        } catch (IOException e) {
            // An IOException from the status or the body is logged and its message returned, which
            // may be null.
            DedupeCache.addWithError("get error failed ", e);
            return e.getMessage();
        }
    }

    @Override
    public final void close() {
        this.connection.disconnect();
    }
}
