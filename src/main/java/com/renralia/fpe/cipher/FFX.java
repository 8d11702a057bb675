package com.renralia.fpe.cipher;

import com.renralia.fpe.FPEValue;
import com.renralia.securedatamobile.sdw.VPException;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.logging.Logger;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * FFX is the FPE Cipher used for running Format Preserving Encryption on a value. As a
 * subclass of FPECipher, it extends operations for proper initialization and computation.
 */
class FFX extends FPECipher
{

    private int                     m_mode;
    private Cipher                  m_cipher;
    
    /**
     * ECB with no padding, so every doFinal input must be exactly one 16-byte block or a whole
     * multiple of it.
     */
    private final static String     CIPHER_NAME = "AES/ECB/NoPadding";
	private final static Logger     LOG         = Logger.getLogger(FFX.class.getName());

    /**
     * Each loop pass in doFinal runs two rounds, so this count must stay even for encryption and
     * decryption to use the same round numbers.
     */
    private final static byte       FFX_ROUNDS  = 10;

    /**
     * Instantiates an FFX cipher for use in format-preserving encryption/decryption operations. 
     * An AES ECB encrypt cipher is used to support the FFX code in this class. This cipher can 
     * be used to encrypt data or decrypt data, depending on the mode used during initialization.
     * 
     * @throws VPException if there is a problem instantiating the AES cipher.
     */
    public FFX() throws VPException
    {
        try
        {
            m_cipher = Cipher.getInstance( CIPHER_NAME );
        }
        catch (NoSuchAlgorithmException e)
        {
            throw new VPException(31,
                    "Unable to initialize cryptographic component for  " + CIPHER_NAME, e);
        }
        catch (NoSuchPaddingException e)
        {
            throw new VPException(32,
                    "Unable to initialize cryptographic component with padding for  " + CIPHER_NAME, e);
        }
    }

    /**
     *
     * Initializes the FFX cipher with a user defined key
     *
     * @param   mode 1 indicates Encrypt, 2 indicates Decrypt
     * @param   key Holds the key as an object of any subclass implementation of Key
     */
    @Override
    public void init(int mode, Key key) throws VPException
    {

        m_mode = mode;

        try
        {
            // AES always runs forward. The Feistel rounds only need the round function, and m_mode
            // decides in doFinal whether rounds are added or subtracted. Mode 2 matches
            // Cipher.DECRYPT_MODE.
            m_cipher.init(Cipher.ENCRYPT_MODE, key);
        }
        catch (InvalidKeyException e)
        {
            throw new VPException(36,
                    "Encountered an encryption error: invalid key for FFX initialization.", e);
        }
    }

    /**
     *
     * Precomputes the encrypted P block used by the F function:
     *
     *                  P = 1, 2, 1, radix (3 bytes), 10, u (1 byte),
     *                  n (4 bytes), t (4 bytes)
     *
     * where the output is one AES block of 128 bits (16 bytes)
     *
     * @param   n Total digits of string being operated on
     * @param   tweak Value used to tweak in encryption
     * @param   radix The base of the value being operated on
     */
    private byte[] precompF(int n, byte[] tweak, int radix) throws VPException
    {
        //Recall that u = split point of the string
        //T is the tweak length

        byte P[] = new byte[]
        {
             (byte)0x1, (byte)0x2, (byte)0x1, //constant
             (byte)(radix >> 16 & 0xFF), (byte)(radix >> 8 & 0xFF), (byte)(radix & 0xFF), //radix
             (byte)0xa,
             (byte)(n / 2 & 0xFF), //length of split
             (byte)(n >> 24 & 0xFF), (byte)(n >> 16 & 0xFF), (byte)(n >> 8 & 0xFF), (byte)(n & 0xFF), //length of string
             //tweak length
             (byte)(tweak.length >> 24 & 0xFF), (byte)(tweak.length >> 16 & 0xFF), (byte)(tweak.length >> 8 & 0xFF), (byte)(tweak.length & 0xFF)
        };

        // P is exactly 16 bytes. Radix keeps only its low 24 bits and n/2 only its low 8 bits.
        try
        {
            P = m_cipher.doFinal(P); //We now have P in P[]
        }
        catch (IllegalBlockSizeException e)
        {
            throw new VPException(34,
                    "Encountered an encryption error: illegal block size.", e);
        }
        catch (BadPaddingException e)
        {
            throw new VPException(35,
                    "Encountered an encryption error: bad padding.", e);
        }
        return P;
    }

