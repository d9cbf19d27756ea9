package com.lanvovel.ipfix.packet;

/**
 * Stand-in for the IPFIX exporter library, which can't be had here: an empty marker type.
 * <p>
 * One IPFIX template record.
 */
public class TemplateRecord {
}
