/*
 * Field type for integers with long bounds and a code kept in the base class. accept routes a
 * visitor to visitNumber, so one visitor can handle each field-type kind in its own method.
 */
package com.lanvovel.nf2sl.data.dto;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Integer number within [minValue, maxValue].
 */
@XmlRootElement(name = "number")
@XmlType(name="tmplNumber")
public class TmplNumberFieldTypeDto extends TmplFieldTypeDto {
	private long minValue;
	private long maxValue;

	/**
	 * The empty constructor leaves code null and both bounds 0, so the inclusive range [0, 0]
	 * admits only zero until the setters run.
	 */
	public TmplNumberFieldTypeDto() {
	}

	public TmplNumberFieldTypeDto(String code, long minValue, long maxValue) {
		super(code);
		this.minValue = minValue;
		this.maxValue = maxValue;
	}

	public long getMinValue() {
		return minValue;
	}

	public void setMinValue(long minValue) {
		this.minValue = minValue;
	}

	public long getMaxValue() {
		return maxValue;
	}

	public void setMaxValue(long maxValue) {
		this.maxValue = maxValue;
	}

	@Override
	public <R, D> R accept(IFieldTypeVisitor<R, D>  visitor, D data) {
		return visitor.visitNumber(this, data);
	}
}
