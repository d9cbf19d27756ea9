package com.lanvovel.nf2sl.data.dto;

/**
 * Base of the rule policies; visitors dispatch on the concrete class through accept.
 */
public abstract class PolicyDto {
    private int id;
    private String name;

    public PolicyDto() {
    }

    public PolicyDto(int id, String name) {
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

    public abstract <R, D> R accept(IPolicyVisitor<R, D> visitor, D data);
}
