/*
 * A number field type for durations. It keeps the inherited min and max bounds but dispatches to
 * visitDuration, so visitors can handle durations apart from plain numbers.
 */
package com.lanvovel.nf2sl.data.dto;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * TLV;
 * Duration (ns).
 */
@XmlRootElement(name = "duration")
@XmlType(name="tmplDuration")
public class TmplDurationFieldTypeDto extends TmplNumberFieldTypeDto {
	public TmplDurationFieldTypeDto() {
	}

	public TmplDurationFieldTypeDto(String code, long minValue, long maxValue) {
		super(code, minValue, maxValue);
	}

	@Override
	public <R, D> R accept(IFieldTypeVisitor<R, D>  visitor, D data) {
		return visitor.visitDuration(this, data);
	}
}
