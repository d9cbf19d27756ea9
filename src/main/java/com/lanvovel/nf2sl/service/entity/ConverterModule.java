/*
 * A Module that also carries a fingerprint, a template and a list of converters, bound as XML
 * element "converterModule" and as JSON. Jersey fills href with an absolute
 * "convertermodules/{moduleId}" link, taking moduleId from the instance. The template is left out
 * of XML, and the converters go inside a "converters" wrapper as "cvt" elements.
 */
package com.lanvovel.nf2sl.service.entity;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.lanvovel.nf2sl.data.dto.ConverterDto;
import com.lanvovel.nf2sl.data.dto.TemplateDto;

import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElementWrapper;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlTransient;
import jakarta.xml.bind.annotation.XmlType;

import java.net.URI;
import java.util.List;

import org.glassfish.jersey.linking.Binding;
import org.glassfish.jersey.linking.InjectLink;

@XmlRootElement(name = "converterModule")
@XmlType(name = "converterModule")
public class ConverterModule extends Module implements IConverterModule {
    private String fingerprint;
    private TemplateDto template;
    private List<ConverterDto> converters;

    @InjectLink(value = "convertermodules/{moduleId}", style = InjectLink.Style.ABSOLUTE,
        bindings = @Binding(name = "moduleId", value = "${instance.moduleId}"))
    public URI href;


    @Override
    public String getFingerprint() {
        return this.fingerprint;
    }

    @Override
    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    /**
     * XmlTransient keeps the template out of the XML form of the module.
     */
    @Override
    @XmlTransient
    public TemplateDto getTemplate() {
        return this.template;
    }

    @Override
    public void setTemplate(TemplateDto template) {
        this.template = template;
    }

    @Override
    @JsonProperty("converters")
    @XmlElementWrapper(name = "converters")
    @XmlElement(name = "cvt")
    public List<ConverterDto> getConverters() {
        return this.converters;
    }

    public void setConverters(List<ConverterDto> converters) {
        this.converters = converters;
    }
}
