package app.tango.o;

import com.welrorel.protection.functional.access$100;
import java.security.cert.Certificate;

/**
 * Stateless adapter that casts its argument to Certificate; other types throw ClassCastException
 * before encoding.
 */
final class CertificateTransformer implements access$100 {
    public static final CertificateTransformer INSTANCE = new CertificateTransformer();

    public CertificateTransformer() {
    }

    @Override
    public final Object protection(Object obj) {
        return EncodingSupport.access$16900((Certificate) obj);
    }
}
