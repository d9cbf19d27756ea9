package com.lanvovel.nf2sl.coss;

/**
 * Predefined TLV tags used to request and receive service statistics.
 */
public enum StatsType {
    /**
     * Values equal Tlv tags: 0x29=41 SHOW_RT_STATS, 0x3a=58, 0x3b=59, 0x3c=60.
     */
    COMMON(0x29),
    DEVICES(0x3a),
    DEVICES_SNMP(0x3b),
    LB_MAP(0x3c);

    private final int tlvValue;

    StatsType(int tlvValue) {
        this.tlvValue = tlvValue;
    }

    public int getTlvValue() {
        return tlvValue;
    }
}
