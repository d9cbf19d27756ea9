package com.lanvovel.ipfix.packet;

/**
 * IPFIX template set holding records of type T.
 */
public class TemplateSet<T> {
}
