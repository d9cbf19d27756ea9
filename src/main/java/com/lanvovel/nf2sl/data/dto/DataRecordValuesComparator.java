/*
 * Orders data records by their raw value bytes. Records must hold the same number of values to be
 * compared.
 */
package com.lanvovel.nf2sl.data.dto;

import com.lanvovel.nf2sl.service.exception.WatchListException;

import java.io.Serializable;
import java.util.Comparator;

public class DataRecordValuesComparator implements Comparator<DataRecordDto>, Serializable
{

    /**
     * Records of different sizes throw WatchListException instead of being ordered. The same array
     * or two null arrays give 0, and a null array sorts first.
     */
    @Override
    public int compare(DataRecordDto o1, DataRecordDto o2)
    {
        if (o1.getSize() != o2.getSize()) {
            throw new WatchListException("Invalid data record size");
        }

        byte[] v1 = o1.getValues();
        byte[] v2 = o2.getValues();

        if (v1 == v2) {
            return 0;
        } else if (v1 == null) {
            return -1;
        } else if (v2 == null) {
            return 1;
        }

        return compareByteArray(v1, v2);
    }

    /**
     * Lexicographic over signed bytes, where the first differing byte decides, so 0x80 (-128)
     * sorts before 'a'. When one array is a prefix of the other, the shorter one comes first.
     */
    private int compareByteArray(byte[] v1, byte[] v2) {
        int lMin = Math.min(v1.length, v2.length);
        for (int k = 0; k < lMin; k++) {
            byte b1 = v1[k];
            byte b2 = v2[k];
            if (b1 != b2) {
                return b1 - b2;
            }
        }
        return v1.length - v2.length;
    }
}
