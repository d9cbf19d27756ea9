/*
 * Mutable bean pairing a port number with an enabled flag; neither setter checks its value.
 */
package com.lanvovel.nf2sl.service.entity;

/**
 * A NetFlow input port of the server.
 */
public class NetflowPort {
    private int port;
    private boolean enabled;

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
