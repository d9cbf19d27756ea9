/*
 * Defines the settings of a disk output as log server properties. Each constant carries a display
 * name, base type, numeric range and required and key flags, and its id is its ordinal.
 */
package com.lanvovel.nf2sl.data.dto;

public enum DiskOutputProperty implements ILogServerPropertyDef 
{
    /**
     * NONE holds ordinal 0, so the real properties start at id 1; it has no type and no range.
     */
    NONE("undefined", null),
    /**
     * FOLDER and FILE_NAME are the only key properties. STRING entries carry 0 for both bounds.
     */
    FOLDER("Output File Folder", BaseType.STRING, 0, 0, true, true),
    FILE_NAME("Output File Name", BaseType.STRING, 0, 0, true, true),
    BUF_SIZE("Output File Buffer Size", BaseType.NUMBER, 32_768, 16_777_216, true, false),
    CHUNK_SIZE("Output File Chunk Size", BaseType.NUMBER, 0, 1_000_000, true, false),
    ROTATION_INTERVAL("Output File Rotation Interval", BaseType.NUMBER, 1000, 3600000, true, false),
    FLUSH_INTERVAL("Output File Flush Interval", BaseType.NUMBER, 100, 3600000, true, false);

    private final String name;
    private final BaseType type;
    private final long min;
    private final long max;
    private final boolean required;
    private final boolean key;
    
    /**
     * Short form for an entry that has no range and is neither required nor a key.
     */
    DiskOutputProperty(String name, BaseType type) {
        this(name, type, 0L, 0L, false, false);
    }

    DiskOutputProperty(String name, BaseType type, long min, long max, boolean required, boolean key) {
        this.name = name;
        this.type = type;
        this.min = min;
        this.max = max;
        this.required = required;
        this.key = key;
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
        return key;
    }

    @Override
    public String toString()
    {
        return name;
    }

    /**
     * Ids are ordinals, so inserting or reordering constants changes the ids. An id outside 0..6
     * throws ArrayIndexOutOfBoundsException.
     */
    public static DiskOutputProperty getById(int id) {
        return values()[id];
    }
}
