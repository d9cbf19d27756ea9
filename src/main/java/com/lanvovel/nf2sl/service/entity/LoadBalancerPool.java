/*
 * Load-balancer pool resource that extends the peer-pool DTO with a list of weighted peers and an
 * injected self link. The copy constructor takes id, name and config tag from an existing DTO and
 * starts with an empty, modifiable peer list.
 */
package com.lanvovel.nf2sl.service.entity;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.lanvovel.nf2sl.data.dto.NfoPeerPoolDto;

import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElementWrapper;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.glassfish.jersey.linking.Binding;
import org.glassfish.jersey.linking.InjectLink;

@XmlRootElement(name="lbPool")
@XmlType(name="lbPool")
public class LoadBalancerPool extends NfoPeerPoolDto {

    private List<LoadBalancerPeer> peers;

    /**
     * The {id} placeholder is bound to this pool's id, giving an absolute link under
     * admin/node/nfo_central/lb/pools.
     */
    @InjectLink(value="admin/node/nfo_central/lb/pools/{id}", style=InjectLink.Style.ABSOLUTE,
            bindings=@Binding(name="id", value="${instance.id}"))
    public URI href;

    /**
     * Leaves peers null; the copy constructor below creates an empty list instead.
     */
    public LoadBalancerPool() {
    }

    public LoadBalancerPool(NfoPeerPoolDto dto) {
        super(dto.getId(), dto.getName());

        setConfigTag(dto.getConfigTag());
        this.peers = new ArrayList<>();
    }

    /**
     * The wrapper element takes the default name peers and each entry is written as p.
     */
    @JsonProperty("peers")
    @XmlElementWrapper
    @XmlElement(name="p")
    public List<LoadBalancerPeer> getPeers() {
        return peers;
    }

    public void setPeers(List<LoadBalancerPeer> peers) {
        this.peers = peers;
    }

}
