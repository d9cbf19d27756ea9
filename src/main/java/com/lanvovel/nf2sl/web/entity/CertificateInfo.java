/*
 * Declares an empty public class with only the implicit constructor.
 */
package com.lanvovel.nf2sl.web.entity;

public class CertificateInfo {
}
