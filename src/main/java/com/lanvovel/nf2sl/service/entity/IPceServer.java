/*
 * Mutable contract for a server record with a long id, a string id and a socket address. It also
 * holds a start time and a static configuration map keyed by integer. Every property comes as a
 * paired getter and setter.
 */
package com.lanvovel.nf2sl.service.entity;

import java.net.InetSocketAddress;
import java.util.Date;
import java.util.Map;

public interface IPceServer {

    public long getId();

    public void setId(long id);

    public String getPceId();

    public void setPceId(String pceId);

    public InetSocketAddress getSocketAddress();

    public void setSocketAddress(InetSocketAddress socketAddress);

    public Map<Integer, String> getStaticConfiguration();

    public void setStaticConfiguration(Map<Integer, String> staticConfiguration);

    public Date getStartTime();

    public void setStartTime(Date startTime);
}
