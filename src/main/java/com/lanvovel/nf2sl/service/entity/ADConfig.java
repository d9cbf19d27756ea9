/*
 * Holds an enabled flag, an x509 flag, an admin-disabled flag, a server list and an account list,
 * bound as XML root "ADConfig" and as JSON. Jersey's InjectLink fills href with the absolute URI
 * of "admin/adconfig" when the object is returned from a resource with link filtering active. No
 * constructor sets adminDisabled; it changes only through its setter.
 */
package com.lanvovel.nf2sl.service.entity;

import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElementWrapper;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.net.URI;
import java.util.List;

import org.glassfish.jersey.linking.InjectLink;

@XmlRootElement(name = "ADConfig")
@XmlType(name = "ADConfig")
public class ADConfig {

    private boolean enabled;

    private boolean x509Enabled;

    private boolean adminDisabled;

    private List<ADServer> servers;

    private List<ADAccount> accounts;

    @InjectLink(value = "admin/adconfig", style = InjectLink.Style.ABSOLUTE)
    public URI href;


    /**
     * Needed by JAXB and Jackson; leaves both lists null and every flag false.
     */
    public ADConfig() {
    }

    public ADConfig(boolean enabled,
                    List<ADServer> servers) {
        // Defaults x509Enabled to false and accounts to null.
        this(enabled, servers, false, null);
    }

    public ADConfig(boolean enabled,
                    List<ADServer> servers,
                    boolean x509Enabled,
                    List<ADAccount> adAccounts) {
        this.enabled = enabled;
        this.servers = servers;
        this.x509Enabled = x509Enabled;
        this.accounts = adAccounts;
    }

   public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isX509Enabled() {
        return x509Enabled;
    }

    public void setX509Enabled(boolean x509Enabled) {
        this.x509Enabled = x509Enabled;
    }

    public boolean isAdminDisabled() {
        return adminDisabled;
    }

    public void setAdminDisabled(boolean adminDisabled) {
        this.adminDisabled = adminDisabled;
    }

    /**
     * Written in XML as a "servers" wrapper element holding one "server" element per entry; the
     * wrapper takes its name from the property.
     */
    @JsonProperty("servers")
    @XmlElementWrapper
    @XmlElement(name = "server")
    public List<ADServer> getServers() {
        return servers;
    }

    public void setServers(List<ADServer> servers) {
        this.servers = servers;
    }

    /**
     * Same wrapping as servers: an "accounts" element holding one "account" per entry.
     */
    @JsonProperty("accounts")
    @XmlElementWrapper
    @XmlElement(name = "account")
    public List<ADAccount> getAccounts() {
        return accounts;
    }

    public void setAccounts(List<ADAccount> accounts) {
        this.accounts = accounts;
    }
}
