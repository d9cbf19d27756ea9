/*
 * SNMP security levels with byte ids 0 to 3.
 */
package com.lanvovel.nf2sl.service.entity;

public enum SnmpSecurityLevel {
    
    UNDEFINED((byte)0x00),
    noAuthNoPriv((byte)0x01),
    authNoPriv((byte)0x02),
    authPriv((byte)0x03),
    
    ;

    
    private final byte id;
    
    
    SnmpSecurityLevel(byte id) {
        this.id = id;
    }
    
    
    public byte getId() {
        return id;
    }
    
    
    /**
     * Indexing values() by id works because each id equals its ordinal: 2 gives authNoPriv, 0
     * gives null, and an out-of-range byte throws ArrayIndexOutOfBoundsException.
     */
    public static SnmpSecurityLevel getById(byte id) {
        final SnmpSecurityLevel secLevel = SnmpSecurityLevel.values()[id];
        return secLevel != UNDEFINED ? secLevel : null;
    }
}
