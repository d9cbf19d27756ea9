/*
 * Mutable holder pairing an integer code, a LogLevel and a message text. The three-argument
 * constructor sets all three at once, while the empty one leaves them for the setters.
 */
package com.lanvovel.nf2sl.data.dto;

/**
 * A log message with its status code and level.
 */
public class ApplicationLogDto {
    private int code;
    private LogLevel level;
    private String message;

    /**
     * The empty constructor leaves code at 0 and both level and message null until the setters
     * run.
     */
    public ApplicationLogDto() {
    }

    public ApplicationLogDto(int code, LogLevel level, String message) {
        this.code = code;
        this.level = level;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public LogLevel getLevel() {
        return level;
    }

    public void setLevel(LogLevel level) {
        this.level = level;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
