package com.lanvovel.nf2sl.coss;

/**
 * List of supported TLV types with their fixed length, 0 for variable length.
 */
public enum TlvType {
    /**
     * Zero means variable length, and VOID also has 0. Test the type, not the length, to detect no
     * payload.
     */
    STRING(0),
    BYTE(1),
    UBYTE(1),
    INT16(2),
    UINT16(2),
    INT32(4),
    INT64(8),
    SEVERITY(4),
    IPV4(4),
    IPV6(16),
    /**
     * Two bytes more than IPV4; ADDRESS_V6 is likewise IPV6 plus two.
     */
    ADDRESS_V4(6),
    ADDRESS_V6(18),
    LOG_SERVER(290),
    LIST_UINT16(0),
    BYTE_ARRAY(0),
    MAC_ADDR(6),
    APP_TAG(0),
    IPV6_FLOW_LABEL(3),
    MPLS_LABEL(3),
    VOID(0),
    PASSWORD(0),
    FIELD_FMT(2);

    private final int length;

    TlvType(int length) {
        this.length = length;
    }

    public int getLength() {
        return length;
    }
}
