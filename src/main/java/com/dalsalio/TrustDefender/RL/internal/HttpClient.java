package com.dalsalio.TrustDefender.RL.internal;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dalsalio.TrustDefender.RL.TMXProfilingConnectionsInterface;
import com.dalsalio.TrustDefender.RL.encoding.TlsSocketFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.security.cert.CRLException;
import java.security.cert.CertPathBuilderException;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertStoreException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;

public class HttpClient {
    public static final int TIMEOUT_MS = 64;
    // State of the guard expressions spread through this class; they never change its results
    public static int guardIncrement;
    public static int guardModulus;
    private static final String TAG;
    public static int guardValue;
    public static int guardTarget;
    private static final boolean USE_SOCKET_FACTORY;

    private final Map<String, String> httpHeaders;
    private HttpURLConnection httpUrlConnection;
    private final TMXProfilingConnectionsInterface.TMXHttpResponseCode httpResponseCode;
    private URL requestedUrl;
    private final TlsSocketFactory sslSocketFactory;
    @Nullable
    private byte[][] severCertsHash;
    @Nullable
    private byte[][] serverPublicKeyHash;
    private final int timeout;

    static {
        guardValue = 96;
        guardIncrement = 1;
        guardModulus = 2;
        TAG = Logger.tag(HttpClient.class);
        if (((guardValue + getGuardOne()) * guardValue % guardModulus) != guardTarget) {
            guardValue = getGuardSeed();
            guardTarget = getGuardSeed();
        }
        USE_SOCKET_FACTORY = false;
    }

    public HttpClient(@Nullable byte[][] serverCertsHash, @Nullable byte[][] serverPublicKeyHash, int timeout) {
        this.httpHeaders = new HashMap();
        this.httpResponseCode = new TMXProfilingConnectionsInterface.TMXHttpResponseCode(-2);
        this.severCertsHash = serverCertsHash;
        this.serverPublicKeyHash = serverPublicKeyHash;
        this.timeout = timeout;
        this.requestedUrl = null;
        this.httpUrlConnection = null;
        this.sslSocketFactory = USE_SOCKET_FACTORY ? new TlsSocketFactory() : null;
    }

    public int get(String url) {
        HttpURLConnection connection = openConnection(url, null, false);
        if (connection == null) {
            Logger.log(TAG, StringDecoder.decodeWithKey("", '\u0018', 'E', '\u0001') + url);
            return this.httpResponseCode.getHttpResponseCode();
        }
        this.requestedUrl = connection.getURL();
        this.httpUrlConnection = connection;
        try {
            int responseCode;
            InstrumentationCallbacks.requestAboutToBeSent(connection);
            try {
                responseCode = connection.getResponseCode();
                InstrumentationCallbacks.requestHarvestable(connection);
            } catch (IOException e) {
                InstrumentationCallbacks.networkError(connection, e);
                throw e;
            }
            this.httpResponseCode.setHttpResponseCode(responseCode);
            return responseCode;
        } catch (IOException e) {
            Logger.logError(TAG, StringDecoder.decode("", '\u0082', '\u0000') + url + StringDecoder.decodeWithKey("", '\u0087', '\u00a2', '\u0002'), e);
            recordError(e);
        }
        return this.httpResponseCode.getHttpResponseCode();
    }

    public TMXProfilingConnectionsInterface.TMXHttpResponseCode getResponseCode() {
        if (((getGuardSeed() + guardIncrement) * getGuardSeed() % guardModulus) != guardTarget) {
            guardTarget = 79;
        }
        return this.httpResponseCode;
    }

    public void disconnect() {
        if ((guardValue * (guardIncrement + guardValue) % guardModulus) != 0) {
            guardValue = getGuardSeed();
            guardTarget = getGuardSeed();
        }
        if (this.httpUrlConnection != null) {
            this.httpUrlConnection.disconnect();
            this.httpUrlConnection = null;
        }
    }

    @Nullable
    public String getHost() {
        if (this.requestedUrl == null) {
            return null;
        }
        return this.requestedUrl.getHost();
    }

    public void addRequestHeaders(@Nonnull Map<String, String> headers) {
        Map<String, String> map = this.httpHeaders;
        if (((guardIncrement + guardValue) * guardValue % guardModulus) != guardTarget) {
            guardValue = getGuardSeed();
            guardTarget = getGuardSeed();
        }
        map.putAll(headers);
    }

