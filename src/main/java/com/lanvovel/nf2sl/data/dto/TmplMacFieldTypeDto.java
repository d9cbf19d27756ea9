/*
 * A MAC address field type. It holds only the inherited code, binds to the XML element "mac" and
 * sends visitors to visitMac.
 */
package com.lanvovel.nf2sl.data.dto;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "mac")
@XmlType(name="tmplMAC")
public class TmplMacFieldTypeDto extends TmplFieldTypeDto {

	public TmplMacFieldTypeDto() {
	}

	public TmplMacFieldTypeDto(String code) {
		super(code);
	}

	@Override
	public <R, D> R accept(IFieldTypeVisitor<R, D>  visitor, D data) {
		return visitor.visitMac(this, data);
	}
}
