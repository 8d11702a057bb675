/*
 * Holds the cipher suite, possibly absent, and the server certificate chain that
 * NetworkFetcher.perform captures from an HTTPS connection. equals compares the class, the suite
 * through Maybe.equals and the certificates element by element.
 */
package app.tango.o;

import java.security.cert.Certificate;
import java.util.Arrays;

/**
 * Cipher suite and server certificates of a connection.
 */
public final class PinnedCertificates {

  private static int flowToken = 1;
  private static int flowState;
  /**
   * Despite the name, this holds the negotiated cipher suite, empty when the connection reported
   * none.
   */
  public final com.welrorel.protection.functional.Maybe<String> pinning;
  /**
   * Stores the caller's array reference itself, so later changes to that array show through here.
   */
  public final Certificate[] certificates;

  public PinnedCertificates(
      com.welrorel.protection.functional.Maybe<String> pinning,
      Certificate[] certificates) {
    this.pinning = pinning;
    this.certificates = certificates;
  }

  @Override
  public boolean equals(Object input) {
    int state = flowState;
    boolean flag = true;
    int l = (-1 << 1) - ~((state ^ 0x6a) + ((state & 0x6a) << 1));
    int i1 = l % 128;
    flowToken = i1;
    int i2 = l % 2;
    if (this == input) {
      i1 += 37;
      int k2 = i1 % 128;
      flowState = k2;
      int l2 = i1 % 2;
      int i5 = (k2 & 0x17) - ~(k2 | 0x17) - 1;
      flowToken = i5 % 128;
      int i6 = i5 % 2;
      return flag;
    }
    if (input != null) {
      int j1 = state & 0x45;
      int k1 = -(-(state ^ 0x45 | j1));
      int m1 = (j1 & k1) + (k1 | j1);
      flowToken = m1 % 128;
      if (m1 % 2 == 0) {
        input.getClass();
        ((Object) (null)).hashCode();
        throw null;
      }
      if (getClass() == input.getClass()) {
        PinnedCertificates c = (PinnedCertificates) input;
        if (!pinning.equals(c.pinning)) {
          int current = flowState;
          int i6 = current & 0x67;
          int i7 = (current | 0x67) & ~i6;
          int i8 = i6 << 1;
          int i9 = (i7 ^ i8) + ((i7 & i8) << 1);
          flowToken = i9 % 128;
          return i9 % 2 != 0 ? false : flag;
        }
        // Arrays.equals compares elements in order and treats two null arrays as equal.
        boolean ret = Arrays.equals(certificates, c.certificates);
        int l4 = flowState + 53;
        flowToken = l4 % 128;
        int l5 = l4 % 2;
        return ret;
      }
    }
    int k3 = flowToken;
    int l3 = ((k3 ^ 0x71 | k3 & 0x71) << 1) - (~k3 & 0x71 | k3 & ~0x71);
    flowState = l3 % 128;
    if (l3 % 2 != 0) {
      int j4 = 93 / 0;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int j1 = flowToken;
    int j2 = (j1 & 0x79) + (j1 | 0x79);
    flowState = j2 % 128;
    if ((j2 % 2) != 0) {
      return pinning.hashCode() >> 33 << Arrays.hashCode(certificates);
    }
    // The bit steps below add the two values: with a as i2 and b as i3, the result is 2 times (a
    // AND b) plus (a XOR b), which is a + b, so suite hash 2 and certificate hash 5 give 2 * 31 +
    // 5 = 67.
    int i2 = pinning.hashCode() * 31;
    int i3 = -(-Arrays.hashCode(certificates));
    int j3 = i2 & i3;
    int k3 = -(-(i2 ^ i3 | j3));
    return ((k3 & j3) << 1) + (j3 ^ k3);
  }
}
