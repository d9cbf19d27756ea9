/*
 * Represents a PCE server with a numeric id, a PCE identifier string, a socket address, a start
 * time, and a map of static configuration strings keyed by integer. It can be built from a stored
 * ServerDto, which resolves the address. Identity for equals and hashCode rests only on the
 * numeric id, so two servers with the same id but different addresses count as equal.
 */
package com.lanvovel.nf2sl.service.entity;

import com.lanvovel.nf2sl.data.dto.ServerDto;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class PceServer implements IPceServer {

    private long id;
    private String pceId;
    private InetSocketAddress address;
    private Date startTime;
    /**
     * Starts as an empty mutable map, but the setter replaces it with whatever map is passed,
     * including null.
     */
    private Map<Integer, String> staticConfiguration = new HashMap<>();

    public PceServer() {
    }

    public PceServer(long id, String pceId) {
        this.id = id;
        this.pceId = pceId;
    }

    /**
     * InetAddress.getByName may do a DNS lookup, so construction can block. It throws
     * UnknownHostException when the name cannot be resolved, and a port outside 0–65535 makes
     * InetSocketAddress throw IllegalArgumentException.
     */
    public PceServer(ServerDto dto) throws UnknownHostException {
        this(dto.getId(), dto.getPceId());
        this.startTime = dto.getStartTime();
        this.address = new InetSocketAddress(InetAddress.getByName(dto.getAddress()), dto.getPort());
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String getPceId() {
        return pceId;
    }

    @Override
    public void setPceId(String pceId) {
        this.pceId = pceId;
    }

    @Override
    public InetSocketAddress getSocketAddress() {
        return address;
    }

    @Override
    public void setSocketAddress(InetSocketAddress address) {
        this.address = address;
    }

    @Override
    public Map<Integer, String> getStaticConfiguration() {
        return staticConfiguration;
    }

    @Override
    public void setStaticConfiguration(Map<Integer, String> staticConfiguration) {
        this.staticConfiguration = staticConfiguration;
    }

    @Override
    public Date getStartTime() {
        return startTime;
    }

    @Override
    public void setStartTime(Date timestamp) {
        this.startTime = timestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PceServer server = (PceServer) o;
        return id == server.id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }
}
