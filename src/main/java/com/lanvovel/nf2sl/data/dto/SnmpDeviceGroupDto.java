/*
 * Mutable bean pairing a device group's name with its description, set through the two-argument
 * constructor or the setters.
 */
package com.lanvovel.nf2sl.data.dto;

public class SnmpDeviceGroupDto {
    private String name;
    private String description;

    /**
     * The empty constructor leaves both name and description null.
     */
    public SnmpDeviceGroupDto() {
    }

    public SnmpDeviceGroupDto(String name, String description) {
        this.name = name;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
