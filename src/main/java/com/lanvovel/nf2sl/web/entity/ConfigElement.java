/*
 * A runtime configuration bean that JAXB and Jackson turn into and read from a
 * runtimeConfiguration document. The private fields are reached only through public getter and
 * setter pairs, which JAXB binds by default. The public href field is filled by Jersey declarative
 * linking, not by a setter. Three list properties are written inside a wrapper element with one
 * child per entry, and the source id is written as hex. Every scalar uses a boxed type, so a
 * property that was never set stays null instead of turning into 0 or false. The class only holds
 * values and makes no cross-field checks.
 */
package com.lanvovel.nf2sl.web.entity;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.lanvovel.nf2sl.data.dto.LogServerDto;
import com.lanvovel.nf2sl.data.dto.SvrEnvVariable;
import com.lanvovel.nf2sl.service.entity.NetflowPort;

import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElementWrapper;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.HexBinaryAdapter;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.net.URI;
import java.util.List;

import org.glassfish.jersey.linking.InjectLink;

/**
 * The root element and the schema type share one name, so the document root and any reference to
 * this type both appear as runtimeConfiguration.
 */
@XmlRootElement(name = "runtimeConfiguration")
@XmlType( name = "runtimeConfiguration")
public class ConfigElement {
    /**
     * Jersey sets this to an absolute URI built from the request base and the server/config
     * template when declarative linking runs. Because the field is public, JAXB also binds it as
     * its own element next to the getter-based properties.
     */
    @InjectLink(value = "server/config", style = InjectLink.Style.ABSOLUTE)
    public URI href;

    /**
     * The list is held by reference: the setter stores the caller's list and the getter returns
     * that same object, so a change made on either side shows up here.
     */
    private List<NetflowPort> netflowPorts;

    private String serverName;

    /**
     * The list is held by reference in the same way as netflowPorts.
     */
    private List<LogServerDto> logServers;

    /**
     * Holds the raw bytes; getNfSrcId controls how they appear in XML.
     */
    private byte[] nfSrcId;
    
    /**
     * Boxed, like every scalar here, so that null can mean "not supplied", which a primitive int
     * cannot express.
     */
    private Integer statLogInterval;

    /**
     * A Byte only holds values from -128 to 127, so a larger tracing level cannot be stored in
     * this field.
     */
    private Byte tracingLevel;

	private Boolean keepTracingLevelAfterSvrRestart;

    private Boolean keepAliveSrvRestartEnabled;
    
    /**
     * wtCount, ktCount and otCount are separate nullable counts, and this class checks no range or
     * sign on any of them.
     */
    private Integer wtCount;

    private Integer ktCount;

    private Integer otCount;

    /**
     * Nullable and not checked against the other counts or any limit.
     */
    private Integer maxQosSize;
    
    /**
     * The environment variable list is held by reference, the same way as the other lists.
     */
    private List<SvrEnvVariable> environmentVariables;

    /**
     * The two default converter flags are independent, so showing options does not require the
     * converter to be enabled here.
     */
    private Boolean defaultConverterEnabled;

	private Boolean defaultConverterShowOptions;
    
	/**
	 * Each sflow flag is set on its own, and no flag depends on another inside this class.
	 */
	private Boolean sflowSampleRecordsEnabled;

    private Boolean sflowCounterRecordsEnabled;

    private Boolean sflowIncludeHeaderInfo;
    
    /**
     * The add* flags that follow are separate nullable switches, and nothing here links one to
     * another; for example, addNfcIdToHeader may be true while addNfcIdToHeaderCron is false or
     * null.
     */
    private Boolean addPri;

    private Boolean addChecksum;

    private Boolean addNfcIdToHeader;

    private Boolean addNfcTimestampToHeader;

    private Boolean addNfcHostNameToHeader;

    private Boolean addNfcHostNameToBody;
    
    private Boolean addExporterIpAddressToMsg;

    private Boolean addExporterSrcIdToMsg;

    private Boolean addExporterTimestampToMsg;

    /**
     * The Cron variants are stored apart from the matching non-Cron flags above, so each pair can
     * hold different values.
     */
    private Boolean addNfcIdToHeaderCron;

    private Boolean addNfcTimestampToHeaderCron;