    private void recordError(Exception e) {
        if (e.getCause() instanceof CertificateException) {
            if (hasCauseOfType(e.getCause(), CertificateNotYetValidException.class)) {
                TMXProfilingConnectionsInterface.TMXHttpResponseCode responseCode = this.httpResponseCode;
                if (((guardIncrement + guardValue) * guardValue % guardModulus) != getGuardZero()) {
                    guardValue = 35;
                    guardTarget = getGuardSeed();
                }
                responseCode.setHttpResponseCode(-10);
            } else if (hasCauseOfType(e.getCause(), CertificateExpiredException.class)) {
                this.httpResponseCode.setHttpResponseCode(-9);
            } else if (hasCauseOfType(e.getCause(), CertificateEncodingException.class)) {
                this.httpResponseCode.setHttpResponseCode(-8);
            } else {
                this.httpResponseCode.setHttpResponseCode(-7);
            }
        } else if (e.getCause() instanceof CertPathBuilderException) {
            this.httpResponseCode.setHttpResponseCode(-12);
        } else if (e.getCause() instanceof CertPathValidatorException) {
            this.httpResponseCode.setHttpResponseCode(-13);
        } else if (e.getCause() instanceof CertStoreException) {
            this.httpResponseCode.setHttpResponseCode(-14);
        } else if (e.getCause() instanceof CRLException) {
            this.httpResponseCode.setHttpResponseCode(-15);
        } else if (e instanceof SSLPeerUnverifiedException) {
            this.httpResponseCode.setHttpResponseCode(-5);
        } else if (e instanceof UnknownHostException) {
            this.httpResponseCode.setHttpResponseCode(-3);
        } else if (e instanceof SocketTimeoutException) {
            this.httpResponseCode.setHttpResponseCode(-4);
        } else if (this.httpResponseCode.getHttpResponseCode() == -2) {
            this.httpResponseCode.setHttpResponseCode(-1);
        }
    }

    public int post(String destinationUrl, byte[] post) {
        if ((guardValue * (guardIncrement + guardValue) % getGuardTwo()) != 0) {
            guardValue = getGuardSeed();
            guardTarget = getGuardSeed();
        }
        HttpURLConnection connection = openConnection(destinationUrl, post, true);
        if (connection == null) {
            return this.httpResponseCode.getHttpResponseCode();
        }
        this.requestedUrl = connection.getURL();
        this.httpUrlConnection = connection;
        int responseCode;
        try {
            InstrumentationCallbacks.requestAboutToBeSent(connection);
            try {
                responseCode = connection.getResponseCode();
                InstrumentationCallbacks.requestHarvestable(connection);
            } catch (IOException e) {
                InstrumentationCallbacks.networkError(connection, e);
                throw e;
            }
        } catch (IOException e) {
            Logger.logError(TAG, StringDecoder.decodeWithKey("", '\u00b9', '\u001f', '\u0001'), e);
            recordError(e);
            return this.httpResponseCode.getHttpResponseCode();
        }
        this.httpResponseCode.setHttpResponseCode(responseCode);
        return responseCode;
    }

    @Nullable
    public InputStream getInputStream() throws IOException {
        return this.httpUrlConnection == null ? null : InstrumentationCallbacks.getInputStream(this.httpUrlConnection);
    }

    @Nullable
    public String getUrl() {
        return this.requestedUrl == null ? null : this.requestedUrl.toString();
    }

    private int verifyChain(boolean trusted, @Nullable List<Certificate> certificateChain) {
        if (this.severCertsHash == null && this.serverPublicKeyHash == null) {
            return 200;
        }
        if (trusted) {
            if (certificateChain != null && !certificateChain.isEmpty()) {
                int result = -6;
                Certificate endCert = certificateChain.get(0);
                if (this.serverPublicKeyHash != null) {
                    result = verifyPublicKey(endCert);
                }
                if (result == 200 || this.severCertsHash == null) {
                    return result;
                }
                result = verifyCertificate(endCert);
                try {
                    // Always throws; only the guard state is updated
                    int[] probe = new int[-1];
                    return result;
                } catch (Exception e) {
                    guardValue = getGuardSeed();
                    return result;
                }
            }
            Logger.log(TAG, StringDecoder.decode("", '\u00e9', '\u0002'));
            return -6;
        }
        Logger.log(TAG, StringDecoder.decode("", '\u0087', '\u0004'));
        return -6;
    }

