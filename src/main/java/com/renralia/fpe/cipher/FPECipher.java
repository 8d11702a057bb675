package com.renralia.fpe.cipher;

import com.renralia.fpe.FPEValue;
import com.renralia.securedatamobile.sdw.VPException;

import java.security.Key;

/**
 * A format preserving cipher: init with a mode (1 encrypt, 2 decrypt) and a key, then doFinal
 * on values of an FPEDomain. getInstance hands out the implementations of this package.
 */
public abstract class FPECipher
{
    public static FPECipher getInstance(String name) throws VPException
    {
        if ("FFX".equals(name))
        {
            return new FFX();
        }
        throw new VPException(30, "Unsupported format preserving cipher: " + name);
    }

    public abstract void init(int mode, Key key) throws VPException;

    public abstract FPEValue doFinal(FPEValue value, byte[] tweak) throws VPException;
}
