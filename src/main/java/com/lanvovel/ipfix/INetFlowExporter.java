package com.lanvovel.ipfix;

import java.net.InetAddress;

/**
 * Sends flow records to a collector at an address and port.
 */
public interface INetFlowExporter {

    int getCollectorPort();

    void setCollectorPort(int collectorPort);

    InetAddress getCollectorAddress();
}
