/*
 * Declares an empty public class with only the implicit no-argument constructor.
 */
package com.lanvovel.nf2sl.data.dto;

public class FlowMeasurement {
}
