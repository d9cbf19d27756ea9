/*
 * Carries only the inherited code and sends visitors to visitFieldFormat, so these fields get
 * their own handling. In XML it binds to the "fieldFmt" element.
 */
package com.lanvovel.nf2sl.data.dto;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 *	Template field converted into FieldFormat by the exporter.
 */
@XmlRootElement(name = "fieldFmt")
@XmlType(name="tmplFieldFmt")
public class TmplFieldFormatTypeDto extends TmplFieldTypeDto {

	public TmplFieldFormatTypeDto() {
	}

	public TmplFieldFormatTypeDto(String code) {
		super(code);
	}

	@Override
	public <R, D> R accept(IFieldTypeVisitor<R, D>  visitor, D data) {
		return visitor.visitFieldFormat(this, data);
	}
}
