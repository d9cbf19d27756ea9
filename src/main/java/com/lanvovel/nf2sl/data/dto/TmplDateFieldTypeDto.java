package com.lanvovel.nf2sl.data.dto;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * TLV;
 * Date-time in nanoseconds since the Epoch.
 * Always length=8
 */
@XmlRootElement(name = "date")
@XmlType(name="tmplDate")
public class TmplDateFieldTypeDto extends TmplFieldTypeDto {

	/**
	 * Routes to visitDate so visitors need no instanceof checks.
	 */
	@Override
	public <R, D> R accept(IFieldTypeVisitor<R, D>  visitor, D data) {
		return visitor.visitDate(this, data);
	}
}
