/*
 * Value kinds that property definitions and parameter types use to declare how a value is read.
 */
package com.lanvovel.nf2sl.data.dto;

public enum BaseType {

  NUMBER, 
  UINT64, 
  BIG_INT, 
  STRING, 
  BYTE_ARRAY,
  UINT32_ARRAY,
  IPV4, 
  IPV6, 
  IPV6_FLOW_LABEL, 
  MAC,
  MPLS_LABEL,
  DATE, 
  APP_TAG, 
  PASSWORD, 
  FIELD_FMT, 
  DURATION, 
  OUTPUT_FILTER;
  
}
