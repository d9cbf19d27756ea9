package com.lanvovel.nf2sl.data.dto;

/**
 * Format a field value is written in.
 */
public enum FieldFormat {
	DEFAULT, DECIMAL, HEX
}
