/*
 * Holds one data record as a single byte array in which values follow one another, each ended by a
 * zero byte, while size keeps the number of values. String access through getStringValues,
 * getValue and the iterator splits the bytes at zeros and decodes each run as ASCII, and
 * setStringValues and setValue re-encode through ASCIIUtils. A record starting with three '@'
 * bytes counts as commented out. Equality, hash and the values comparator work on the raw bytes
 * only.
 */
package com.lanvovel.nf2sl.data.dto;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.lanvovel.nf2sl.service.exception.EncodingException;
import com.lanvovel.nf2sl.service.util.ASCIIUtils;

import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElementWrapper;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlTransient;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.Arrays;

@XmlRootElement(name = "record")
@XmlType(name = "dataRecord")
public class DataRecordDto implements Iterable<String>, Serializable
{
    private int id;
    /**
     * Stored as a short and read back unsigned: a size of 65535 is kept as -1 and getSize returns
     * 65535.
     */
    private short size;
    /**
     * Uses the same unsigned-short storage as size, so setSlotId(65535) stores -1 and getSlotId
     * returns 65535.
     */
    private short slotId = 0;

    protected byte[] values;

    public DataRecordDto() {
    }

    /**
     * Takes the array as given. getStringValues allocates its result from size, so the bytes need
     * exactly size zero terminators; more zeros than that overrun the result array.
     */
    public DataRecordDto(int size, byte[] values) {
        this.size = (short) size;
        this.values = values;
    }

    public DataRecordDto(String ... values) {
        setStringValues(values);
    }

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public int getSlotId()
    {
        return Short.toUnsignedInt(slotId);
    }

    public void setSlotId(int slotId)
    {
        this.slotId = (short)slotId;
    }

    @XmlTransient
    public int getSize()
    {
        return Short.toUnsignedInt(size);
    }

    @XmlTransient
    public byte[] getValues()
    {
        return values;
    }

    /**
     * JSON and XML see the values through this getter as strings. For the bytes 'a',0,0,'b','c',0
     * with size 3 it returns "a", "" and "bc"; any bytes after the last zero are not returned.
     */
    @JsonProperty("values")
    @XmlElementWrapper(name = "values")
    @XmlElement(name = "v", type = String.class)
    public String[] getStringValues()
    {
        if (values == null) {
            return null;
        }

        String[] res = new String[getSize()];
        int offset = 0;

        for (int i = 0, valIdx = 0; i < values.length; i++) {
            if (values[i] == 0) {
                res[valIdx++] = offset != i ? ASCIIUtils.decode(values, offset, i - offset) : "";
                offset = i + 1;
            }
        }
        assert res.length == getSize();

        return res;
    }

    /**
     * Size becomes the array length. A null array clears both fields, so getStringValues then
     * returns null.
     */
    public void setStringValues(String[] stringValues) throws EncodingException
    {
        if (stringValues != null) {
            this.size = (short) stringValues.length;
            this.values = ASCIIUtils.encode(stringValues);
        } else {
            this.size = 0;
            this.values = null;
        }
    }

    /**
     * Walks the raw bytes directly; the iterator constructor throws IllegalArgumentException when
     * values is null.
     */
    @Override
    public DataRecordValueIterator iterator()
    {
        return new DataRecordValueIterator(this.values);
    }

    /**
     * Counts idx down at each zero and returns the run that ends at the idx-th zero. It returns
     * null when the bytes hold fewer zeros than size claims.
     */
    public String getValue(int idx)
    {
        if (idx < 0 || idx >= getSize()) {
            throw new IndexOutOfBoundsException("Invalid data record value index: " + idx);
        }

        int offset = 0;
        for (int i = 0; i < values.length; i++) {
            if (values[i] == 0) {
                if (idx <= 0) {
                    return offset != i ? ASCIIUtils.decode(values, offset, i - offset) : "";
                }
                idx--;
                offset = i + 1;
            }
        }

        return null;
    }

    /**
     * Finds the start and length of value idx, then builds a new array from the bytes before it,
     * the newly encoded value, and the old bytes from offset + length onward, which keeps the old
     * terminating zero. A null value is written as empty, and size stays the same because the
     * value count does not change.
     */
    public void setValue(int idx, String value) throws EncodingException
    {
        if (idx < 0 || idx >= getSize()) {
            throw new IndexOutOfBoundsException("Invalid data record value index: " + idx);
        }

        int offset = 0;
        int length = -1;
        for (int i = 0; i < values.length; i++) {
            if (values[i] == 0) {
                if (idx <= 0) {
                    length = i - offset;
                    break;
                }
                idx--;
                offset = i + 1;
            }
        }
        if (length < 0) {
            throw new IndexOutOfBoundsException("Previous value not found");
        }

        if (value == null) {
            value = "";
        }
        byte[] vArr = ASCIIUtils.encode(value);
        // New length is the old length minus the replaced run plus the encoded value. For
        // 'a','b',0,'c',0 with idx 1 and "xyz" encoded as 3 bytes: offset 3 and length 1 give 5 +
        // 3 - 1 = 7 bytes, 'a','b',0,'x','y','z',0.
        byte[] tmp = new byte[(values.length + vArr.length) - length];

        // 0 .. offset - 1
        System.arraycopy(values, 0, tmp, 0, offset);
        // offset .. offset + vArr.length
        System.arraycopy(vArr, 0, tmp, offset, vArr.length);
        // offset + length .. end
        System.arraycopy(values, offset + length, tmp, offset + vArr.length, values.length - offset - length);
        values = tmp;
    }

    // a comment record starts with "@@@"
    @XmlTransient
    public boolean isComment() {
        // More than 3 bytes are required, so a record of exactly "@@@" is not a comment.
        return values.length > 3 && values[0] == '@' && values[1] == '@' && values[2] == '@';
    }

    public void comment(boolean set) {
        final byte[] valuesNew;
        if (set) {
            valuesNew = new byte[values.length + 3];
            System.arraycopy(values, 0, valuesNew, 3, values.length);
            valuesNew[0] = valuesNew[1] = valuesNew[2] = '@';
        } else {
            valuesNew = new byte[values.length - 3];
            System.arraycopy(values, 3, valuesNew, 0, valuesNew.length);
        }
        values = valuesNew;
    }

    @Override
    public String toString() {
        return Arrays.toString(getStringValues());
    }

    /**
     * Only the value bytes are compared, so records with different id, slot id or size but equal
     * bytes are equal, which matches hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        DataRecordDto that = (DataRecordDto) o;

        return Arrays.equals(values, that.values);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values);
    }
}
