/*
 * Extends Module with a rule module's content and cron policy lists and a deprecation flag, and
 * gets an absolute link to its rulemodules resource when serialized. The serialized names follow
 * rule terms: content policies appear as contentRules with cr items, cron policies as kronRules
 * with kr items, and the root element is ruleModule.
 */
package com.lanvovel.nf2sl.service.entity;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.lanvovel.nf2sl.data.dto.ContentPolicyDto;
import com.lanvovel.nf2sl.data.dto.CronPolicyDto;

import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElementWrapper;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.net.URI;
import java.util.List;

import org.glassfish.jersey.linking.Binding;
import org.glassfish.jersey.linking.InjectLink;

/**
 * Policy module
 */
@XmlRootElement(name = "ruleModule")
@XmlType(name = "ruleModule")
public class PolicyModule extends Module implements IPolicyModule {

    private List<ContentPolicyDto> contentPolicies;
    private List<CronPolicyDto> cronPolicies;
    /**
     * Has no serialization annotations, so it is written under the default property name
     * deprecated.
     */
    private boolean deprecated;

    /**
     * Jersey's link injection fills this from the instance's moduleId as the response is written,
     * so moduleId must be set before then.
     */
    @InjectLink(value = "rulemodules/{moduleId}",
            style = InjectLink.Style.ABSOLUTE,
            bindings = @Binding(name = "moduleId", value = "${instance.moduleId}"))
    public URI href;

    @Override
    @JsonProperty("contentRules")
    @XmlElementWrapper(name = "contentRules")
    @XmlElement(name = "cr")
    public List<ContentPolicyDto> getContentPolicies() {
        return contentPolicies;
    }

    public void setContentPolicies(List<ContentPolicyDto> contentPolicies) {
        this.contentPolicies = contentPolicies;
    }

    @Override
    @JsonProperty("kronRules")
    @XmlElementWrapper(name = "kronRules")
    @XmlElement(name = "kr")
    public List<CronPolicyDto> getCronPolicies() {
        return cronPolicies;
    }

    public void setCronPolicies(List<CronPolicyDto> cronPolicies) {
        this.cronPolicies = cronPolicies;
    }


    public boolean isDeprecated() {
        return deprecated;
    }

    public void setDeprecated(boolean deprecated) {
        this.deprecated = deprecated;
    }
}
