/*
 * Property definitions for a preview, each with a name, type, range and required flag. None of
 * them is a key, and each id is the ordinal, with NONE at 0.
 */
package com.lanvovel.nf2sl.data.dto;

public enum PreviewProperty implements ILogServerPropertyDef
{
    NONE("undefined", null, 0, 0, false),
    FILTER("msgFilter", BaseType.STRING, 0, 0, false),
    BUFFER_SIZE("bufSize", BaseType.NUMBER, 100, 10_000, true),
    /**
     * OUTPUT_REF accepts the full long range, so its bounds do not limit it.
     */
    OUTPUT_REF("outputRef", BaseType.NUMBER, Long.MIN_VALUE, Long.MAX_VALUE, true),
    /**
     * The upper bound 24*60*60 evaluates to 86400.
     */
    CAPTURE_TIME("captureTime", BaseType.DURATION, 1, 24*60*60, true);

    private final String name;
    private final BaseType type;
    private final long min;
    private final long max;
    private final boolean required;

    PreviewProperty(String name, BaseType type, long min, long max, boolean required) {
        this.name = name;
        this.type = type;
        this.min = min;
        this.max = max;
        this.required = required;
    }

    @Override
    public int getId() {
        return ordinal();
    }

    @Override
    public BaseType getType() {
        return type;
    }

    @Override
    public long getMin() {
        return min;
    }

    @Override
    public long getMax() {
        return max;
    }

    @Override
    public boolean isRequired() {
        return required;
    }

    @Override
    public boolean isKey() {
        return false;
    }

    @Override
    public String toString()
    {
        return name;
    }

    /**
     * An id outside 0..4 throws ArrayIndexOutOfBoundsException.
     */
    public static PreviewProperty getById(int id) {
        return values()[id];
    }
}