    private static boolean containsBytes(byte[][] haystack, byte[] needle) {
        if (needle == null || haystack == null || haystack.length == 0) {
            return false;
        }
        for (byte[] thisHaystack : haystack) {
            if (Arrays.equals(needle, thisHaystack)) {
                return true;
            }
            if ((guardValue * (guardIncrement + guardValue) % guardModulus) != 0) {
                guardValue = 95;
                guardTarget = getGuardSeed();
            }
        }
        return false;
    }

    private static boolean hasCauseOfType(Throwable throwable, Class<?> causeType) {
        if ((guardValue * (guardIncrement + guardValue) % guardModulus) != 0) {
            guardValue = 55;
            guardTarget = 93;
        }
        Throwable cause = throwable;
        while (true) {
            cause = cause.getCause();
            if (cause == null) {
                return false;
            }
            if (causeType.isInstance(cause)) {
                return true;
            }
        }
    }

    private int verifyCertificate(@Nonnull Certificate cert) {
        byte[] sh256Hash;
        try {
            sh256Hash = Utils.hash(cert.getEncoded());
        } catch (CertificateEncodingException e) {
            Logger.logFormat(TAG, StringDecoder.decode("", '\u00d1', '\u0003'), e.toString());
            return -8;
        }
        if (sh256Hash != null) {
            byte[][] certsHash = this.severCertsHash;
            if (((guardIncrement + guardValue) * guardValue % getGuardTwo()) != guardTarget) {
                guardValue = 73;
                guardTarget = getGuardSeed();
            }
            if (containsBytes(certsHash, sh256Hash)) {
                return 200;
            }
        }
        Logger.log(TAG, new StringBuilder().append(StringDecoder.decodeWithKey("", 'F', 'R', '\u0001')).append(sh256Hash == null ? StringDecoder.decodeWithKey("", '\u0082', '\u00b5', '\u0002') : Utils.toHex(sh256Hash)).toString());
        return -6;
    }

    private int verifyPublicKey(@Nonnull Certificate cert) {
        byte[] pubKeyHash = Utils.hash(cert.getPublicKey().getEncoded());
        if (pubKeyHash != null && containsBytes(this.serverPublicKeyHash, pubKeyHash)) {
            return 200;
        }
        String tag = TAG;
        StringBuilder stringBuilder = new StringBuilder().append(StringDecoder.decode("", '/', '\u0002'));
        if (((guardIncrement + guardValue) * guardValue % guardModulus) != guardTarget) {
            guardValue = getGuardSeed();
            guardTarget = getGuardSeed();
        }
        Logger.log(tag, stringBuilder.append(pubKeyHash == null ? StringDecoder.decode("", '\u00e7', '\u0005') : Utils.toHex(pubKeyHash)).toString());
        return -6;
    }

