/*
 * A password field type built on the string type, so it keeps the string length and regexp. The
 * code constructor sets no regexp, and visitors reach visitPassword instead of visitString.
 */
package com.lanvovel.nf2sl.data.dto;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "password")
@XmlType(name="tmplPassword")
public class TmplPasswordFieldTypeDto extends TmplStringFieldTypeDto {

	public TmplPasswordFieldTypeDto() {
	}

	public TmplPasswordFieldTypeDto(String code) {
		super(code, null);
	}

	@Override
	public <R, D> R accept(IFieldTypeVisitor<R, D>  visitor, D data) {
		return visitor.visitPassword(this, data);
	}
}
