/*
 * Adds a password to the fields inherited from AbstractADServer. The String password is
 * serialized, while internalPassword is a char array kept out of JPA persistence (Transient), XML
 * (XmlTransient) and Java serialization (the transient modifier).
 */
package com.lanvovel.nf2sl.service.entity;

import jakarta.persistence.Transient;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlTransient;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "ADAccount")
@XmlType(name = "ADAccount")
public class ADAccount extends AbstractADServer {
    private String password;
    private transient char[] internalPassword;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @XmlTransient
    @Transient
    public char[] getInternalPassword() {
        return this.internalPassword;
    }

    public void setInternalPassword(char[] internalPassword) {
        this.internalPassword = internalPassword;
    }
}