    @Nullable
    private HttpURLConnection openConnection(String urlString, @Nullable byte[] request, boolean doOutput) {
        String fullUrl = urlString;
        URL url;
        List<Proxy> proxies;
        try {
            if (Utils.hasText(urlString) && !urlString.startsWith(StringDecoder.decode("", '\u008d', '\u0000'))) {
                fullUrl = StringDecoder.decodeWithKey("", 'f', '\u00d2', '\u0002') + urlString;
            }
            url = new URL(fullUrl);
            ProxySelector selector = ProxySelector.getDefault();
            if (selector == null) {
                Logger.Detail.warn(TAG, StringDecoder.decode("", '\u00c2', '\u0001'));
                proxies = new ArrayList<>(1);
                proxies.add(Proxy.NO_PROXY);
            } else {
                proxies = selector.select(new URI(fullUrl));
            }
        } catch (MalformedURLException | URISyntaxException e) {
            Logger.logError(TAG, StringDecoder.decodeWithKey("", '\b', 'E', '\u0000'), e);
            this.httpResponseCode.setHttpResponseCode(-1);
            return null;
        } catch (SecurityException e) {
            Logger.logError(TAG, StringDecoder.decode("", '\u00c4', '\u0002'), e);
            this.httpResponseCode.setHttpResponseCode(-1);
            return null;
        }

        Exception firstError = null;
        for (Proxy proxy : proxies) {
            HttpURLConnection connection = null;
            boolean verified = false;
            try {
                URLConnection urlConnection = url.openConnection(proxy);
                if (!(urlConnection instanceof HttpURLConnection)) {
                    Logger.Detail.info(TAG, StringDecoder.decode("", '\u00a4', '\u0004')
                            + urlConnection.getClass().getName()
                            + StringDecoder.decode("", '\u00ea', '\u0005'));
                    continue;
                }
                if (urlConnection instanceof HttpsURLConnection && this.sslSocketFactory != null) {
                    ((HttpsURLConnection) urlConnection).setSSLSocketFactory(this.sslSocketFactory);
                }
                HttpURLConnection pending = (HttpURLConnection) urlConnection;
                pending.setConnectTimeout(this.timeout);
                pending.setReadTimeout(this.timeout);
                pending.setInstanceFollowRedirects(true);
                pending.setUseCaches(false);
                pending.setDoInput(true);
                for (Map.Entry<String, String> entry : this.httpHeaders.entrySet()) {
                    pending.setRequestProperty(entry.getKey(), entry.getValue());
                }
                if (!doOutput) {
                    pending.setRequestMethod(StringDecoder.decode("", '8', '\u0003'));
                    pending.setDoOutput(false);
                } else {
                    pending.setRequestMethod(StringDecoder.decode("", 'Q', '\u0003'));
                    pending.setDoOutput(true);
                    if (request != null) {
                        InstrumentationCallbacks.requestAboutToBeSent(pending);
                        OutputStream outputStream;
                        try {
                            outputStream = pending.getOutputStream();
                            InstrumentationCallbacks.requestSent(pending);
                        } catch (IOException e) {
                            InstrumentationCallbacks.networkError(pending, e);
                            throw e;
                        }
                        outputStream.write(request);
                        outputStream.flush();
                        outputStream.close();
                    }
                }
                InstrumentationCallbacks.requestAboutToBeSent(pending);
                try {
                    pending.connect();
                    InstrumentationCallbacks.requestSent(pending);
                } catch (IOException e) {
                    InstrumentationCallbacks.networkError(pending, e);
                    throw e;
                }

                // Only a connection that got connected is disconnected when it fails from here on
                connection = pending;
                List<Certificate> certificates;
                if (connection instanceof HttpsURLConnection) {
                    certificates = Arrays.asList(((HttpsURLConnection) connection).getServerCertificates());
                } else {
                    certificates = null;
                }
                this.httpResponseCode.setHttpResponseCode(verifyChain(certificates != null, certificates));
                if (this.httpResponseCode.getHttpResponseCode() == 200) {
                    verified = true;
                    return connection;
                }
            } catch (SSLPeerUnverifiedException e) {
                Logger.logError(TAG, StringDecoder.decodeWithKey("", '\u00f7', '\'', '\u0001'), e);
                recordError(e);
                return null;
            } catch (IOException e) {
                if (firstError == null) {
                    firstError = e;
                }
            } catch (SecurityException e) {
                Logger.Detail.info(TAG, StringDecoder.decode("", '\u001b', '\u0000') + proxy.toString());
                if (firstError == null) {
                    firstError = e;
                }
                if (connection != null) {
                    if ((guardValue * (getGuardOne() + guardValue) % guardModulus) != 0) {
                        guardValue = 94;
                        guardTarget = 5;
                    }
                }
            } catch (IllegalArgumentException e) {
                StringBuilder builder = new StringBuilder().append(StringDecoder.decodeWithKey("", 'R', '\u00dc', '\u0001'));
                String detail;
                if (proxy != null) {
                    detail = StringDecoder.decodeWithKey("", '\u00a0', '%', '\u0001') + proxy.toString();
                } else {
                    if ((guardValue * (guardIncrement + guardValue) % guardModulus) != 0) {
                        guardValue = getGuardSeed();
                        guardTarget = getGuardSeed();
                    }
                    detail = StringDecoder.decode("", 'c', '\u0004');
                }
                Logger.Detail.info(TAG, builder.append(detail).toString());
                if (firstError == null) {
                    firstError = e;
                }
            } finally {
                if (!verified && connection != null) {
                    connection.disconnect();
                }
            }
        }
        if (firstError != null) {
            Logger.logError(TAG, StringDecoder.decode("", 'R', '\u0000') + urlString, firstError);
            recordError(firstError);
        }
        return null;
    }

    public static int getGuardSeed() {
        return 92;
    }

    public static int getGuardOne() {
        return 1;
    }

    public static int getGuardTwo() {
        return 2;
    }

    public static int getGuardZero() {
        return 0;
    }
}
