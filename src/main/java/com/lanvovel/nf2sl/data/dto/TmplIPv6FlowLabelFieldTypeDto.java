package com.lanvovel.nf2sl.data.dto;

import com.lanvovel.nf2sl.service.entity.IPv6FlowLabel;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "ipv6FlowLabel")
@XmlType(name="tmplIPv6FlowLabel")
public class TmplIPv6FlowLabelFieldTypeDto extends TmplNumberFieldTypeDto {
	public TmplIPv6FlowLabelFieldTypeDto() {
		setMinValue(0L);
		setMaxValue(IPv6FlowLabel.MAX_VALUE);
	}

	/**
	 * Calls this() first so the 0..IPv6FlowLabel.MAX_VALUE range is in place before the code is set.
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
