/*
 * Wraps a TemplateDto and adds a separate dtoId and a list of WLFieldOption entries, bound as XML
 * element "template" and as JSON. Id, name, fingerprint, editable flag and fields read and write
 * straight through to the wrapped template, so changes made through the wrapper land on the shared
 * TemplateDto object. Those delegated getters are XmlTransient, so XML carries them only through
 * the origin template and the wrapped "opt" list. Equality and hashing use dtoId and the template
 * but not the field options.
 */
package com.lanvovel.nf2sl.data.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElementWrapper;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlTransient;
import jakarta.xml.bind.annotation.XmlType;

import java.util.List;

@XmlRootElement(name = "template")
@XmlType(name = "template")
public class WatchListTemplate implements ITemplate {
        
    /**
     * Separate from getId, which returns the wrapped template's id; the two are never synced here.
     */
    private long dtoId;
    private TemplateDto template;
    private List<WLFieldOption> fieldOptions;
    
    /**
     * Starts with an empty NFTemplateDto so the delegating accessors have a target right after
     * JAXB or Jackson creates the object; fieldOptions starts null.
     */
    public WatchListTemplate() {
        this(new NFTemplateDto(), null);
    }
    
    public WatchListTemplate(TemplateDto template) {
        this(template, null);
    }
    
    public WatchListTemplate(TemplateDto template, List<WLFieldOption> fieldOptions) {
        this.template = template;
        this.fieldOptions = fieldOptions;
    }

    public long getDtoId() {
        return dtoId;
    }

    public void setDtoId(long dtoId) {
        this.dtoId = dtoId;
    }
    
    @JsonProperty("fieldOptions")
    @XmlElementWrapper
    @XmlElement(name="opt")
    public List<WLFieldOption> getFieldOptions() {
        return fieldOptions;
    }

    public void setFieldOptions(List<WLFieldOption> names) {
        this.fieldOptions = names;
    }

    public TemplateDto getOriginTemplate() {
        return template;
    }
    
    public void setOriginTemplate(TemplateDto template) {
        this.template = template;
    }

    /**
     * Every delegating accessor below dereferences template, so it needs a non-null template and
     * throws NullPointerException after setOriginTemplate(null) or construction with null.
     */
    @XmlTransient
    @Override
    public long getId() {
        return template.getId();
    }

    @Override
    public void setId(long id) {
        template.setId(id);
    }

    @XmlTransient
    @Override
    public String getName() {
        return template.getName();
    }

    @Override
    public void setName(String name) {
        template.setName(name);
    }

    @XmlTransient
    @Override
    public String getFingerprint() {
        return template.getFingerprint();
    }

    @Override
    public void setFingerprint(String fingerprint) {
        this.template.setFingerprint(fingerprint);
    }

    @XmlTransient
    @Override
    public boolean isEditable() {
        return template.isEditable();
    }

    @Override
    public void setEditable(boolean editable) {
        template.setEditable(editable);
    }

    @XmlTransient
    @Override
    public List<TemplateField> getFields() {
        return template.getFields();
    }
    
    @Override
    public void setFields(List<TemplateField> fields) {
        template.setFields(fields);
    }

    /**
     * Two wrappers with the same dtoId and equal templates are equal even when their fieldOptions
     * lists differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WatchListTemplate that = (WatchListTemplate) o;

        if (dtoId != that.dtoId) return false;
        if (template != null ? !template.equals(that.template) : that.template != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XORing its halves, e.g. dtoId 0x100000001 gives
        // 0x100000000, which casts to 0.
        int result = (int) (dtoId ^ (dtoId >>> 32));
        result = 31 * result + (template != null ? template.hashCode() : 0);
        return result;
    }
}
