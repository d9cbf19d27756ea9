/*
 * SNMP security models by byte id, with USM the only usable one.
 */
package com.lanvovel.nf2sl.service.entity;

public enum SnmpSecurityModel {
    
    UNDEFINED((byte)0x00),
    USM((byte)0x03),
    ;
    
    
    private final byte id;
    
    
    private SnmpSecurityModel(byte id) {
        this.id = id;
    }
    
    
    public byte getId() {
        return id;
    }
    
    
    /**
     * 3 returns USM, 0 returns null, and any other byte throws IllegalArgumentException.
     */
    public static SnmpSecurityModel getById(byte id) {
        if(USM.getId() == id) return USM;
        if(UNDEFINED.getId() == id) return null;
        throw new IllegalArgumentException("Unknown SNMP Security model: " + id);
    }
}
