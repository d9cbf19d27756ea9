/*
 * Empty public class; it declares no fields or methods.
 */
package com.lanvovel.nf2sl.service.entity;

public class DataSetOps {
}
