/*
 * Field type for integers of any size, bounded by BigInteger minValue and maxValue; accept
 * dispatches visitors to visitBigInteger.
 */
package com.lanvovel.nf2sl.data.dto;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.math.BigInteger;

/**
 * Integer number of any size within [minValue, maxValue].
 */
@XmlRootElement(name = "bigInt")
@XmlType(name="tmplBigInt")
public class TmplBigIntFieldTypeDto extends TmplFieldTypeDto {
	/**
	 * Both bounds stay null until set, unlike the long bounds of TmplNumberFieldTypeDto, which
	 * default to 0.
	 */
	private BigInteger minValue;
	private BigInteger maxValue;

	public BigInteger getMinValue() {
		return minValue;
	}

	public void setMinValue(BigInteger minValue) {
		this.minValue = minValue;
	}

	public BigInteger getMaxValue() {
		return maxValue;
	}

	public void setMaxValue(BigInteger maxValue) {
		this.maxValue = maxValue;
	}

	@Override
	public <R, D> R accept(IFieldTypeVisitor<R, D>  visitor, D data) {
		return visitor.visitBigInteger(this, data);
	}
}