    /**
     *
     * Computes b, the number of bytes needed to hold a value of (n + 1) / 2 digits in the given radix
     *
     * @param   radix The base of the value being operated on
     * @param   n Total digits of string being operated on
     *
     */
    private static int computeB(int radix, int n)
    {
        // Counts the bytes needed for radix^ceil(n/2). For radix 10 and n 6, r reaches 1000,
        // becomes 3.90625 after one division (b = 1), and the leftover adds a byte, giving 2.
        int v = (n + 1) / 2;
        int b = 0;
        float r = 1;

        while (v > 0)
        {
            r *= radix;
            --v;

            if (r >= 256)
            {
                r /= 256;
                ++b;
            }
        }

        if (r > 1)
            ++b;

        return b;
    }

    /**
     *
     * Runs CBCMAC of message over data
     *
     * @param   P A padded P array
     * @param   data A padded string to be operated on
     *
     */
    private byte[] cbcmac(byte P[], byte[] data) throws VPException
    {
        byte[] r = new byte[16];
        System.arraycopy(P, 0, r, 0, 16);

        // data must be a multiple of 16 bytes. Each block is XORed into the chain, which starts as
        // P, and then encrypted.
        for (int n = 0; n < data.length; n += 16)
        {
            for (int i = 0; i < 16; i++)
                r[i] = (byte) ((data[i+n] ^ r[i]));

            try
            {
                r = m_cipher.doFinal(r);
            }
            catch (IllegalBlockSizeException e)
            {
                throw new VPException(34,
                        "Encountered an encryption error: illegal block size.", e);
            }
            catch (BadPaddingException e)
            {
                throw new VPException(35,
                        "Encountered an encryption error: bad padding.", e);
            }
        }

        return r;
    }

    /**
     *
     * Computes the F function
     *
     * @param   i Round number
     * @param   Q Tweak value array
     * @param   R An entry from the split up of the digit set
     * @param   m Remainder of the digit set
     * @param   P A padded P array
     * @param   radix The base of the value being operated on
     * @param   b Byte count from computeB
     */
    private BigInteger roundFunction(byte i, byte[] Q, BigInteger R, int m, byte[] P, int radix, int b) throws VPException
    {
        // Output size is b rounded up to a multiple of 4, plus 4. For example, b = 2 gives 8
        // bytes.
        int d = ((b + 3) / 4 + 1) * 4;

        // Zero padding makes tweak + pad + round byte + b bytes a multiple of 16, as cbcmac needs.
        // For example, an 8-byte tweak with b = 2 gives pad 5 and 16 bytes in total.
        int padLen = (Q.length + b + 1) & 15;
        if (padLen > 0)
            padLen = 16 - padLen;

        byte[] r = new byte[Q.length + padLen + b + 1];

        System.arraycopy(Q, 0, r, 0, Q.length);
        // The round number sits just after the padding, ahead of the b bytes that hold R.
        r[Q.length + padLen] = i;
        byte[] helper = R.toByteArray();

        // toByteArray can add a leading zero sign byte. Skipping it right-aligns R in the last b
        // bytes, so R must fit in b bytes.
        if (helper[0] == 0)
            System.arraycopy(helper, 1, r, r.length - helper.length + 1, helper.length - 1);
        else
            System.arraycopy(helper, 0, r, r.length - helper.length, helper.length);

        helper = cbcmac(P, r);

        r = new byte[d];

        // When d is at most 16, only the first d bytes of the MAC are used.
        if (d < helper.length)
        {
            System.arraycopy(helper, 0, r, 0, d);
        }
        else
        {
            System.arraycopy(helper, 0, r, 0, helper.length);

            byte[] s = Arrays.copyOf(helper, helper.length);

            if (d > 16)
            {
                for (int j = 0; j < d; j++)
                {
                    // Each further 16-byte block is AES of the MAC with the block index j/16 XORed
                    // into its last four bytes.
                    if (j > 0 && (j & 15) == 0)
                    {
                        helper = new byte[16];

                        System.arraycopy(s, 0, helper, 0, 16);

                        helper[15] ^= (byte)(j >> 4 & 0xFF);
                        helper[14] ^= (byte)(j >> 12 & 0xFF);
                        helper[13] ^= (byte)(j >> 20 & 0xFF);
                        helper[12] ^= (byte)(j >> 28 & 0xFF);

                        try
                        {
                            helper = m_cipher.doFinal(helper);
                        }
                        catch (IllegalBlockSizeException e)
                        {
                            throw new VPException(34,
                                    "Encountered an encryption error: illegal block size.", e);
                        }
                        catch (BadPaddingException e)
                        {
                            throw new VPException(35,
                                    "Encountered an encryption error: bad padding.", e);
                        }
                        int l = d - j;

                        if (l > 16)
                            System.arraycopy(helper, 0, r, j, 16);
                        else
                            System.arraycopy(helper, 0, r, j, l);
                    }
                }
            }
        }

        // Read as unsigned. The caller reduces the result mod radix^u or radix^v.
        return new BigInteger(1, r);
    }

