/*
 * Describes one PCE server for the "server" XML element. It holds the server's identity and
 * address, its status, and five lists covering static configuration, statistics, flow
 * measurements, license usage sums and license usage. Each list is its own ListElement, so each
 * carries its own href and total. The href field has no accessors; Jersey's declarative linking
 * fills it.
 */
package com.lanvovel.nf2sl.web.entity;

import com.lanvovel.nf2sl.data.dto.FlowMeasurement;
import com.lanvovel.nf2sl.data.dto.LicenseUsageDto;
import com.lanvovel.nf2sl.data.dto.LicenseUsageSum;
import com.lanvovel.nf2sl.service.entity.StaticConfigurationObject;
import com.lanvovel.nf2sl.service.entity.StatisticsItem;

import jakarta.xml.bind.annotation.XmlRootElement;

import java.math.BigInteger;
import java.net.URI;

import org.glassfish.jersey.linking.InjectLink;

@XmlRootElement(name = "server")
public class PceServerElement {
	/**
	 * This numeric id is kept apart from the string pceId. Both use wrapper types and stay null
	 * until set.
	 */
	private Long id;
	private String pceId;
	private String address;
	private Integer port;
	
	private ServerStatus status;
	private ListElement<StaticConfigurationObject> staticConfiguration;
	/**
	 * Statistic values here are BigInteger, unlike StatisticsList, whose items carry String
	 * values.
	 */
	private ListElement<StatisticsItem<BigInteger>> statistics;
	private ListElement<FlowMeasurement> measurements;
	private ListElement<LicenseUsageSum> licenseUsageSums;
	private ListElement<LicenseUsageDto> licenseUsage;
	

	/**
	 * Jersey's linking support resolves the "server" template to an absolute URI and injects it
	 * when this entity is written out. Because the field is public, JAXB's default member access
	 * and Jackson also bind it.
	 */
	@InjectLink(value = "server", style = InjectLink.Style.ABSOLUTE)
	public URI href;
	
	
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getPceId() {
		return pceId;
	}
	public void setPceId(String pceId) {
		this.pceId = pceId;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public Integer getPort() {
		return port;
	}
	public void setPort(Integer port) {
		this.port = port;
	}
	public ServerStatus getStatus() {
		return status;
	}
	public void setStatus(ServerStatus status) {
		this.status = status;
	}
	public ListElement<StaticConfigurationObject> getStaticConfiguration() {
		return staticConfiguration;
	}
	public void setStaticConfiguration(
			ListElement<StaticConfigurationObject> staticConfiguration) {
		this.staticConfiguration = staticConfiguration;
	}
	public ListElement<StatisticsItem<BigInteger>> getStatistics() {
		return statistics;
	}
	public void setStatistics(ListElement<StatisticsItem<BigInteger>> statistics) {
		this.statistics = statistics;
	}
	public ListElement<FlowMeasurement> getMeasurements() {
		return measurements;
	}
	public void setMeasurements(ListElement<FlowMeasurement> measurements) {
		this.measurements = measurements;
	}
	public ListElement<LicenseUsageSum> getLicenseUsageSums() {
		return licenseUsageSums;
	}
	public void setLicenseUsageSums(
			ListElement<LicenseUsageSum> licenseUsageSums) {
		this.licenseUsageSums = licenseUsageSums;
	}
	public ListElement<LicenseUsageDto> getLicenseUsage() {
		return licenseUsage;
	}
	public void setLicenseUsage(ListElement<LicenseUsageDto> licenseUsage) {
		this.licenseUsage = licenseUsage;
	}
	

}
