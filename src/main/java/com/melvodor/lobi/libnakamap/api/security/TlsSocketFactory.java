/*
 * Supplies TLS sockets to Apache HttpClient's connection layer, either as fresh sockets or as TLS
 * layered over an existing socket. One SSLContext is built lazily on first use with the default
 * key managers, trust managers and random source, then reused for later sockets. Each connect path
 * completes the handshake and checks the host name with the platform's default HostnameVerifier
 * before returning the socket, closing it on a mismatch.
 */
package com.melvodor.lobi.libnakamap.api.security;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;

import org.apache.http.conn.scheme.LayeredSocketFactory;
import org.apache.http.conn.scheme.SocketFactory;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * Socket factory that creates TLS sockets
 */
public class TlsSocketFactory implements LayeredSocketFactory, SocketFactory {

    /**
     * Null until the first socket is requested, then shared by every socket this instance creates.
     */
    private SSLContext sslContext = null;

    private static SSLContext createSslContext() throws IOException {
        try {
            // Get a TLS context
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null arguments select the default key managers, trust managers and SecureRandom.
            sslContext.init(null, null, null);
            return sslContext;
        } catch (Exception e) {
            // Any setup failure is rethrown as an IOException carrying only the message.
            throw new IOException(e.getMessage());
        }
    }

    private SSLContext getSslContext() throws IOException {
        if (sslContext == null) {
            sslContext = createSslContext();
        }
        return sslContext;
    }

    private static void verifyHostname(SSLSocket socket, String host) throws IOException {
        // The handshake must finish first so the session holds the peer certificates the verifier
        // checks.
        socket.startHandshake();
        if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(host, socket.getSession())) {
            socket.close();
            throw new SSLPeerUnverifiedException("Host name " + host + " not verified");
        }
    }

    @Override
    public Socket connectSocket(Socket sock, String host, int port,
            InetAddress localAddress, int localPort, HttpParams params)
            throws IOException {
        // Connect/bind socket
        int connTimeout = HttpConnectionParams.getConnectionTimeout(params);
        int soTimeout = HttpConnectionParams.getSoTimeout(params);
        InetSocketAddress remoteAddress = new InetSocketAddress(host, port);
        // A passed-in socket is cast to SSLSocket, so it must come from createSocket() or another
        // SSL socket factory.
        SSLSocket sslsock = (SSLSocket) ((sock != null) ? sock : createSocket());

        // Binding happens only when a local address or a positive port is given; a negative port
        // then becomes 0 so the system picks one.
        if ((localAddress != null) || (localPort > 0)) {
            if (localPort < 0) {
                localPort = 0;
            }
            InetSocketAddress isa = new InetSocketAddress(localAddress,
                    localPort);
            sslsock.bind(isa);
        }

        // The timeout comes from the HttpParams; 0 means wait without limit.
        sslsock.connect(remoteAddress, connTimeout);
        sslsock.setSoTimeout(soTimeout);
        // A host name mismatch surfaces from connectSocket as SSLPeerUnverifiedException after the
        // socket is closed.
        verifyHostname(sslsock, host);
        return sslsock;
    }

    @Override
    public Socket createSocket() throws IOException {
        return getSslContext().getSocketFactory().createSocket();
    }

    @Override
    public Socket createSocket(Socket sock, String host, int port,
            boolean autoClose) throws IOException {
        // With autoClose true, closing the TLS socket also closes the wrapped socket.
        SSLSocket sslsock = (SSLSocket) getSslContext().getSocketFactory().createSocket(sock, host,
                port, autoClose);
        verifyHostname(sslsock, host);
        return sslsock;
    }

    @Override
    public boolean equals(Object o) {
        // Any two instances of exactly this class count as equal, matching hashCode below, which
        // is the same for all of them.
        return ((o != null) && o.getClass().equals(TlsSocketFactory.class));
    }

    @Override
    public int hashCode() {
        return TlsSocketFactory.class.hashCode();
    }

    @Override
    public boolean isSecure(Socket socket)
            throws IllegalArgumentException {
        // Every socket from this factory is TLS, so any argument reports secure.
        return true;
    }

}
