/*
 * Maps each SNMP authentication protocol to a digest algorithm name such as "SHA-256", and uses
 * the constant's position in the enum as its wire id. getById turns that byte back into a
 * constant.
 */
package com.lanvovel.nf2sl.service.entity;

public enum SnmpAuthProtocol {
    
    UNDEFINED(null),
    RESERVED(null),
    HMAC_MD5_96("MD5"),
    HMAC_SHA_96("SHA-1"),
    HMAC_128_SHA_224("SHA-224"),
    HMAC_192_SHA_256("SHA-256"),
    HMAC_256_SHA_384("SHA-384"),
    HMAC_384_SHA_512("SHA-512")
    ;
    
    
    private final String algorithm;
    
    
    SnmpAuthProtocol(String algorithm) {
        this.algorithm = algorithm;
    }
    
    
    
    /**
     * The id is the ordinal, so HMAC_SHA_96 is 3; reordering or inserting constants changes every
     * id.
     */
    public byte getId() {
        return (byte)this.ordinal();
    }
    
    
    public String getAlgorithm() {
        return this.algorithm;
    }
    
    
    /**
     * Ids 0 and 1 map to UNDEFINED and RESERVED and yield null. A negative id or one of 8 or above
     * overflows values(), and that error is rethrown as IllegalArgumentException.
     */
    public static SnmpAuthProtocol getById(byte id) {
        try {
            final SnmpAuthProtocol proto = values()[id];
            // protocols without an algorithm are reported as absent
            return proto.algorithm != null ? proto : null;
            
        } catch(Exception ex) {
            throw new IllegalArgumentException("Unknown SNMP Authentication protocol: " + id);
        }
    }
    
    
}
