/*
 * Generic envelope for one REST payload, written as the XML root element "root" or as a JSON
 * object. The payload sits in the single content property, and its concrete class decides how it
 * is tagged. In XML the element name comes from the matching reference entry; in JSON a sibling
 * "type" property names the class. T is erased, so the annotations on getContent are what let both
 * formats pick a class when a message is read back.
 */
package com.lanvovel.nf2sl.web.entity;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.lanvovel.nf2sl.data.dto.ControllerLogDto;
import com.lanvovel.nf2sl.data.dto.MibFileDto;
import com.lanvovel.nf2sl.data.dto.ModuleOutput;
import com.lanvovel.nf2sl.data.dto.ModuleStateDto;
import com.lanvovel.nf2sl.data.dto.PceMessageDto;
import com.lanvovel.nf2sl.data.dto.TemplateDto;
import com.lanvovel.nf2sl.data.dto.UpdaterLogDto;
import com.lanvovel.nf2sl.service.entity.ADConfig;
import com.lanvovel.nf2sl.service.entity.AccessToken;
import com.lanvovel.nf2sl.service.entity.ConfigurableAgent;
import com.lanvovel.nf2sl.service.entity.ConverterModule;
import com.lanvovel.nf2sl.service.entity.LicenseManager;
import com.lanvovel.nf2sl.service.entity.LicenseUsageStat;
import com.lanvovel.nf2sl.service.entity.NfoNodeConfig;
import com.lanvovel.nf2sl.service.entity.NfoPeer;
import com.lanvovel.nf2sl.service.entity.OktaConfig;
import com.lanvovel.nf2sl.service.entity.PeerLicenseUsage;
import com.lanvovel.nf2sl.service.entity.PolicyModule;
import com.lanvovel.nf2sl.service.entity.Refresh;
import com.lanvovel.nf2sl.service.entity.RuleSet;
import com.lanvovel.nf2sl.service.entity.Service;
import com.lanvovel.nf2sl.service.entity.SessionNotification;
import com.lanvovel.nf2sl.service.entity.SnmpCredentials;
import com.lanvovel.nf2sl.service.entity.SnmpResponse;
import com.lanvovel.nf2sl.service.entity.SnmpTrap;
import com.lanvovel.nf2sl.service.entity.Updater;

import jakarta.xml.bind.annotation.XmlElementRef;
import jakarta.xml.bind.annotation.XmlElementRefs;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="root")
public class NfiRestMessage<T> {

    /**
     * The payload. It is null when the no-arg constructor is used.
     */
    private T content;

    /**
     * No-arg constructor for JAXB and Jackson, which create the instance before filling in
     * content.
     */
    public NfiRestMessage() {
    }

    public NfiRestMessage(T content) {
        this.content = content;
    }

    /**
     * With EXTERNAL_PROPERTY, Jackson writes the type id as a "type" field beside "content" in the
     * enclosing object, not inside the content object. On reading, it takes the id from there to
     * choose the class. Under the NAME scheme the id is the type's logical name rather than its
     * class name.
     */
    @JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXTERNAL_PROPERTY, property = "type")
    @XmlElementRefs({
        // These element references replace the usual property wrapper. No <content> tag is
        // written; the payload's own element goes directly under <root>, and on reading, the tag
        // found there selects the class. For example, a ListElement payload becomes
        // <root><list>...</list></root> and a RootElement payload becomes
        // <root><main>...</main></root>, matching the root names those classes declare.
        @XmlElementRef(name="error", type=ExceptionElement.class),
        @XmlElementRef(name="main", type=RootElement.class),
        @XmlElementRef(name="version", type=VersionElement.class),
        @XmlElementRef(name="ruleSet", type=RuleSet.class),
        @XmlElementRef(name="ruleModule", type=PolicyModule.class),
        @XmlElementRef(name="converterModule", type=ConverterModule.class),
        @XmlElementRef(name="moduleOutput", type=ModuleOutput.class),
        @XmlElementRef(name="service", type=Service.class),
        @XmlElementRef(name="server", type=PceServerElement.class),
        @XmlElementRef(name="serverStatus", type= ServerStatus.class),
        @XmlElementRef(name="dataSet", type=DataSetElement.class),
        @XmlElementRef(name="template", type=TemplateDto.class),
        @XmlElementRef(name="list", type=ListElement.class),
        //Messages
        @XmlElementRef(name="ctrlMessage", type= ControllerLogDto.class),
        @XmlElementRef(name="svrMessage", type= PceMessageDto.class),
        @XmlElementRef(name="updMessage", type= UpdaterLogDto.class),
        @XmlElementRef(name="statistics", type = StatisticsList.class),
        @XmlElementRef(name="systemStatistics", type = SystemStatisticsList.class),
        @XmlElementRef(name="runtimeConfiguration", type = ConfigElement.class),
        @XmlElementRef(name="license", type = LicenseElement.class),
        @XmlElementRef(name="updater", type = Updater.class),
        @XmlElementRef(name="agent", type = ConfigurableAgent.class),
        //Users
        @XmlElementRef(name="user", type = UserElement.class),
        @XmlElementRef(name="ADConfig", type = ADConfig.class),
        @XmlElementRef(name="oktaConfig", type = OktaConfig.class),
        @XmlElementRef(name="state", type = ModuleStateDto.class),
        @XmlElementRef(name="refresh", type = Refresh.class),
        @XmlElementRef(name="dsUploadProgress", type = DataSetUploadProgress.class),
        @XmlElementRef(name="sessionNotification", type= SessionNotification.class),
        @XmlElementRef(name="action", type= ActionElement.class),
        @XmlElementRef(name="mib", type = MibFileDto.class),
        @XmlElementRef(name="snmpCredentials", type = SnmpCredentials.class),
        @XmlElementRef(name="snmpTrap", type = SnmpTrap.class),
        @XmlElementRef(name="snmpOidSet", type = SnmpOidSetElement.class),
        @XmlElementRef(name="snmpResponse", type = SnmpResponse.class),
        @XmlElementRef(name="licenseManager", type = LicenseManager.class),
        @XmlElementRef(name="nfoNodeConfig", type = NfoNodeConfig.class),
        @XmlElementRef(name="nfoPeer", type = NfoPeer.class),
        @XmlElementRef(name="accessToken", type = AccessToken.class),
        @XmlElementRef(name="peerLicenseUsage", type = PeerLicenseUsage.class),
        @XmlElementRef(name="licenseUsageStat", type = LicenseUsageStat.class),
        @XmlElementRef(name="agentTaskResult", type = AgentTaskResult.class),
    })

    public T getContent() {
        return content;
    }

    /**
     * Replaces the payload. The type tag written next time follows the class of the new object.
     */
    public void setContent(T content) {
        this.content = content;
    }


}
