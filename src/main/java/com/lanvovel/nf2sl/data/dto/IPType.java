/*
 * Transport types whose id is their ordinal.
 */
package com.lanvovel.nf2sl.data.dto;

public enum IPType
{
    TCP,
    TCP_KEEP_ALIVE,
    UDP,
    HTTP,
    HTTPS;

    public int getId()
    {
        return ordinal();
    }

    /**
     * An id outside 0..4, including a negative one, gives null rather than an exception.
     */
    public static IPType getById(int id)
    {
        try {

            return values()[id];

        } catch (IndexOutOfBoundsException ignore) {
        }

        return null;
    }
}
