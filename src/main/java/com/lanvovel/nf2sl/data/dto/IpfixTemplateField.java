/*
 * TemplateField subclass that IpfixTemplateDto uses to tell IPFIX fields apart from the others.
 */
package com.lanvovel.nf2sl.data.dto;

public class IpfixTemplateField extends TemplateField
{
    public IpfixTemplateField()
    {
    }

    public IpfixTemplateField(TmplFieldDefinitionDto field, int length)
    {
        super(field, length);
    }
}
