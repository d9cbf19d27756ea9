/*
 * Pairs a template field with its string value in public fields that callers read and write
 * directly.
 */
package com.lanvovel.nf2sl.data.dto;

public class DataRecordItem
{
    public TemplateField field;
    public String value;

    public DataRecordItem()
    {
    }

    public DataRecordItem(TemplateField field, String value)
    {
        this.field = field;
        this.value = value;
    }

    /**
     * A non-zero length on the template field wins; 0 falls back to the field definition's length.
     */
    public int getLength() {
        return field.getLength() != 0 ? field.getLength() : field.getField().getLength().intValue();
    }

    @Override
    public String toString() {
        return "code=" + field.getField().getCode() +
               ", length=" + getLength() +
               ", " +
               " value=" + value;
    }
}
