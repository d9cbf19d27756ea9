/*
 * IPFIX template whose field list holds only IpfixTemplateField instances. setFields copies an
 * incoming list into an IpfixFieldList, which converts each field on add, insert and set.
 * getFields creates that list lazily when none is set, and newField builds IPFIX fields directly.
 */
package com.lanvovel.nf2sl.data.dto;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@XmlRootElement(name = "ipfixTemplate")
@XmlType(name = "ipfixTemplate")
public class IpfixTemplateDto extends TemplateDto
{
    public static final int NFL_ENTERPRISE_ID = 39001;

    // list that converts every added field into an IpfixTemplateField
    private static final class IpfixFieldList extends ArrayList<TemplateField>
    {
        /**
         * Converting here means fields added later through getFields().add are also IPFIX fields.
         */
        @Override
        public boolean add(TemplateField field)
        {
            return super.add(toIpfixField(field));
        }

        @Override
        public void add(int index, TemplateField field)
        {
            super.add(index, toIpfixField(field));
        }

        @Override
        public TemplateField set(int index, TemplateField field)
        {
            return super.set(index, toIpfixField(field));
        }

        /**
         * Routes each element through add so that it is converted, because ArrayList.addAll would
         * copy the elements without calling add. Returns true if any element was added.
         */
        @Override
        public boolean addAll(Collection<? extends TemplateField> c)
        {
            boolean modified = false;
            for (TemplateField field : c) {
                modified |= add(field);
            }
            return modified;
        }

        /**
         * Inserts at consecutive positions so the order is kept: adding [x, y] at index 2 puts x
         * at 2 and y at 3.
         */
        @Override
        public boolean addAll(int index, Collection<? extends TemplateField> c)
        {
            int i = index;
            for (TemplateField field : c) {
                add(i++, field);
            }
            return !c.isEmpty();
        }
    }

    /**
     * Any other list is copied, so later changes to the caller's list do not reach the template;
     * null is passed on unchanged.
     */
    @Override
    public void setFields(List<TemplateField> fields) {
        // Hibernate collections are kept as they are
        if (fields != null && !fields.getClass().getName().startsWith("org.hibernate.")) {
            final IpfixFieldList ipfixFields = new IpfixFieldList();
            ipfixFields.addAll(fields);
            super.setFields(ipfixFields);
        } else {
            super.setFields(fields);
        }
    }

    /**
     * Never returns null: an empty converting list is created and stored on the first read.
     */
    @Override
    public List<TemplateField> getFields() {
        List<TemplateField> current = super.getFields();
        if (current == null) {
            current = new IpfixFieldList();
            super.setFields(current);
        }
        return current;
    }

    @Override
    public TemplateField newField() {
        return new IpfixTemplateField();
    }

    @Override
    public TemplateField newField(TmplFieldDefinitionDto field, int length) {
        return new IpfixTemplateField(field, length);
    }

    /**
     * Null and fields that are already IPFIX fields pass through unchanged; any other field is
     * rebuilt from its definition and length.
     */
    private static TemplateField toIpfixField(TemplateField field) {
        return field == null || (field instanceof IpfixTemplateField) ? field : new IpfixTemplateField(field.getField(), field.getLength());
    }
}
