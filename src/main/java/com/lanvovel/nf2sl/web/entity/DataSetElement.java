/*
 * A data-set view bean that JAXB and Jackson serialize as a dataSet document. It carries the set's
 * identity, template, field options, attached modules and services, its records and edit metadata.
 * Values pass through the getters and setters unchanged. The href link is built from the id when
 * Jersey declarative linking runs, so id must be set before the element is written.
 */
package com.lanvovel.nf2sl.web.entity;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.lanvovel.nf2sl.data.dto.DataRecordDto;
import com.lanvovel.nf2sl.data.dto.SimpleUserDto;
import com.lanvovel.nf2sl.data.dto.TemplateDto;
import com.lanvovel.nf2sl.data.dto.WLFieldOption;
import com.lanvovel.nf2sl.service.entity.ConverterModule;
import com.lanvovel.nf2sl.service.entity.PolicyModule;
import com.lanvovel.nf2sl.service.entity.Service;

import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElementWrapper;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.net.URI;
import java.util.Date;
import java.util.List;

import org.glassfish.jersey.linking.Binding;
import org.glassfish.jersey.linking.InjectLink;

@XmlRootElement( name = "dataSet" )
@XmlType( name = "dataSet" )
public class DataSetElement {
    /**
     * A primitive long defaults to 0, so an element whose id was never set gets a link ending in
     * datasets/0.
     */
    private long id;

    private String name;

    private TemplateDto template;

    private List<WLFieldOption> fieldOptions;

    private List<PolicyModule> ruleModules;

    private List<ConverterModule> converterModules;

    private List<Service> services;

    /**
     * Unlike the plain lists, records are held in a ListElement and carry no wrapper annotations,
     * so their XML layout comes from that type.
     */
    private ListElement<DataRecordDto> dataRecords;

    /**
     * Defaults to true, so a new element counts as editable until setEditable(false) is called.
     */
    private boolean editable = true;

    /**
     * Primitive with a default of 0, so it is always written and can never be null.
     */
    private int slotCount = 0;

    private Date modifiedDate;

    private SimpleUserDto user;
    
    /**
     * The ${instance.id} binding reads getId() on this object when the link is injected, so an id
     * of 42 gives an absolute URI ending in datasets/42.
     */
    @InjectLink(value = "datasets/{id}", style = InjectLink.Style.ABSOLUTE, bindings = { @Binding(name = "id", value = "${instance.id}") } )
    public URI href;

    public DataSetElement() {
    }

    public long getId() {
        return id;
    }

    public void setId( long id ) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName( String name ) {
        this.name = name;
    }

    public TemplateDto getTemplate() {
        return template;
    }

    public void setTemplate( TemplateDto template ) {
        this.template = template;
    }

    /**
     * Writes a fieldOptions wrapper with one opt child per entry, and a null list leaves the
     * wrapper out.
     */
    @JsonProperty("fieldOptions")
    @XmlElementWrapper
    @XmlElement( name = "opt" )
    public List<WLFieldOption> getFieldOptions() {
        return fieldOptions;
    }

    public void setFieldOptions( List<WLFieldOption> fieldOptions ) {
        this.fieldOptions = fieldOptions;
    }

    @JsonProperty("ruleModules")
    @XmlElementWrapper
    @XmlElement( name = "ruleModule" )
    public List<PolicyModule> getRuleModules() {
        return ruleModules;
    }

    public void setRuleModules( List<PolicyModule> ruleModules ) {
        this.ruleModules = ruleModules;
    }

    @JsonProperty("converterModules")
    @XmlElementWrapper
    @XmlElement( name = "converterModule" )
    public List<ConverterModule> getConverterModules() {
        return converterModules;
    }

    public void setConverterModules( List<ConverterModule> converterModules ) {
        this.converterModules = converterModules;
    }

    /**
     * Writes a services wrapper with one service child per entry, and the list is stored and
     * returned by reference.
     */
    @JsonProperty("services")
    @XmlElementWrapper
    @XmlElement( name = "service" )
    public List<Service> getServices() {
        return services;
    }

    public void setServices( List<Service> services ) {
        this.services = services;
    }

    public ListElement<DataRecordDto> getDataRecords() {
        return dataRecords;
    }

    public void setDataRecords( ListElement<DataRecordDto> dataRecords ) {
        this.dataRecords = dataRecords;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable( boolean editable ) {
        this.editable = editable;
    }

    public int getSlotCount() {
        return slotCount;
    }

    public void setSlotCount( int slotCount ) {
        this.slotCount = slotCount;
    }

    public Date getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate( Date modifiedDate ) {
        this.modifiedDate = modifiedDate;
    }

    public SimpleUserDto getUser() {
        return user;
    }

    public void setUser( SimpleUserDto user ) {
        this.user = user;
    }

}
