/*
 * Hands every socket request to the wrapped factory and, before returning, limits an SSL result to
 * the TLSv1.2 protocol only. Each createSocket overload forwards its arguments unchanged, and both
 * cipher-suite queries are answered by the delegate.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

// Wraps a socket factory and restricts every created SSL socket to TLSv1.2
public final class Tls12SocketFactory extends SSLSocketFactory {

    public final SSLSocketFactory delegate;

    public Tls12SocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    /**
     * Replaces the enabled protocol list rather than adding to it; a socket that is not an
     * SSLSocket is returned untouched.
     */
    public static void enableTls12(Socket socket) {
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(new String[]{"TLSv1.2"});
        }
    }

    @Override
    public final Socket createSocket() throws IOException {
        // The unconnected form gets its protocols set before any connect, so a later handshake
        // offers only TLSv1.2.
        Socket created = this.delegate.createSocket();
        enableTls12(created);
        return created;
    }

    @Override
    public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // The layered form wraps an existing connection; autoClose decides whether closing the
        // returned socket also closes the one passed in.
        Socket created = this.delegate.createSocket(socket, host, port, autoClose);
        enableTls12(created);
        return created;
    }

    @Override
    public final Socket createSocket(String host, int port) throws IOException {
        Socket created = this.delegate.createSocket(host, port);
        enableTls12(created);
        return created;
    }

    @Override
    public final Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket created = this.delegate.createSocket(host, port, localAddress, localPort);
        enableTls12(created);
        return created;
    }

    @Override
    public final Socket createSocket(InetAddress inetAddress, int port) throws IOException {
        Socket created = this.delegate.createSocket(inetAddress, port);
        enableTls12(created);
        return created;
    }

    @Override
    public final Socket createSocket(InetAddress inetAddress, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket created = this.delegate.createSocket(inetAddress, port, localAddress, localPort);
        enableTls12(created);
        return created;
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        // Cipher suites are not narrowed; both lists come straight from the delegate.
        return this.delegate.getDefaultCipherSuites();
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }
}
