package com.lanvovel.nf2sl.data.dto;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Bytes written as '|'-separated decimals, as many as the field length.
 */
@XmlRootElement(name = "byteArray")
@XmlType(name="tmplByteArray")
public class TmplByteArrayFieldTypeDto extends TmplFieldTypeDto {

	@Override
	public <R, D> R accept(IFieldTypeVisitor<R, D>  visitor, D data) {
		return visitor.visitByteArray(this, data);
	}
}
