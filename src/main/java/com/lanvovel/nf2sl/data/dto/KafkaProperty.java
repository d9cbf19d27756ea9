/*
 * Property definitions for a Kafka output, each with a display name, base type and range, and with
 * the ordinal as its id and NONE at 0. Only TOPIC_ID and PROPERTIES are required.
 */
package com.lanvovel.nf2sl.data.dto;

public enum KafkaProperty implements ILogServerPropertyDef
{
    NONE("undefined", null, 0, 0),
    FORMAT("Format", BaseType.STRING, 0, 0),
    TOPIC_ID("Topic ID", BaseType.STRING, 0, 0, true),
    RECORD_KEY("Record key", BaseType.STRING, 0, 0),
    PROPERTIES("Properties file", BaseType.STRING, 0, 0, true),
    /**
     * OUT_THREADS and OUT_INTERVAL are the only numeric entries, with ranges 1..256 and 1..3600.
     */
    OUT_THREADS("reportThreads", BaseType.NUMBER, 1, 256),
    OUT_INTERVAL("reportIntervalSec", BaseType.NUMBER, 1, 3_600),
    NFC_ID_FILTER("nfcIdFilter", BaseType.STRING, 0, 0);

    private final String name;
    private final BaseType type;
    private final long min;
    private final long max;
    private final boolean required;

    /**
     * The four-argument form leaves the property optional.
     */
    KafkaProperty(String name, BaseType type, long min, long max) {
        this(name, type, min, max, false);
    }

    KafkaProperty(String name, BaseType type, long min, long max, boolean required) {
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
		return required;
	}

	@Override
    public String toString()
    {
        return name;
    }

    /**
     * Ids are ordinals. An id outside 0..7 throws ArrayIndexOutOfBoundsException.
     */
    public static KafkaProperty getById(int id) {
        return values()[id];
    }
}
