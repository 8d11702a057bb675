package com.renralia.fpe;

import java.math.BigInteger;

/**
 * FPEDomain is a class that encapsulates all information required to define the format and
 * restriction of a set of values prior to encryption or after decryption.
 */
public class FPEDomain
{

    /**
     * A domain covers 0 to radix^digits - 1. For example, radix 10 with 4 digits covers 0..9999.
     */
    private int m_radix;
    private int m_digits;

    /**
     * Generates a custom domain that is defined by a maximum number of digits and a numeric base
     *
     * @param   radix Defines the numeric base to be used from this value
     * @param   digits Defines the maximum number of digits to be used from this value
     */
    public FPEDomain(int radix, int digits)
    {
        m_radix = radix;
        m_digits = digits;
    }

    /**
     * Creates a domain from a BigInteger value. The conversion is not implemented: the domain
     * is left with radix and digit count of -1.
     *
     * @param   max Defines the maximum number of allowed values from this value
     */
    public FPEDomain(BigInteger max)
    {

        //TODO Figure out a way to convert a BigInteger to a radix/digital set pair.

        m_radix = -1;
        // -1 marks a domain with no radix or digit count. equals treats such a domain as equal to
        // nothing.
        m_digits = -1;
    }

    /**
     * Determines if an object is representative of the same domain.
     *
     * @param   object Any object.
     * @return  true if the object is an FPEDomain with the same digits, false otherwise
     */
    @Override
    public boolean equals(Object object)
    {
        // A domain whose radix is -1 is never equal to anything, not even itself.
        if(!(object instanceof FPEDomain) || m_radix == -1)
        {
            return false;
        }

        FPEDomain domain = (FPEDomain) object;
        if (domain.getRadix() != m_radix || domain.getDigitCount() != m_digits)
        {
            return false;
        }

        return true;
    }

    /**
     * Hash code consistent with equals.
     *
     * @return  a hash of the radix and digit count
     */
    @Override
    public int hashCode()
    {
        return 31 * m_radix + m_digits;
    }

    /**
     * String representation of a  domain.
     *
     * @return  the radix: digitCount notation, for example 16: 3 describes hexadecimal values from 000 to FFF
     */
    @Override
    public String toString()
    {
        // For example, radix 10 with 4 digits prints "10: 4".
        return m_radix + ": " + m_digits;
    }

    /**
     * Accessor for digit count field
     *
     * @return A count of the digits in a user's value
     */
    public int getDigitCount()
    {
        return m_digits;
    }

    /**
     * Accessor for radix field
     *
     * @return The radix that this value uses for its base
     */
    public int getRadix()
    {
        return m_radix;
    }
}
