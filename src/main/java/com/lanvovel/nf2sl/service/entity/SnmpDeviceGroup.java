/*
 * REST and XML entity for an SNMP device group. It adds a group id, a device count and a self-link
 * to the name and description held by SnmpDeviceGroupDto.
 */
package com.lanvovel.nf2sl.service.entity;

import com.lanvovel.nf2sl.data.dto.SnmpDeviceGroupDto;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.net.URI;

import org.glassfish.jersey.linking.Binding;
import org.glassfish.jersey.linking.InjectLink;

@XmlRootElement(name = "snmpDevGroup")
@XmlType(name = "snmpDevGroup")
public class SnmpDeviceGroup extends SnmpDeviceGroupDto {
    
    
    private String id;
    private int devices;
    
    /**
     * Jersey declarative linking fills href from this instance's id during serialization, so setId
     * should be called before the entity is returned.
     */
    @InjectLink(
        value = "services/snmp_service/groups/{id}",
        style = InjectLink.Style.ABSOLUTE,
        bindings = @Binding(name = "id", value = "${instance.id}")
    )
    public URI href;


    public SnmpDeviceGroup() {}
    
    
    public SnmpDeviceGroup(String name) {
        super(name, null);
    }
    
    
    public SnmpDeviceGroup(String name, String description) {
        super(name, description);
    }
    
    
    
    public String getId() {
        return id;
    }

    
    public void setId(String id) {
        this.id = id;
    }

    
    public int getDevices() {
        return devices;
    }

    
    public void setDevices(int devices) {
        this.devices = devices;
    }
    
    
    /**
     * Lets callers tally members one at a time; the count starts at 0 on every constructor.
     */
    public void incrementDevices() {
        this.devices++;
    }
    
    
    /**
     * Copies only name and description from the DTO, so id stays null and devices stays 0.
     */
    public SnmpDeviceGroup(SnmpDeviceGroupDto dto) {
        super(dto.getName(), dto.getDescription());
    }
    
    
}
