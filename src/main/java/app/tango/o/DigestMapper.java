/*
 * Creates a MessageDigest from an algorithm name through MessageDigest.getInstance, so an unknown
 * name surfaces as NoSuchAlgorithmException, and a shared INSTANCE is available.
 */
package app.tango.o;

import com.welrorel.protection.functional.lambda$protection$4;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Maps an algorithm name to a {@link MessageDigest}.
 */
final class DigestMapper implements lambda$protection$4<String, MessageDigest, NoSuchAlgorithmException> {

  public static final DigestMapper INSTANCE = new DigestMapper();

  public DigestMapper() {
  }

  @Override
  public final MessageDigest BuildConfig(String input) throws NoSuchAlgorithmException {
    return MessageDigest.getInstance(input);
  }
}
