/*
 * Mutable bean tying a converter's id, name, fingerprint and version to the TemplateDto it works
 * on. Every property has a plain getter and setter with no checks.
 */
package com.lanvovel.nf2sl.data.dto;

/**
 * A converter and the template it works on.
 */
public class ConverterDto {
    private int id;
    private String name;
    private String fingerprint;
    /**
     * The template is held by reference, so changes made to the object getTemplate returns also
     * show up through this converter.
     */
    private TemplateDto template;
    private String version;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    public TemplateDto getTemplate() {
        return template;
    }

    public void setTemplate(TemplateDto template) {
        this.template = template;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
