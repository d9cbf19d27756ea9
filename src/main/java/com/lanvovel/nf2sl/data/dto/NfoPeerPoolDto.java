/*
 * Mutable bean for a peer pool, holding an id, a name and a config tag.
 */
package com.lanvovel.nf2sl.data.dto;

public class NfoPeerPoolDto {
    private int id;
    private String name;
    private String configTag;

    public NfoPeerPoolDto() {
    }

    /**
     * This constructor leaves configTag null; set it afterwards with setConfigTag when a tag is
     * needed.
     */
    public NfoPeerPoolDto(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getConfigTag() {
        return configTag;
    }

    public void setConfigTag(String configTag) {
        this.configTag = configTag;
    }
}
