/*
 * Describes one peer an updater targets: its uuid, base URI, access token, pool, display name and
 * server state. Instances are built from an NfoPeer plus a URI and token, or filled through
 * setters by JAXB. PRIMARY is a shared marker instance.
 */
package com.lanvovel.nf2sl.service.entity;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "targetPeer")
@XmlType(name = "targetPeer")
public class UpdaterTargetPeer {

    /** NfoPeer uuid. */
    private String peerUuid;
    /** Base uri of the target peer. */
    private String uri;
    /** Security token for accessing the target peer. */
    private String token;
    /** Pool of the target peer. */
    private Integer poolId;

    private String name;
    private String serverState; // copy of NfoPeer.serverStatus

    /**
     * Shared marker whose only set field is an empty peerUuid; every other field is null. Because
     * it is one shared object, calling its setters changes it for every holder.
     */
    public static UpdaterTargetPeer PRIMARY = new UpdaterTargetPeer("");


    public UpdaterTargetPeer() {
    }
    
    
    /**
     * Private, used only to build PRIMARY.
     */
    private UpdaterTargetPeer(String peerUuid) {
        this.peerUuid = peerUuid;
    }

    
    /**
     * Snapshots the peer's uuid, pool, name and status at construction; later changes to the
     * NfoPeer are not reflected here.
     */
    public UpdaterTargetPeer(NfoPeer peer, String uri, String token) {
        this.peerUuid = peer.getUuid();
        this.uri = uri;
        this.token = token;
        this.poolId = peer.getPoolId();
        this.name = peer.getName();
        this.serverState = peer.getServerStatus();
    }

    
    
    public String getPeerUuid() {
        return peerUuid;
    }

    
    public void setPeerUuid(String peerUuid) {
        this.peerUuid = peerUuid;
    }

    
    public String getUri() {
        return uri;
    }

    
    public void setUri(String uri) {
        this.uri = uri;
    }

    
    public String getToken() {
        return token;
    }

    
    public void setToken(String token) {
        this.token = token;
    }

    
    public Integer getPoolId() {
        return poolId;
    }

    
    public void setPoolId(Integer poolId) {
        this.poolId = poolId;
    }

    
    public String getName() {
        return name;
    }

    
    public void setName(String name) {
        this.name = name;
    }

    
    public String getServerState() {
        return serverState;
    }

    
    public void setServerState(String serverState) {
        this.serverState = serverState;
    }

    
    /**
     * The token is shown as "*" when present and "na" when null, so its value never reaches logs.
     */
    @Override
    public String toString() {
        return "TargetPeer{" +
                "peerUuid='" + peerUuid + '\'' +
                ", uri='" + uri + '\'' +
                ", token=" + (token == null ? "na" : "*") +
                ", poolId=" + poolId +
                ", name='" + name + '\'' +
                ", serverState='" + serverState + '\'' +
                '}';
    }
}
