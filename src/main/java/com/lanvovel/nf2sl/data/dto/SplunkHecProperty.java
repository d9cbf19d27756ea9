/*
 * Defines the settings of a Splunk HTTP Event Collector log server in the same
 * ILogServerPropertyDef shape as the other property enums. There is no separate key flag. Ids are
 * ordinals, so reordering the constants changes every stored id.
 */
package com.lanvovel.nf2sl.data.dto;

public enum SplunkHecProperty implements ILogServerPropertyDef {
	NONE("undefined", null, 0, 0),
	TOKEN("token", BaseType.PASSWORD, 0, 0, true),
	CACERT("cacerts", BaseType.STRING, 0, 0),
	/**
	 * The bounds are 1024 to 67,108,864 bytes, and 500 to 3,600,000 ms for FLUSH_TIMEOUT below.
	 */
	MAX_BATCH_SIZE("maxBatchSize", BaseType.NUMBER, 1024, 1024 * 1024 * 64),
	FLUSH_TIMEOUT("flushTimeoutMillis", BaseType.NUMBER, 500, 1000 * 60 * 60),
	JSON("JSON", BaseType.OUTPUT_FILTER, 16, 16, false);

	private final String name;
	private final BaseType type;
	private final long min;
	private final long max;
	private final boolean required;

	SplunkHecProperty(String name, BaseType type, long min, long max) {
		this(name, type, min, max, false);
	}

	SplunkHecProperty(String name, BaseType type, long min, long max, boolean required) {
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

	/**
	 * Reuses the required flag, so TOKEN is the only property reported as a key.
	 */
	@Override
	public boolean isKey() {
		return required;
	}

	@Override
	public String toString() {
		return name;
	}

	/**
	 * Any id outside 0..5 throws ArrayIndexOutOfBoundsException.
	 */
	public static SplunkHecProperty getById(int id) {
		return values()[id];
	}
}
