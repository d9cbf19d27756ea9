/*
 * Template made of an id, name, fingerprint, editable flag and an ordered field list. It is
 * Serializable so it can be written as a Java object.
 */
package com.lanvovel.nf2sl.data.dto;

import java.io.Serializable;
import java.util.List;

public interface ITemplate extends Serializable
{
    long getId();

    void setId(long id);

    String getName();

    void setName(String name);

    String getFingerprint();

    void setFingerprint(String fingerprint);

    boolean isEditable();

    void setEditable(boolean editable);

    List<TemplateField> getFields();

    void setFields(List<TemplateField> fields);
}
