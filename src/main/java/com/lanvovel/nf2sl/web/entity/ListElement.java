/*
 * Wraps a list of items with its total count and an optional href URI so it can be returned as the
 * XML root element "list" or as JSON. ListWrapper keeps the count. Every constructor here ends in
 * one of the last two, which pass the items (and perhaps a total) up to it and then store href.
 * The classes named in the see-also annotation are added to the JAXB context with this one, so
 * items of those types can be bound inside a list.
 */
package com.lanvovel.nf2sl.web.entity;

import com.lanvovel.nf2sl.data.dto.ControllerLogDto;
import com.lanvovel.nf2sl.data.dto.DataRecordDto;
import com.lanvovel.nf2sl.data.dto.FlowMeasurement;
import com.lanvovel.nf2sl.data.dto.IpfixTemplateDto;
import com.lanvovel.nf2sl.data.dto.LicenseUsageDto;
import com.lanvovel.nf2sl.data.dto.LicenseUsageSum;
import com.lanvovel.nf2sl.data.dto.MibFileDto;
import com.lanvovel.nf2sl.data.dto.ModuleStateDto;
import com.lanvovel.nf2sl.data.dto.NFTemplateDto;
import com.lanvovel.nf2sl.data.dto.PceMessageDto;
import com.lanvovel.nf2sl.data.dto.UpdaterLogDto;
import com.lanvovel.nf2sl.service.entity.ConfigurableAgent;
import com.lanvovel.nf2sl.service.entity.ConverterModule;
import com.lanvovel.nf2sl.service.entity.DataSetOps;
import com.lanvovel.nf2sl.service.entity.DeviceStat;
import com.lanvovel.nf2sl.service.entity.LoadBalancerPool;
import com.lanvovel.nf2sl.service.entity.NfoMessage;
import com.lanvovel.nf2sl.service.entity.NfoPeer;
import com.lanvovel.nf2sl.service.entity.PolicyModule;
import com.lanvovel.nf2sl.service.entity.RuleSet;
import com.lanvovel.nf2sl.service.entity.Service;
import com.lanvovel.nf2sl.service.entity.SnmpCredentials;
import com.lanvovel.nf2sl.service.entity.SnmpDeviceGroup;
import com.lanvovel.nf2sl.service.entity.SnmpOid;
import com.lanvovel.nf2sl.service.entity.SnmpTrap;
import com.lanvovel.nf2sl.service.entity.StaticConfigurationObject;
import com.lanvovel.nf2sl.service.entity.SystemMIB;
import com.lanvovel.nf2sl.service.entity.Updater;
import com.lanvovel.nf2sl.service.entity.UpdaterTargetPeer;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlSeeAlso;

import java.net.URI;
import java.util.List;

/**
 * E is erased at runtime, so JAXB cannot learn the item classes from the type parameter. Listing
 * them here adds them to the binding context, which lets items of these classes be written and
 * read inside <list>.
 */
@XmlSeeAlso({RuleSet.class, PolicyModule.class, ConverterModule.class, Service.class, DataSetElement.class,
             DataRecordDto.class, DataSetOps.class, ControllerLogDto.class, PceMessageDto.class,
             UpdaterLogDto.class, NFTemplateDto.class, IpfixTemplateDto.class,
             StaticConfigurationObject.class, FlowMeasurement.class, LicenseUsageSum.class, LicenseUsageDto.class,
             Updater.class, ConfigurableAgent.class, ModuleStateDto.class, MibFileDto.class, SystemMIB.class,
             SnmpOid.class, SnmpOidSetElement.class, SnmpCredentials.class, SnmpDeviceGroup.class, SnmpTrap.class,
             CertificateInfo.class, DeviceStat.class, NfoMessage.class, NfoPeer.class, LoadBalancerPool.class,
             NfoPeerListItem.class, UpdaterTargetPeer.class})
@XmlRootElement(name="list")
public class ListElement<E> extends ListWrapper<E> {

	// Link to the resource the list describes. It is null after the no-arg or two-argument
	// constructor is used with no URI.
	protected URI href;
	
	// Needed for unmarshalling. It calls setItems(null), so items, total and href all start null.
	public ListElement(){
		this(null, null);
	}

	public ListElement(URI href){
		this(href, null);
	}
	
	public ListElement(URI href, List<? extends E> items){
		super(items);
		this.href= href;
	}

	// Use this when items is one page of a larger result. The total is kept as given rather than
	// taken from items.size(): for example, 20 items with a total of 135 stays 135.
	public ListElement(URI href, int total, List<? extends E> items){
		super(total,items);
		this.href= href;
	}
	
	
	public URI getHref() {
		return href;
	}

	public void setHref(URI href) {
		this.href = href;
	}

	
	
}
