package com.lanvovel.ipfix.packet;

/**
 * Stand-in for the IPFIX exporter library, which can't be had here: an empty holder, never sent.
 * <p>
 * IPFIX template set holding records of type T.
 */
public class TemplateSet<T> {
}
