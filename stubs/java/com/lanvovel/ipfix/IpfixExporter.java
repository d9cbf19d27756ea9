package com.lanvovel.ipfix;

import java.net.InetAddress;

/**
 * Stand-in for the IPFIX exporter library, which can't be had here: keeps the collector address
 * and port, and sends no packets.
 * <p>
 * IPFIX exporter for one observation domain; the collector port can be changed later.
 */
public class IpfixExporter implements INetFlowExporter {
    private final int observationDomainId;
    private final InetAddress collectorAddress;
    private volatile int collectorPort;

    public IpfixExporter(int observationDomainId, InetAddress collectorAddress, int collectorPort) {
        this.observationDomainId = observationDomainId;
        this.collectorAddress = collectorAddress;
        this.collectorPort = collectorPort;
    }

    @Override
    public int getCollectorPort() {
        return collectorPort;
    }

    @Override
    public void setCollectorPort(int collectorPort) {
        this.collectorPort = collectorPort;
    }

    @Override
    public InetAddress getCollectorAddress() {
        return collectorAddress;
    }
}
