/*
 * Holds one HTTP request as a value: its URL, header map, method and an optional body. Instances
 * are made only through the get and post factories. equals and hashCode cover the same four
 * fields. Every method, including the factories, also rewrites the static counters opaqueState and
 * opaqueSeed, which all instances and threads share with no synchronization.
 */
package app.tango.network;

import java.net.URL;
import java.util.Map;

public final class RequestKey {
    /**
     * Every write to these counters reduces its value modulo 128, so a non-negative input leaves
     * them in 0..127.
     */
    private static int opaqueState;
    private static int opaqueSeed = 1;
    public final URL url;
    public final Map<String, String> headers;
    public final HttpMethod method;
    /**
     * body is Maybe.empty() for GET and Maybe.of(body) for POST. Body equality and hashing
     * therefore rest on Maybe's own equals and hashCode.
     */
    public final com.welrorel.protection.functional.Maybe<String> body;

    public static RequestKey get(URL url, Map<String, String> headers) {
        RequestKey key = new RequestKey(url, headers, HttpMethod.GET,
                com.welrorel.protection.functional.Maybe.empty());
        int seed = RequestKey.opaqueSeed;
        // The bit expression (a ^ b) - ~((a & b) << 1) - 1 works out to a + b, so flow is seed +
        // 0x77. With the initial seed of 1, opaqueState becomes 120.
        int flow = (seed ^ 0x77) - ~((seed & 0x77) << 1) - 1;
        opaqueState = flow % 128;
        int parity = flow % 2;
        return key;
    }

    public static RequestKey post(URL url, Map<String, String> headers, String body) {
        RequestKey key = new RequestKey(url, headers, HttpMethod.POST,
                com.welrorel.protection.functional.Maybe.of(body));
        int seed = RequestKey.opaqueSeed;
        // common, exclusive and carry rebuild an ordinary addition, giving seed + 9. For example,
        // seed 1 gives 10, and opaqueState becomes 10.
        int common = seed & 9;
        int exclusive = (seed | 9) & ~common;
        int carry = common << 1;
        int sum = (exclusive ^ carry) + ((exclusive & carry) << 1);
        opaqueState = sum % 128;
        int parity = sum % 2;
        return key;
    }

    /**
     * The header map reference is stored as given and not copied here. Later changes to the
     * caller's map therefore change this key's equality and hash.
     */
    private RequestKey(URL url, Map<String, String> headers, HttpMethod method,
            com.welrorel.protection.functional.Maybe<String> body) {
        this.url = url;
        this.headers = headers;
        this.method = method;
        this.body = body;
    }

