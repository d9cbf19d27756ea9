/*
 * Mutable parameter record holding an id, a description, a default value and a current value, with
 * a copy constructor. Equality and hash depend only on the id, so two instances with the same id
 * but different text or values count as the same key in sets and maps.
 */
package com.lanvovel.nf2sl.data.dto;

/**
 * A custom parameter without its type; parameters are identified by id.
 */
public class CustomParameterTypeless {
    private int id;
    private String description;
    private String defaultValue;
    private String value;

    public CustomParameterTypeless() {
    }

    /**
     * This constructor leaves value null; only the copy constructor and setValue fill it.
     */
    public CustomParameterTypeless(int id, String description, String defaultValue) {
        this.id = id;
        this.description = description;
        this.defaultValue = defaultValue;
    }

    /**
     * Copies all four fields; other must be non-null, or the first field access throws
     * NullPointerException.
     */
    public CustomParameterTypeless(CustomParameterTypeless other) {
        this.id = other.id;
        this.description = other.description;
        this.defaultValue = other.defaultValue;
        this.value = other.value;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof CustomParameterTypeless && id == ((CustomParameterTypeless) o).id);
    }

    @Override
    public int hashCode() {
        // Returning the id itself keeps hashCode consistent with equals; for example, id 7 hashes
        // to 7.
        return id;
    }
}
