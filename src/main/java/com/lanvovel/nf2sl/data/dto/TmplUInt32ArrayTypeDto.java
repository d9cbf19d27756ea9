/*
 * A field type for arrays of 32-bit unsigned values. It holds only the inherited code, binds to
 * the XML element "uint32Array" and sends visitors to visitUInt32Array.
 */
package com.lanvovel.nf2sl.data.dto;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "uint32Array")
@XmlType(name = "tmplUint32Array")
public class TmplUInt32ArrayTypeDto extends TmplFieldTypeDto {
    public TmplUInt32ArrayTypeDto() {}

    public TmplUInt32ArrayTypeDto(String code) {
        super(code);
    }

    @Override
    public <R, D> R accept(IFieldTypeVisitor<R, D> visitor, D data) {
        return visitor.visitUInt32Array(this, data);
    }
}
