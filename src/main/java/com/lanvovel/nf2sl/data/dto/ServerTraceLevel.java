/*
 * Translates between server trace levels and their trace names, either by ordinal code or by exact
 * name. Any lookup that finds no match returns UNKNOWN and never throws.
 */
package com.lanvovel.nf2sl.data.dto;

public enum ServerTraceLevel {
	ERROR("TRACE_ERR"),
	DEBUG("TRACE_DEBUG"),
	VERBOSE("TRACE_VERBOSE"),
	FLOOD("TRACE_FLOOD"),
	UNKNOWN("");

	private String name;

	ServerTraceLevel(String name) {
		this.name = name;
	}

	/**
	 * The code is the ordinal, so 0 gives ERROR, 3 gives FLOOD and 4 gives UNKNOWN. Negative or
	 * larger codes throw inside values()[code] and are caught, so they also return UNKNOWN.
	 */
	public static ServerTraceLevel getByCode(int code) {
		try {
			return values()[code];
		} catch (IndexOutOfBoundsException e) {
			return UNKNOWN;
		}
	}

	public static ServerTraceLevel getByName(String name) {
		for (ServerTraceLevel l: values()) {
			if (l.getName().equals(name)) {
				return l;
			}
		}
		return UNKNOWN;
	}

	public int getCode() {
		return ordinal();
	}

	public String getName() {
		return name;
	}
}
