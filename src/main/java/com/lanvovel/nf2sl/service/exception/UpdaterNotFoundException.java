/*
 * Unchecked not-found exception whose message appends the given updater identifier to a fixed
 * prefix.
 */
package com.lanvovel.nf2sl.service.exception;

public class UpdaterNotFoundException extends EntityNotFoundException {

    public UpdaterNotFoundException(String updaterUID) {
        super("Updater not found: " + updaterUID);
    }
}
