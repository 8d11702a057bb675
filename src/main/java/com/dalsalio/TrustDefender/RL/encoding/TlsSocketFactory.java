/*
 * Wraps the SSLSocketFactory of a freshly initialised SSLContext and passes every socket it
 * creates through enableTls. enableTls limits an SSLSocket's enabled protocols to a single name
 * taken from TextCipher.decodeShort. The context's protocol name and the log messages also come
 * from TextCipher. Cipher-suite queries are answered by the delegate unchanged. The constructor
 * must succeed so that delegate is set before any other method uses it.
 */
package com.dalsalio.TrustDefender.RL.encoding;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;

import javax.annotation.Nullable;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * SSLSocketFactory wrapper that sets the enabled protocols on every socket it creates.
 */
public class TlsSocketFactory extends SSLSocketFactory {
    public static int stateB = 4;
    public static int divisor = 2;
    public static int stateA = 1;
    public static int stateC;
    private static final String TAG;
    /**
     * Set only by the constructor; every socket and cipher-suite call is forwarded to it.
     */
    private SSLSocketFactory delegate;

    static {
        int modValue = stateB;
        int out = ((stateA + modValue) * modValue);
        if ((out % divisor) != stateC) {
            stateB = constSeventy();
            stateC = 85;
        }
        // Computed once at class load and passed to each log call in this class.
        TAG = LogUtils.tag(TlsSocketFactory.class);
    }

    /**
     * Constructor.
     */
    public TlsSocketFactory() {
        try {
            final SSLContext sc = SSLContext.getInstance(TextCipher.decode("", (char)238, (char)251, (char)0));
            // Null arguments make the context use the installed default key managers, trust
            // managers and SecureRandom.
            sc.init(null, null, null);
            this.delegate = sc.getSocketFactory();
        } catch (final GeneralSecurityException gse) {
            // On failure only an error is logged, and delegate is left null.
            LogUtils.Logger.error(TAG, TextCipher.decode("", (char)99, (char)244, (char)0));
        }

    }



    public static int constOne() {
        return 1;
    }

    /**
     * Restrict the enabled protocols of an SSL socket.
     * @param socket The socket
     * @return The socket
     */
    @Nullable
    private Socket enableTls(@Nullable final Socket socket) {
        // Plain sockets and null pass through untouched; only SSLSocket instances are restricted.
        if (socket instanceof SSLSocket) {
            try {
                int modValue = stateB;
                int out = ((stateA + modValue) * modValue);
                if ((out % divisor) != stateC) {
                    stateB = constSeventy();
                    stateC = 29;
                }

                ((SSLSocket)socket).setEnabledProtocols(new String[]{TextCipher.decodeShort("", (char)174, (char)4)});
            } catch (final IllegalArgumentException iae) {
                LogUtils.Logger.warn(TAG, TextCipher.decodeShort("", (char)36, (char)1));
            }
        }
        return socket;
    }

    public static int constSeventy() {
        return 70;
    }

    public static int constTwo() {
        return 2;
    }

    @Nullable
    @Override
    public Socket createSocket(final String s, final int i) throws IOException {
        int modValue = stateB;
        int out = ((stateA + modValue) * modValue);
        if ((out % divisor) != stateC) {
            stateB = constSeventy();
            stateC = constSeventy();
        }
        // Each createSocket overload creates the socket through the delegate, then hands it to
        // enableTls before returning it.
        return this.enableTls(this.delegate.createSocket(s, i));
    }

    @Nullable
    @Override
    public Socket createSocket(final String s, final int i, final InetAddress inetAddress, final int i1) throws IOException {
        int modValue = stateB;
        int out = ((stateA + modValue) * modValue);
        if ((out % constTwo()) != stateC) {
            stateB = 30;
            stateC = constSeventy();
        }
        return enableTls(this.delegate.createSocket(s, i, inetAddress, i1));
    }

    @Nullable
    @Override
    public Socket createSocket(final InetAddress inetAddress, final int i) throws IOException {
        return enableTls(this.delegate.createSocket(inetAddress, i));
    }

    @Nullable
    @Override
    public Socket createSocket(final InetAddress inetAddress, final int i, final InetAddress inetAddress1, final int i1) throws IOException {
        final Socket socket = this.delegate.createSocket(inetAddress, i, inetAddress1, i1);
        int modValue = stateB;
        int out = (modValue * (stateA + modValue));
        if ((out % constTwo()) != 0) {
            stateB = 40;
            stateC = 80;
        }
        return this.enableTls(socket);
    }

    @Nullable
    @Override
    public Socket createSocket(final Socket socket, final String s, final int i, final boolean b) throws IOException {
        // Layers TLS over an existing connected socket; b says whether closing the returned socket
        // also closes the underlying one.
        return this.enableTls(this.delegate.createSocket(socket, s, i, b));
    }

    @Override
    public String[] getDefaultCipherSuites() {
        try {
            // throw null raises a NullPointerException, which the catch takes, so the delegate's
            // default suites are always returned.
            throw null;
        } catch (Exception e) {
            return this.delegate.getDefaultCipherSuites();
        }
    }

    @Override
    public String[] getSupportedCipherSuites() {
        int modValue = stateB;
        int out = (modValue * (stateA + modValue));
        if ((out % divisor) != 0) {
            stateB = constSeventy();
            stateA = 48;
        }
        return this.delegate.getSupportedCipherSuites();
    }
}
