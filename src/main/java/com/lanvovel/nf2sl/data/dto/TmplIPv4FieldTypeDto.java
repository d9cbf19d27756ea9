/*
 * An IPv4 address field type. It holds only the inherited code, binds to the XML element "ipv4"
 * and sends visitors to visitIPv4.
 */
package com.lanvovel.nf2sl.data.dto;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "ipv4")
@XmlType(name="tmplIPv4")
public class TmplIPv4FieldTypeDto extends TmplFieldTypeDto {

	public TmplIPv4FieldTypeDto() {
	}

	public TmplIPv4FieldTypeDto(String code) {
		super(code);
	}

	@Override
	public <R, D> R accept(IFieldTypeVisitor<R, D>  visitor, D data) {
		return visitor.visitIPv4(this, data);
	}
}
