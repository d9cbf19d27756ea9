/*
 * Maps SNMP privacy protocols to fixed byte ids that are independent of declaration order.
 */
package com.lanvovel.nf2sl.service.entity;

public enum SnmpPrivacyProtocol {
    
    UNDEFINED((byte)0x00),
    DES((byte) 0x02),
    AES((byte) 0x04),
    AES192((byte) 0x05),
    AES256((byte) 0x06),
    AES192C((byte) 0x07),
    AES256C((byte) 0x08),
    ;
    
    
    private final byte id;
    
    
    SnmpPrivacyProtocol(byte id) {
        this.id = id;
    }
    
    
    public byte getId() {
        return id;
    }
    
    
    /**
     * Linear search by id: 0 returns null, and an unmatched byte such as 1 or 3 throws
     * IllegalArgumentException.
     */
    public static SnmpPrivacyProtocol getById(byte id) {
        for(SnmpPrivacyProtocol p : values()) {
            if(p.id == id)
                return p != UNDEFINED ? p : null;
        }
        throw new IllegalArgumentException("Unknown SNMP Privacy protocol: " + id);
    }
}
