/*
 * Builds a node configuration response from a stored node record plus an nfoUuid string. When the
 * response is serialized, it adds an absolute link to that node's config resource.
 */
package com.lanvovel.nf2sl.service.entity;

import com.lanvovel.nf2sl.data.dto.NfoNodeDto;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.net.URI;

import org.glassfish.jersey.linking.Binding;
import org.glassfish.jersey.linking.InjectLink;

/**
 * Node configuration with a link to its config resource
 */
@XmlRootElement(name = "nfoNodeConfig")
@XmlType(name = "nfoNodeConfig")
public class NfoNodeConfig extends NfoNodeDto {

    /**
     * Jersey's link injection fills this from getUserLoginName() when the response is written, so
     * the login name must be set before then.
     */
    @InjectLink(value = "admin/node/{userLoginName}/config",
            style = InjectLink.Style.ABSOLUTE,
            bindings = @Binding(name = "userLoginName", value = "${instance.userLoginName}"))
    public URI href;

    private String nfoUuid;

    public NfoNodeConfig() {
    }

    /**
     * Copies the login name, mode, name, URL, token and token hash. A null dto leaves those fields
     * at their defaults, but nfoUuid is still stored.
     */
    public NfoNodeConfig(NfoNodeDto dto, String nfoUuid) {
        if (dto != null) {
            setUserLoginName(dto.getUserLoginName());
            setMode(dto.getMode());
            setName(dto.getName());
            setUrl(dto.getUrl());
            setToken(dto.getToken());
            setTokenHash(dto.getTokenHash());
        }
        this.nfoUuid = nfoUuid;
    }

    public String getNfoUuid() {
        return nfoUuid;
    }

    public void setNfoUuid(String nfoUuid) {
        this.nfoUuid = nfoUuid;
    }
}