    private Boolean addNfcHostNameToHeaderCron;

    private Boolean addNfcHostNameToBodyCron;
    
    /**
     * The addJson* flags are independent nullable switches, and a null value is simply omitted
     * from the XML output.
     */
    private Boolean addJsonOriginalFlowNfoId;

    private Boolean addJsonOriginalFlowNfoTimestamp;

    private Boolean addJsonOriginalFlowNfoHostName;

    private Boolean addJsonOriginalFlowExpId;

    private Boolean addJsonOriginalFlowExpTimestamp;

    private Boolean addJsonCronNfoId;

    private Boolean addJsonCronNfoTimestamp;

    private Boolean addJsonCronNfoHostName;

    /**
     * Carried like any other property; this class never derives or changes it.
     */
    private Boolean serverRestartRequired;

    public ConfigElement() {
    }

    /**
     * JsonProperty fixes the JSON key. The XML annotations write a netflowPorts wrapper with one
     * port child per entry, so two ports become two port elements inside one netflowPorts. A null
     * list writes no wrapper, while an empty list writes an empty one.
     */
    @JsonProperty("netflowPorts")
    @XmlElementWrapper
    @XmlElement( name = "port" )
    public List<NetflowPort> getNetflowPorts() {
        return netflowPorts;
    }

    public void setNetflowPorts( List<NetflowPort> netflowPorts ) {
        this.netflowPorts = netflowPorts;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName( String serverName ) {
        this.serverName = serverName;
    }

    /**
     * Writes a logServers wrapper with one logSvr child per entry, and a null list leaves the
     * wrapper out entirely.
     */
    @JsonProperty("logServers")
    @XmlElementWrapper
    @XmlElement( name = "logSvr" )
    public List<LogServerDto> getLogServers() {
        return logServers;
    }

    public void setLogServers( List<LogServerDto> logServers ) {
        this.logServers = logServers;
    }

    /**
     * The adapter writes the bytes as uppercase hexadecimal, two characters per byte, so the bytes
     * 0x0A and 0xFF become 0AFF. The getter returns the stored array itself, so a caller can
     * change its contents.
     */
    @XmlJavaTypeAdapter( HexBinaryAdapter.class )
    public byte[] getNfSrcId() {
        return nfSrcId;
    }

    public void setNfSrcId( byte[] nfSrcId ) {
        this.nfSrcId = nfSrcId;
    }

    public Integer getStatLogInterval() {
        return statLogInterval;
    }

    public void setStatLogInterval( Integer statLogInterval ) {
        this.statLogInterval = statLogInterval;
    }

    public Byte getTracingLevel() {
        return tracingLevel;
    }

    public void setTracingLevel( Byte tracingLevel ) {
        this.tracingLevel = tracingLevel;
    }

	public Boolean getKeepTracingLevelAfterSvrRestart() {
		return keepTracingLevelAfterSvrRestart;
	}

	public void setKeepTracingLevelAfterSvrRestart(
			Boolean keepTracingLevelAfterSvrRestart) {
		this.keepTracingLevelAfterSvrRestart = keepTracingLevelAfterSvrRestart;
	}

	public Boolean getKeepAliveSrvRestartEnabled() {
		return keepAliveSrvRestartEnabled;
	}

	public void setKeepAliveSrvRestartEnabled( Boolean keepAliveSrvRestartEnabled ) {
		this.keepAliveSrvRestartEnabled = keepAliveSrvRestartEnabled;
	}

	public Integer getWtCount() {
		return wtCount;
	}

	public void setWtCount( Integer wtCount ) {
		this.wtCount = wtCount;
	}

	public Integer getKtCount() {
		return ktCount;
	}

	public void setKtCount( Integer ktCount ) {
		this.ktCount = ktCount;
	}

	public Integer getOtCount() {
		return otCount;
	}

	public void setOtCount( Integer otCount ) {
		this.otCount = otCount;
	}

	public Integer getMaxQosSize() {
		return maxQosSize;
	}

	public void setMaxQosSize( Integer maxQosSize ) {
		this.maxQosSize = maxQosSize;
	}

	/**
	 * Writes an environmentVariables wrapper with one env child per entry, and JsonProperty keeps
	 * the same key in JSON.
	 */
	@JsonProperty("environmentVariables")
    @XmlElementWrapper
    @XmlElement( name = "env" )
	public List<SvrEnvVariable> getEnvironmentVariables() {
		return environmentVariables;
	}

	public void setEnvironmentVariables( List<SvrEnvVariable> environmentVariables ) {
		this.environmentVariables = environmentVariables;
	}

	public Boolean getDefaultConverterEnabled() {
		return defaultConverterEnabled;
	}

	public void setDefaultConverterEnabled( Boolean defaultConverterEnabled ) {
		this.defaultConverterEnabled = defaultConverterEnabled;
	}

	public Boolean getDefaultConverterShowOptions() {
		return defaultConverterShowOptions;
	}

	public void setDefaultConverterShowOptions( Boolean defaultConverterShowOptions ) {
		this.defaultConverterShowOptions = defaultConverterShowOptions;
	}

	public Boolean getSflowSampleRecordsEnabled() {
		return sflowSampleRecordsEnabled;
	}

	public void setSflowSampleRecordsEnabled( Boolean sflowSampleRecordsEnabled ) {
		this.sflowSampleRecordsEnabled = sflowSampleRecordsEnabled;
	}

	public Boolean getSflowCounterRecordsEnabled() {
		return sflowCounterRecordsEnabled;
	}

	public void setSflowCounterRecordsEnabled( Boolean sflowCounterRecordsEnabled ) {
		this.sflowCounterRecordsEnabled = sflowCounterRecordsEnabled;
	}
	
	public Boolean getSflowIncludeHeaderInfo() {
		return sflowIncludeHeaderInfo;
	}

	public void setSflowIncludeHeaderInfo( Boolean sflowIncludeHeaderInfo ) {
		this.sflowIncludeHeaderInfo = sflowIncludeHeaderInfo;
	}

	public Boolean getAddPri() {
		return addPri;
	}

	public void setAddPri( Boolean addPri ) {
		this.addPri = addPri;
	}

	public Boolean getAddChecksum() {
		return addChecksum;
	}

	public void setAddChecksum( Boolean addChecksum ) {
		this.addChecksum = addChecksum;
	}

	public Boolean getAddNfcIdToHeader() {
		return addNfcIdToHeader;
	}

	public void setAddNfcIdToHeader( Boolean addNfcIdToHeader ) {
		this.addNfcIdToHeader = addNfcIdToHeader;
	}

	public Boolean getAddNfcTimestampToHeader() {
		return addNfcTimestampToHeader;
	}

	public void setAddNfcTimestampToHeader( Boolean addNfcTimestampToHeader ) {
		this.addNfcTimestampToHeader = addNfcTimestampToHeader;
	}

	public Boolean getAddNfcHostNameToHeader() {
		return addNfcHostNameToHeader;
	}

	public void setAddNfcHostNameToHeader( Boolean addNfcHostNameToHeader ) {
		this.addNfcHostNameToHeader = addNfcHostNameToHeader;
	}

	public Boolean getAddNfcHostNameToBody() {
		return addNfcHostNameToBody;
	}

	public void setAddNfcHostNameToBody( Boolean addNfcHostNameToBody ) {
		this.addNfcHostNameToBody = addNfcHostNameToBody;
	}

	/**
	 * Marked deprecated so the compiler warns callers. Its public getter and setter pair is still
	 * serialized and read like the other flags.
	 */
	@Deprecated
	public Boolean getAddExporterIpAddressToMsg() {
		return addExporterIpAddressToMsg;
	}

	@Deprecated
	public void setAddExporterIpAddressToMsg( Boolean addExporterIpAddressToMsg ) {
		this.addExporterIpAddressToMsg = addExporterIpAddressToMsg;
	}

	public Boolean getAddExporterSrcIdToMsg() {
		return addExporterSrcIdToMsg;
	}

	public void setAddExporterSrcIdToMsg( Boolean addExporterSrcIdToMsg ) {
		this.addExporterSrcIdToMsg = addExporterSrcIdToMsg;
	}

	public Boolean getAddExporterTimestampToMsg() {
		return addExporterTimestampToMsg;
	}

	public void setAddExporterTimestampToMsg( Boolean addExporterTimestampToMsg ) {
		this.addExporterTimestampToMsg = addExporterTimestampToMsg;
	}

	public Boolean getAddNfcIdToHeaderCron() {
		return addNfcIdToHeaderCron;
	}

	public void setAddNfcIdToHeaderCron( Boolean addNfcIdToHeaderCron ) {
		this.addNfcIdToHeaderCron = addNfcIdToHeaderCron;
	}

	public Boolean getAddNfcTimestampToHeaderCron() {
		return addNfcTimestampToHeaderCron;
	}

	public void setAddNfcTimestampToHeaderCron( Boolean addNfcTimestampToHeaderCron ) {
		this.addNfcTimestampToHeaderCron = addNfcTimestampToHeaderCron;
	}

	public Boolean getAddNfcHostNameToHeaderCron() {
		return addNfcHostNameToHeaderCron;
	}

	public void setAddNfcHostNameToHeaderCron( Boolean addNfcHostNameToHeaderCron ) {
		this.addNfcHostNameToHeaderCron = addNfcHostNameToHeaderCron;
	}

	public Boolean getAddNfcHostNameToBodyCron() {
		return addNfcHostNameToBodyCron;
	}

	public void setAddNfcHostNameToBodyCron( Boolean addNfcHostNameToBodyCron ) {
		this.addNfcHostNameToBodyCron = addNfcHostNameToBodyCron;
	}

	public Boolean getAddJsonOriginalFlowNfoId() {
		return addJsonOriginalFlowNfoId;
	}

	public void setAddJsonOriginalFlowNfoId( Boolean addJsonOriginalFlowNfoId ) {
		this.addJsonOriginalFlowNfoId = addJsonOriginalFlowNfoId;
	}

	public Boolean getAddJsonOriginalFlowNfoTimestamp() {
		return addJsonOriginalFlowNfoTimestamp;
	}

	public void setAddJsonOriginalFlowNfoTimestamp( Boolean addJsonOriginalFlowNfoTimestamp ) {
		this.addJsonOriginalFlowNfoTimestamp = addJsonOriginalFlowNfoTimestamp;
	}

	public Boolean getAddJsonOriginalFlowNfoHostName() {
		return addJsonOriginalFlowNfoHostName;
	}

	public void setAddJsonOriginalFlowNfoHostName( Boolean addJsonOriginalFlowNfoHostName ) {
		this.addJsonOriginalFlowNfoHostName = addJsonOriginalFlowNfoHostName;
	}

	public Boolean getAddJsonOriginalFlowExpId() {
		return addJsonOriginalFlowExpId;
	}

	public void setAddJsonOriginalFlowExpId( Boolean addJsonOriginalFlowExpId ) {
		this.addJsonOriginalFlowExpId = addJsonOriginalFlowExpId;
	}

	public Boolean getAddJsonOriginalFlowExpTimestamp() {
		return addJsonOriginalFlowExpTimestamp;
	}

	public void setAddJsonOriginalFlowExpTimestamp( Boolean addJsonOriginalFlowExpTimestamp ) {
		this.addJsonOriginalFlowExpTimestamp = addJsonOriginalFlowExpTimestamp;
	}

	public Boolean getAddJsonCronNfoId() {
		return addJsonCronNfoId;
	}

	public void setAddJsonCronNfoId( Boolean addJsonCronNfoId ) {
		this.addJsonCronNfoId = addJsonCronNfoId;
	}

	public Boolean getAddJsonCronNfoTimestamp() {
		return addJsonCronNfoTimestamp;
	}

	public void setAddJsonCronNfoTimestamp( Boolean addJsonCronNfoTimestamp ) {
		this.addJsonCronNfoTimestamp = addJsonCronNfoTimestamp;
	}

	public Boolean getAddJsonCronNfoHostName() {
		return addJsonCronNfoHostName;
	}

	public void setAddJsonCronNfoHostName( Boolean addJsonCronNfoHostName ) {
		this.addJsonCronNfoHostName = addJsonCronNfoHostName;
	}

	/**
	 * Returns whatever was last set, or null if it was never set.
	 */
	public Boolean getServerRestartRequired() {
		return serverRestartRequired;
	}

	public void setServerRestartRequired( Boolean serverRestartRequired ) {
		this.serverRestartRequired = serverRestartRequired;
	}
}
