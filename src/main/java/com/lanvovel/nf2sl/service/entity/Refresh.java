/*
 * Message naming a list of resource URIs to fetch again. In XML each URI becomes an href element
 * with no wrapper, while JSON uses a hrefs array.
 */
package com.lanvovel.nf2sl.service.entity;

import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.net.URI;
import java.util.Arrays;
import java.util.List;

/**
 * Signals to update hrefs list
 */
@XmlRootElement(name = "refresh")
@XmlType(name = "refresh")
public class Refresh {

    private List<URI> hrefs;

    public Refresh() {
    }

    public Refresh(List<URI> hrefs) {
        this.hrefs = hrefs;
    }

    /**
     * Arrays.asList gives a fixed-size list, so adding to or removing from getHrefs() throws.
     */
    public Refresh(URI... hrefs) {
        this.hrefs = Arrays.asList(hrefs);
    }

    @JsonProperty("hrefs")
    @XmlElement(name = "href")
    public List<URI> getHrefs() {
        return hrefs;
    }

    public void setHrefs(List<URI> hrefs) {
        this.hrefs = hrefs;
    }
}
