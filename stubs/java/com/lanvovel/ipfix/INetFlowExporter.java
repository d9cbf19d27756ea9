package com.lanvovel.ipfix;

import java.net.InetAddress;

/**
 * Stand-in for the IPFIX exporter library, which can't be had here: its exporters keep the
 * collector address and port, and send no packets.
 * <p>
 * Sends flow records to a collector at an address and port.
 */
public interface INetFlowExporter {

    int getCollectorPort();

    void setCollectorPort(int collectorPort);

    InetAddress getCollectorAddress();
}
