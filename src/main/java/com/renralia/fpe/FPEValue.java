package com.renralia.fpe;

import java.math.BigInteger;

/**
 * FPEValue maintains a value and its associated domain.
 */
public class FPEValue
{

    private BigInteger m_value;
    private FPEDomain m_domain;

    /**
     * Instantiates an FPEValue
     *
     * @param   domain The associated domain for this value
     * @param   value The value of the FPE value
     */
    public FPEValue(FPEDomain domain, BigInteger value)
    {
        m_value = value;
        m_domain = domain;
    }

    @Override
    public boolean equals(Object object)
    {
        if(!(object instanceof FPEValue))
        {
            return false;
        }

        FPEValue pair = (FPEValue) object;
        // Equal only when both domains compare equal, so a value in a -1 domain never equals any
        // FPEValue. A null domain or value on the other object throws NullPointerException.
        if (pair.getDomain().equals(m_domain) && pair.getValue().equals(m_value))
        {
            return true;
        }

        return false;
    }

    @Override
    public String toString()
    {
        // For example, radix 10, 4 digits and value 1234 print "10: 4: 1234".
        return m_domain.toString() + ": " + m_value.toString();
    }

    /**
     * Retrieves the domain for the referenced FPEValue
     *
     * @return  the domain to which the value belongs.
     */
    public FPEDomain getDomain()
    {
        return m_domain;
    }

    /**
     * Retrieves the value of the FPEValue
     *
     * @return  the value of the FPEValue
     */
    public BigInteger getValue()
    {
        return m_value;
    }

}
