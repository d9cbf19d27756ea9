/*
 * Walks a record's byte array one value at a time; offset holds the start of the next value, and
 * each call to next decodes one run ending at a zero.
 */
package com.lanvovel.nf2sl.data.dto;

import com.lanvovel.nf2sl.service.util.ASCIIUtils;

import java.util.Iterator;
import java.util.NoSuchElementException;

class DataRecordValueIterator implements Iterator<String>
{
    private final byte[] values;

    private int offset;

    protected DataRecordValueIterator(byte[] values)
    {
        if (values == null) {
            throw new IllegalArgumentException("Data record values aren't provided");
        }
        this.values = values;
    }

    @Override
    public boolean hasNext()
    {
        return offset < values.length;
    }

    /**
     * Empty runs give "". A trailing run with no zero after it is still returned, so the bytes
     * 'a',0,'b' yield "a" then "b". Once offset passes the final zero hasNext turns false, so
     * 'a',0 yields only "a".
     */
    @Override
    public String next()
    {
        if (offset >= values.length) {
            throw new NoSuchElementException("No more data record values");
        }

        for (int i = offset; i < values.length; i++) {
            if (values[i] == 0) {
                String res = offset != i ? ASCIIUtils.decode(values, offset, i - offset) : "";
                offset = i + 1;
                return res;
            }
        }

        String res = ASCIIUtils.decode(values, offset, values.length - offset);
        offset = values.length;
        return res;
    }
}
