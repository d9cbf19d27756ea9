/*
 * Mutable JAXB root that records this node's license-manager settings. It holds an identifier, two
 * role flags, a token and token hash, and a URL. Jersey fills href with an absolute link when the
 * object is returned through a resource. copy uses Object.clone, so the result is a field-by-field
 * shallow copy. The String and URI fields that copy shares with the original cannot be altered
 * through either object.
 */
package com.lanvovel.nf2sl.service.entity;

import com.lanvovel.nf2sl.service.exception.NfiException;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.net.URI;

import org.glassfish.jersey.linking.InjectLink;

@XmlRootElement(name="licenseManager")
@XmlType(name="licenseManager")
public class LicenseManager implements Cloneable {

    private String nfoUuid;

    private boolean licenseManagerRole;

    /**
     * Defaults differ: a new instance starts as a peer, with licenseManagerRole false.
     */
    private boolean peerRole = true;

    private String token;

    private String tokenHash;

    private String url;

    /**
     * Filled in by Jersey's link injection as the absolute form of /admin/license/manager; it is
     * null if the object never passes through that injection.
     */
    @InjectLink(value="/admin/license/manager", style= InjectLink.Style.ABSOLUTE)
    public URI href;

    public String getNfoUuid() {
        return nfoUuid;
    }

    public void setNfoUuid(String nfoUuid) {
        this.nfoUuid = nfoUuid;
    }

    public boolean isLicenseManagerRole() {
        return licenseManagerRole;
    }

    public void setLicenseManagerRole(boolean licenseManagerRole) {
        this.licenseManagerRole = licenseManagerRole;
    }

    public boolean isPeerRole() {
        return peerRole;
    }

    public void setPeerRole(boolean peerRole) {
        this.peerRole = peerRole;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTokenHash() {
        return tokenHash;
    }

    public void setTokenHash(String tokenHash) {
        this.tokenHash = tokenHash;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The class implements Cloneable, so clone does not throw in practice; the checked exception
     * is still caught and rethrown unchecked as NfiException.
     */
    public LicenseManager copy() {
        try {
            return (LicenseManager) this.clone();
        } catch (CloneNotSupportedException e) {
            throw new NfiException("License manager clone failed");
        }
    }
}
