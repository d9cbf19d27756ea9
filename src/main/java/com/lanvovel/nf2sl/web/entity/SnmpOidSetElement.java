/*
 * Extends SnmpOidSet with a forest of OIDs held as a ListElement and a public href, bound as
 * "snmpOidSet". The constructors delegate to SnmpOidSet's and leave both additions null.
 */
package com.lanvovel.nf2sl.web.entity;

import com.lanvovel.nf2sl.service.entity.SnmpOid;
import com.lanvovel.nf2sl.service.entity.SnmpOidSet;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.net.URI;

@XmlRootElement(name = "snmpOidSet")
@XmlType(name = "snmpOidSet")
public class SnmpOidSetElement extends SnmpOidSet {

	private ListElement<SnmpOid> forest;

	/**
	 * This field has no link annotation, so it stays null unless assigned directly.
	 */
	public URI href;

	public SnmpOidSetElement() {
	}
	public SnmpOidSetElement(long id, String name, int interval) {
		super(id,name, interval);
	}

	public SnmpOidSetElement(SnmpOidSet s) {
		super(s);
	}

	public ListElement<SnmpOid> getForest() {
		return forest;
	}

	public void setForest(ListElement<SnmpOid> forest) {
		this.forest = forest;
	}
}
