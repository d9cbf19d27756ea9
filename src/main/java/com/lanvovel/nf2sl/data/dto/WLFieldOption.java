package com.lanvovel.nf2sl.data.dto;

/**
 * Options of one watch-list template field.
 */
public class WLFieldOption {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
