/*
 * Function object that casts its argument to a Certificate and returns the result of
 * StringDecoder.access$16900 for it, with INSTANCE as the shared instance.
 */
package app.tango.o;

import app.tango.network.StringDecoder;

import com.welrorel.protection.functional.access$100;
import java.security.cert.Certificate;

final class CertificateTransformer implements access$100 {
    public static final CertificateTransformer INSTANCE = new CertificateTransformer();

    public CertificateTransformer() {
    }

    @Override
    public final Object protection(Object obj) {
        return StringDecoder.access$16900((Certificate) obj);
    }
}
