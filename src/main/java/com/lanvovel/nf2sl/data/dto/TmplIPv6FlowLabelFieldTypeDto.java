package com.lanvovel.nf2sl.data.dto;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "ipv6FlowLabel")
@XmlType(name="tmplIPv6FlowLabel")
public class TmplIPv6FlowLabelFieldTypeDto extends TmplNumberFieldTypeDto {
	/**
	 * 1048575 is 2^20 - 1, the largest value a 20-bit IPv6 flow label holds.
	 */
	private static final int MAX = 1048575;

	public TmplIPv6FlowLabelFieldTypeDto() {
		setMinValue(0L);
		setMaxValue((long) MAX);
	}

	/**
	 * Calls this() first so the 0..MAX range is in place before the code is set.
	 */
	public TmplIPv6FlowLabelFieldTypeDto(String code) {
		this();
		setCode(code);
	}

	@Override
	public <R, D> R accept(IFieldTypeVisitor<R, D>  visitor, D data) {
		return visitor.visitIPv6FlowLabel(this, data);
	}
}
