/*
 * JAXB-mapped result of an SNMP query, holding the number of OIDs returned and the response
 * rendered as text.
 */
package com.lanvovel.nf2sl.service.entity;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "snmpResponse")
@XmlType(name = "snmpResponse")
public class SnmpResponse {
    
    
    private int oidCount;
    private String text;


    /**
     * JAXB needs this no-argument constructor to create instances while unmarshalling.
     */
    public SnmpResponse() {
    }

    
    public SnmpResponse(int oidCount, String text) {
        this.oidCount = oidCount;
        this.text = text;
    }
    
    
    public int getOidCount() {
        return oidCount;
    }

    
    public void setOidCount(int oidCount) {
        this.oidCount = oidCount;
    }

    
    public String getText() {
        return text;
    }

    
    public void setText(String text) {
        this.text = text;
    }
    
}
