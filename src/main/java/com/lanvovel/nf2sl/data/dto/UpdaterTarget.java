/*
 * Names where an updater operation is aimed: the primary, all peers, one pool by id or one peer by
 * UUID. Each factory sets only the identifier its type needs and leaves the other null. equals and
 * hashCode compare all three fields, so targets behave as value keys in sets and maps.
 */
package com.lanvovel.nf2sl.data.dto;

import jakarta.xml.bind.annotation.XmlRootElement;

import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

@XmlRootElement(name = "updaterTarget")
public class UpdaterTarget {
	private Integer poolId;
	private String peerUuid;
	private UpdaterTargetType type;

	/**
	 * With no arguments the target defaults to PRIMARY, with both identifiers null.
	 */
	public UpdaterTarget() {
		type = UpdaterTargetType.PRIMARY;
	}

	public UpdaterTarget(Integer poolId, String peerUuid, UpdaterTargetType type) {
		this.poolId = poolId;
		this.peerUuid = peerUuid;
		this.type = type;
	}

	public static UpdaterTarget poolTarget(int poolId) {
		return new UpdaterTarget(poolId, null, UpdaterTargetType.POOL);
	}

	public static UpdaterTarget peerTarget(String peerUuid) {
		// The check runs only when assertions are enabled, and otherwise a null or empty UUID is
		// accepted.
		assert StringUtils.isNotEmpty(peerUuid);
		return new UpdaterTarget(null, peerUuid, UpdaterTargetType.PEER);
	}

	public static UpdaterTarget allPeersTarget() {
		return new UpdaterTarget(null, null, UpdaterTargetType.ALL_PEERS);
	}

	public Integer getPoolId() {
		return poolId;
	}

	public void setPoolId(Integer poolId) {
		this.poolId = poolId;
	}

	public String getPeerUuid() {
		return peerUuid;
	}

	public void setPeerUuid(String peerUuid) {
		this.peerUuid = peerUuid;
	}

	public UpdaterTargetType getType() {
		return type;
	}

	public void setType(UpdaterTargetType type) {
		this.type = type;
	}

	@Override
	public String toString() {
		// Null identifiers are left out, so poolTarget(3) prints "UpdaterTarget{poolId=3,
		// type=POOL}".
		return "UpdaterTarget{" +
				(poolId != null ? "poolId=" + poolId + ", " : "") +
				(peerUuid != null ? "peerUuid=" + peerUuid + ", " : "") +
				"type=" + type +
				'}';
	}

	@Override
	public boolean equals(Object o) {
		if (o == null || getClass() != o.getClass()) return false;
		UpdaterTarget that = (UpdaterTarget) o;
		return Objects.equals(poolId, that.poolId) &&
				Objects.equals(peerUuid, that.peerUuid) &&
				type == that.type;
	}

	@Override
	public int hashCode() {
		int result = Objects.hashCode(poolId);
		result = 31 * result + Objects.hashCode(peerUuid);
		result = 31 * result + Objects.hashCode(type);
		return result;
	}
}
