package com.lanvovel.ipfix.packet;

/**
 * One IPFIX template record.
 */
public class TemplateRecord {
}
