package com.dalsalio.TrustDefender.support;

import android.security.KeyChain;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;
import android.security.keystore.KeyProperties;

import com.dalsalio.TrustDefender.RL.strings.StringTable;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.spec.InvalidKeySpecException;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * This class manages android key stores
 */
public class KeyStoreHelper {
  private static final String TAG = LogUtil.makeTag(KeyStoreHelper.class);

  private KeyStoreHelper() {}

  /**
   * isInsideSecureHardware: Determine if a Private Key is inside the secure hardware.
   *
   * Returns false if any errors occur.
   *
   * @param key       the private key to be checked
   * @param keyStore  the key store provider name
   *
   * @return True if the key is inside secure hardware.
   */
  static public boolean isInsideSecureHardware(@Nullable PrivateKey key, String keyStore) {
    if(!Platform.FeatureFlags.isKeyStoreSupported()) {
      LogUtil.Logger2.debug(TAG, StringTable.decode("", 'B', '\u0002'));
      return false;
    }
    if (key == null) {
      return false;
    }

    boolean isInsideSecureHardware = false;

    if (Platform.BuildInfo.VERSION.SDK_INT >= 23) {
      try {
        KeyFactory factory = KeyFactory.getInstance(key.getAlgorithm(), keyStore);
        KeyInfo keyInfo = factory.getKeySpec(key, KeyInfo.class);
        isInsideSecureHardware = keyInfo.isInsideSecureHardware();
        LogUtil.Logger2.debug(TAG, StringTable.decode("", '1', '\u0001') + isInsideSecureHardware);
      } catch (NoSuchAlgorithmException exception) {
        LogUtil.Logger2.info(TAG, StringTable.decode("", 'x', '\0'), exception.toString());
      } catch (NoSuchProviderException | InvalidKeySpecException exception) {
        LogUtil.warn(TAG, StringTable.decodeExtended("", '\u00da', 'T', '\u0001'), exception.toString());
      } catch (Throwable throwable) {
        LogUtil.error(TAG, StringTable.decode("", '\u008e', '\u0001'), throwable.toString());
      }
    }

    return isInsideSecureHardware;
  }

  /**
   * generateKeyPair: Create a Key Pair as described
   *
   * @param algorithm the key algorithm
   * @param keyStore  the key store provider name
   * @param keyAlias  the alias of the key
   *
   * @return keypair OR null
   */
  public static KeyPair generateKeyPair(final @Nonnull String algorithm, String keyStore, final @Nonnull String keyAlias) {

    if(!Platform.FeatureFlags.isKeyStoreSupported()){
      LogUtil.Logger2.debug(TAG, StringTable.decodeExtended("", 'V', '\u00e9', '\u0003'));
      return null;
    }

    if (!KeyChain.isKeyAlgorithmSupported(algorithm)) {
    return null;
    }

    try {
      KeyPairGenerator keyGen = KeyPairGenerator.getInstance(algorithm, keyStore);
      KeyGenParameterSpec.Builder keyGenBuilder =
        new KeyGenParameterSpec.Builder(keyAlias,
                                        KeyProperties.PURPOSE_ENCRYPT |
                                        KeyProperties.PURPOSE_SIGN);


      keyGenBuilder.setDigests(StringTable.decodeExtended("", '\'', '\u0099', '\u0003'));
      if (StringTable.decode("", '\u00af', '\u0001').equals(algorithm)) {
        keyGenBuilder.setSignaturePaddings(StringTable.decode("", '\u00cc', '\u0002'));
      }

      keyGen.initialize(keyGenBuilder.build());
      return keyGen.generateKeyPair();
    } catch (InvalidAlgorithmParameterException | NoSuchProviderException exception) {
      LogUtil.warn(TAG, StringTable.decode("", '\u0084', '\u0003'), exception.toString());
    } catch (NoSuchAlgorithmException exception) {
      LogUtil.Logger2.info(TAG, StringTable.decode("", '\u00b1', '\u0005'), exception.toString());
    } catch (Throwable throwable) {
      LogUtil.error(TAG, StringTable.decodeExtended("", '\u00fb', '\u008b', '\0'), throwable.toString());
    }
    return null;
  }
}
