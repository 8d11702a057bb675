package com.dalsalio.TrustDefender.support;

import android.os.Build;
import android.security.KeyChain;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;
import android.security.keystore.KeyProperties;

import com.dalsalio.TrustDefender.support.strings.StringTable;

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

public class KeyHelper {

    /**
     * LOG TAG
     */
    private static final String TAG = LogUtil.getTag(KeyHelper.class);


    private KeyHelper() {
    }

    /**
     * Generate a key pair with the given algorithm using the given provider
     *
     * @param algorithm the algorithm for the keys
     * @param providerName the store provider
     * @param alias the alias for the key pair
     * @return KeyPair upon success, <code>null</code> otherwise
     */
    public static KeyPair generateHardwareKeyPair(@Nonnull final String algorithm, final String providerName, @Nonnull final String alias) {
        if (!Platform.FeatureFlags.isKeystoreEnabled()) {
            LogUtil.Logger2.logDebug(TAG, StringTable.textB("", 'V', '\u00e9', '\u0003'));
            return null;
        }
        if (!KeyChain.isKeyAlgorithmSupported(algorithm)) {
            return null;
        }
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance(algorithm, providerName);
                KeyGenParameterSpec.Builder builder =
                        new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_SIGN)
                                .setDigests(StringTable.textB("", '\'', '\u0099', '\u0003'));
                if (StringTable.textA("", '\u00af', '\u0001').equals(algorithm)) {
                    builder = builder.setSignaturePaddings(StringTable.textA("", '\u00cc', '\u0002'));
                }
                generator.initialize(builder.build());
                return generator.generateKeyPair();
            } catch (InvalidAlgorithmParameterException | NoSuchProviderException e) {
                LogUtil.logError(TAG, StringTable.textA("", '\u0084', '\u0003'), e.toString());
            } catch (NoSuchAlgorithmException e) {
                LogUtil.Logger2.logWarning(TAG, StringTable.textA("", '\u00b1', '\u0005'), e.toString());
            } catch (Throwable t) {
                LogUtil.logFormatted(TAG, StringTable.textB("", '\u00fb', '\u008b', '\0'), t.toString());
            }

        return null;
    }

    /**
     * Check whether a key is stored inside secure hardware
     *
     * @param key      the key to check
     * @param provider the store provider
     * @return <code>true</code> if the key is in secure hardware, <code>false</code> otherwise
     */
    public static boolean isKeyInsideSecureHardware(@Nullable final PrivateKey key, final String provider) {
        if (!Platform.FeatureFlags.isKeystoreEnabled()) {
            LogUtil.Logger2.logDebug(TAG, StringTable.textA("", 'B', '\u0002'));
            return false;
        }
        if (key == null) {
            return false;
        }
        if (Platform.Build2.VersionInfo.sdkInt < Build.VERSION_CODES.M) {
            return false;
        } else {
            try {
                KeyInfo keyInfo = KeyFactory.getInstance(key.getAlgorithm(), provider)
                        .getKeySpec(key, KeyInfo.class);
                LogUtil.Logger2.logDebug(TAG, StringTable.textA("", '1', '\u0001') + keyInfo.isInsideSecureHardware());
                return keyInfo.isInsideSecureHardware();
            } catch (NoSuchAlgorithmException e) {
                LogUtil.Logger2.logWarning(TAG, StringTable.textA("", 'x', '\0'), e.toString());
            } catch (NoSuchProviderException | InvalidKeySpecException e1) {
                LogUtil.logError(TAG, StringTable.textB("", '\u00da', 'T', '\u0001'), e1.toString());
            } catch (Throwable t) {
                LogUtil.logFormatted(TAG, StringTable.textA("", '\u008e', '\u0001'), t.toString());
            }
        }
        return false;
    }

}
