/*
 * Defines the settings of a SignalFx log server. Each constant holds its external name, value
 * type, numeric bounds and required and key flags, and is read through ILogServerPropertyDef. Ids
 * are ordinals, so getById(p.getId()) returns p for as long as the constant order stays the same.
 */
package com.lanvovel.nf2sl.data.dto;

public enum SignalFxProperty implements ILogServerPropertyDef {
	/**
	 * NONE has a null type and takes id 0, so the real properties start at id 1.
	 */
	NONE("undefined", null, 0, 0),
	TOKEN("token", BaseType.PASSWORD, 0, 0, true, true),
	REALM("realm", BaseType.STRING, 0, 0, false, true),
	OUT_THREADS("reportThreads", BaseType.NUMBER, 1, 256),
	OUT_INTERVAL("reportIntervalSec", BaseType.NUMBER, 1, 3600),
	/**
	 * The bounds are 2048 to 32,000,000.
	 */
	MAX_MSG_SIZE("maxMessageSize", BaseType.NUMBER, 2048, 32 * 1000 * 1000),
	SO_TIMEOUT("socketTimeoutSec", BaseType.NUMBER, 1, 600),
	NFC_ID_FILTER("nfcIdFilter", BaseType.STRING, 0, 0),
	SOURCE("source", BaseType.STRING, 0, 0);

	private final String name;
	private final BaseType type;
	private final long min;
	private final long max;
	private final boolean required;
	private final boolean key;

	/**
	 * Shorthand for properties that are neither required nor keys.
	 */
	SignalFxProperty(String name, BaseType type, long min, long max) {
		this(name, type, min, max, false, false);
	}

	SignalFxProperty(String name, BaseType type, long min, long max, boolean required, boolean key) {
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
	public String toString() {
		return name;
	}

	/**
	 * Indexes values() directly, so an id outside 0..8 throws ArrayIndexOutOfBoundsException
	 * rather than returning NONE.
	 */
	public static SignalFxProperty getById(int id) {
		return values()[id];
	}
}
