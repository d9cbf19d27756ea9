/*
 * An IPv6 address field type. It holds only the inherited code, binds to the XML element "ipv6"
 * and sends visitors to visitIPv6.
 */
package com.lanvovel.nf2sl.data.dto;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "ipv6")
@XmlType(name="tmplIPv6")
public class TmplIPv6FieldTypeDto extends TmplFieldTypeDto {

	public TmplIPv6FieldTypeDto() {
	}

	public TmplIPv6FieldTypeDto(String code) {
		super(code);
	}

	@Override
	public <R, D> R accept(IFieldTypeVisitor<R, D>  visitor, D data) {
		return visitor.visitIPv6(this, data);
	}
}
