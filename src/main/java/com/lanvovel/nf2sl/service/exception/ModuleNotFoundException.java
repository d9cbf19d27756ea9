/*
 * Unchecked not-found exception whose only constructor sets a fixed message.
 */
package com.lanvovel.nf2sl.service.exception;

public class ModuleNotFoundException extends EntityNotFoundException {

    public ModuleNotFoundException() {
        super("Module not found");
    }
}
