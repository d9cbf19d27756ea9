/*
 * Unchecked not-found exception; the string form appends the file name to a fixed prefix.
 */
package com.lanvovel.nf2sl.service.exception;

public class MibFileNotFound extends EntityNotFoundException {

    public MibFileNotFound() {
        super("MIB file not found");
    }
    
    public MibFileNotFound(String mibFile) {
        super("MIB file not found: "+mibFile);
    }
}