    /**
     * This implementation of doFinal supports both encryption and decryption. Both encryption
     * and decryption methods precede their runs with initialization of the cipher. This is where
     * the various modes are set and executed.
     *
     * @param   value The FPEValue that will be encrypted/decrypted
     * @param   tweak value as a byte array
     * @return  the encrypted/decrypted value of the given FPEValue
     */
    @Override
    public FPEValue doFinal(FPEValue value, byte[] tweak) throws VPException
    {
        int n = value.getDomain().getDigitCount();
        int radix = value.getDomain().getRadix();
        BigInteger R;

        BigInteger N = BigInteger.valueOf(radix);

        // The tweak's length is read here, so the tweak must not be null.
        byte[] P = precompF(n, tweak, radix);

        int b = computeB(radix, n);

        // For n = 5, v = 2 and u = 3, so x[0] = radix^2 and x[1] = radix^3.
        int v = n / 2;
        int u = n - v;

        BigInteger x[] = new BigInteger[2];

        x[0] = N.pow(v);
        x[1] = N.pow(u);

        // a holds the low u digits and b_ the rest. For radix 10, n 5 and value 12345, a = 345 and
        // b_ = 12.
        BigInteger a = value.getValue().mod(x[1]);
        BigInteger b_ = value.getValue().divide(x[1]);

        if (m_mode == Cipher.DECRYPT_MODE)
        {
            byte i;
            i = FFX_ROUNDS;

            // Runs rounds 9 down to 0 with subtraction, undoing the additions of encryption in
            // reverse order.
            while(i > 0)
            {
                a = a.subtract(roundFunction(--i, tweak, b_, v, P, radix, b)).mod(x[1]);
                b_ = b_.subtract(roundFunction(--i, tweak, a, u, P, radix, b)).mod(x[0]);
            }
        }
        else
        {
            byte i = 0;
            while (i < FFX_ROUNDS)
            {
                // Round numbers 0..9 alternate between the two halves, each reduced to its own
                // digit range.
                b_ = b_.add(roundFunction(i++, tweak, a, u, P, radix, b)).mod(x[0]);
                a = a.add(roundFunction(i++, tweak, b_, v, P, radix, b)).mod(x[1]);
            }
        }

        // Recombines as b_ * radix^u + a. For example, 12 * 1000 + 345 = 12345.
        R = b_.multiply(x[1]);
        R = R.add(a);
        return new FPEValue(value.getDomain(), R);
    }

    /**
     * Provides logging
     * @param s Log message
     */
    private static void log(String s)
    {
    	LOG.info(s);
    }
}
