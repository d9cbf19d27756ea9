package com.lanvovel.nf2sl.service.exception;

/**
 * Keeps the rejected character so callers can read it directly instead of parsing the message.
 */
public class EncodingException extends NfiException {

    private final char invalidChar;
    
    /**
     * Creates new encoding exception.
     * 
     * @param invalidChar invalid ASCII character
     * @param in extended ASCII string which contained invalid character
     */
    public EncodingException(char invalidChar, String in) {
        
        // The character is printed as a four-digit hex code point, e.g. 'é' gives "U+00E9", so
        // unprintable characters still show.
        super(String.format("Unexpected ASCII character 'U+%04X' for input: %s", (int) invalidChar, in));
        this.invalidChar = invalidChar;
    }

    public char getInvalidChar() {
        return invalidChar;
    }
}
