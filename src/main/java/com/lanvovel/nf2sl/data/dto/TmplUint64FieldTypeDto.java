/*
 * A number field type for unsigned 64-bit values, sent to visitUint64.
 */
package com.lanvovel.nf2sl.data.dto;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "uint64")
@XmlType(name="tmplUint64")
public class TmplUint64FieldTypeDto extends TmplNumberFieldTypeDto {
	public TmplUint64FieldTypeDto() {
	}

	public TmplUint64FieldTypeDto(String code) {
		// 0xFFFFFFFFFFFFFFFFl is -1 as a signed long, so the maximum must be read as unsigned.
		super(code, 0, 0xFFFFFFFFFFFFFFFFl);
	}

	@Override
	public <R, D> R accept(IFieldTypeVisitor<R, D>  visitor, D data) {
		return visitor.visitUint64(this, data);
	}
}
