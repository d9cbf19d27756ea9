/*
 * Enum naming the two operations, SET and UNSET.
 */
package com.lanvovel.nf2sl.service.entity;

public enum WLOperation {
    SET, UNSET
}
