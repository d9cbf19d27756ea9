/*
 * JAXB-bound flow template implementing ITemplate. It carries an id, name, fingerprint, editable
 * flag and list of TemplateField entries, and its factory methods build new fields. Every
 * ITemplate accessor reads or writes its field directly, with no copying or validation.
 */
package com.lanvovel.nf2sl.data.dto;

import jakarta.xml.bind.annotation.XmlRootElement;

import java.util.List;

/**
 * A flow template and its fields; the fields list may be null.
 */
@XmlRootElement(name = "template")
public class TemplateDto implements ITemplate {
    private long id;
    private String name;
    private String fingerprint;
    private boolean editable;
    /**
     * This may be null, so code that iterates getFields must check for null first; the setter
     * stores the list reference as given.
     */
    private List<TemplateField> fields;

    @Override
    public long getId() {
        return id;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getFingerprint() {
        return fingerprint;
    }

    @Override
    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    @Override
    public boolean isEditable() {
        return editable;
    }

    @Override
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    public List<TemplateField> getFields() {
        return fields;
    }

    @Override
    public void setFields(List<TemplateField> fields) {
        this.fields = fields;
    }

    /**
     * Creates a field of the kind this template holds.
     */
    public TemplateField newField() {
        return new TemplateField();
    }

    /**
     * Builds a field from a definition and a length but does not add it to fields; the caller must
     * add it to the list itself.
     */
    public TemplateField newField(TmplFieldDefinitionDto field, int length) {
        return new TemplateField(field, length);
    }
}
