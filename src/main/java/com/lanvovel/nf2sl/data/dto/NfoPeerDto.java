/*
 * Mutable bean holding a peer's uuid and name, with an empty constructor and a copy constructor.
 */
package com.lanvovel.nf2sl.data.dto;

public class NfoPeerDto {
    private String uuid;
    private String name;

    public NfoPeerDto() {
    }

    /**
     * Copies both fields; other must be non-null, or a NullPointerException follows.
     */
    public NfoPeerDto(NfoPeerDto other) {
        this.uuid = other.uuid;
        this.name = other.name;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
