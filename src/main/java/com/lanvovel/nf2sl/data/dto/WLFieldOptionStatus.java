/*
 * Three fixed status constants with no attached data, with ordinals 0 to 2 in declaration order.
 */
package com.lanvovel.nf2sl.data.dto;

public enum WLFieldOptionStatus {
	ENABLED, DISABLED, HIDDEN
}