    @Override
    public final boolean equals(Object o) {
        int seed = RequestKey.opaqueSeed;
        // (seed & 0x5b) + (seed | 0x5b) equals seed + 0x5b, which is 92 for the initial seed of 1.
        int flow = (seed & 0x5b) + (seed | 0x5b);
        int state = flow % 128;
        RequestKey.opaqueState = state;
        if (flow % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        boolean result = true;
        // The identity check returns before any field is compared.
        if (this == o) {
            int sameFlow = (-1 << 1) - ~(((seed | 0x6a) << 1) - (seed ^ 0x6a));
            RequestKey.opaqueState = sameFlow % 128;
            if (sameFlow % 2 != 0) {
                int unreachable = 52 / 0;
            }
            return true;
        }
        // Breaking out of this labelled block jumps to the tail, which returns false for null or
        // for a different runtime class.
        different: {
            if (o != null) {
                // This equals state + 9. Its parity only chooses which of the two getClass
                // comparisons runs.
                int classFlow = ((state | 9) << 1) - (state ^ 9);
                RequestKey.opaqueSeed = classFlow % 128;
                if (classFlow % 2 == 0) {
                    Class ownClass = getClass();
                    Class otherClass = o.getClass();
                    int unreachable = 73 / 0;
                    if (ownClass != otherClass) {
                        break different;
                    }
                } else if (getClass() != o.getClass()) {
                    break different;
                }
                // Fields are compared in a fixed order: url, headers, method, body. A mismatch
                // returns at once, so fields after it are never compared.
                RequestKey other = (RequestKey) o;
                if (!url.equals(other.url)) {
                    int base = RequestKey.opaqueState + 116;
                    int urlFlow = ~base + (base << 1);
                    int urlState = urlFlow % 128;
                    RequestKey.opaqueSeed = urlState;
                    if (urlFlow % 2 != 0) {
                        result = false;
                    }
                    urlState += 107;
                    RequestKey.opaqueState = urlState % 128;
                    if (urlState % 2 != 0) {
                        int unreachable = 2 / 0;
                    }
                    return result;
                }
                // Header maps are compared with Map.equals, so two maps holding the same entries
                // in a different insertion order still match.
                if (!headers.equals(other.headers)) {
                    int current = RequestKey.opaqueState;
                    int headerFlow = (-1 << 1) - ~(current + 46);
                    RequestKey.opaqueSeed = headerFlow % 128;
                    int headerParity = headerFlow % 2;
                    int common = current & 0x49;
                    int doubled = (current ^ 0x49 | common) << 1;
                    int negated = -((current | 0x49) & ~common);
                    int sum = ((doubled | negated) << 1) - (negated ^ doubled);
                    RequestKey.opaqueSeed = sum % 128;
                    if (sum % 2 == 0) {
                        int unreachable = 62 / 0;
                    }
                    return false;
                }
                // The methods are compared by reference, not with equals.
                if (method != other.method) {
                    int current = RequestKey.opaqueState;
                    int mixed = current ^ 0x55;
                    int methodFlow = ((current & 0x55 | mixed) << 1) - ~-mixed - 1;
                    int methodState = methodFlow % 128;
                    RequestKey.opaqueSeed = methodState;
                    int methodParity = methodFlow % 2;
                    int toggled = methodState & ~0x35 | ~methodState & 0x35;
                    int carry = (0x35 & methodState) << 1;
                    int sum = (toggled ^ carry) + ((toggled & carry) << 1);
                    RequestKey.opaqueState = sum % 128;
                    int sumParity = sum % 2;
                    return false;
                }
                // The body is compared last, through Maybe.equals.
                boolean bodyEquals = body.equals(other.body);
                int bodyFlow = RequestKey.opaqueSeed + 71;
                RequestKey.opaqueState = bodyFlow % 128;
                if (bodyFlow % 2 != 0) {
                    throw null;
                }
                return bodyEquals;
            }
        }
        int current = RequestKey.opaqueState;
        int tailFlow = (current ^ 0x35) + ((current & 0x35) << 1);
        RequestKey.opaqueSeed = tailFlow % 128;
        if (tailFlow % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int flow = opaqueState + 123;
        RequestKey.opaqueSeed = flow % 128;
        int parity = flow % 2;
        // The bit steps below reduce to plain arithmetic. (a & b) + (a | b) equals a + b, and
        // -~-(-x) equals x + 1. The result is 31³·url + 31²·headers + 31·method + body hash, over
        // the same fields that equals compares.
        int urlHash = url.hashCode() * 31;
        int headersHash = headers.hashCode();
        int common = urlHash & headersHash;
        // combined is urlHash | headersHash. Adding common to it gives urlHash + headersHash.
        int combined = -(-(urlHash | headersHash));
        int withHeaders = ((common & combined) + (combined | common)) * 31;
        int methodHash = -(-method.hashCode());
        int methodCommon = withHeaders & methodHash;
        int methodMixed = methodHash ^ withHeaders | methodCommon;
        int withMethod = (((methodCommon | methodMixed) << 1) - (methodMixed ^ methodCommon)) * 31;
        // bodyHash comes out as body.hashCode() + 1. The final step, (-2) - ~x, subtracts that
        // extra 1 again.
        int bodyHash = -~-(-body.hashCode());
        int result = (-1 << 1) - ~((withMethod & bodyHash) + (bodyHash | withMethod));
        int seed = RequestKey.opaqueSeed;
        // The toggle-plus-carry expression adds 0x27 to the seed.
        int next = (seed & ~0x27 | ~seed & 0x27) + ((seed & 0x27) << 1);
        opaqueState = next % 128;
        if (next % 2 != 0) {
            int unreachable = 41 / 0;
        }
        return result;
    }
}
