/*
 * Mutable bean for a server, holding a numeric id, a pceId string, a start time, an address and a
 * port.
 */
package com.lanvovel.nf2sl.data.dto;

import java.util.Date;

public class ServerDto {
    private long id;
    private String pceId;
    /**
     * startTime is a mutable java.util.Date, and the getter and setter share the same instance
     * without copying it.
     */
    private Date startTime;
    private String address;
    /**
     * port is a plain int that is not range-checked here; its default is 0.
     */
    private int port;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPceId() {
        return pceId;
    }

    public void setPceId(String pceId) {
        this.pceId = pceId;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }
}
