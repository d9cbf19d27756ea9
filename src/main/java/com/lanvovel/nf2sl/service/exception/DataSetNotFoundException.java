/*
 * Unchecked not-found exception; the no-argument form supplies a fixed default message.
 */
package com.lanvovel.nf2sl.service.exception;

public class DataSetNotFoundException extends EntityNotFoundException {

    public DataSetNotFoundException() {
        super("Data Set not found");
    }
    
    public DataSetNotFoundException(String message) {
        super(message);
    }
}
