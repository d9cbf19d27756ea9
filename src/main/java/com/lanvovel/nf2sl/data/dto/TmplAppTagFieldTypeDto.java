package com.lanvovel.nf2sl.data.dto;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 *	Template field converted into AppTag (application identification tag) FieldTLV by the exporter. Such fields do not have length (the TLV is always length 1) and type.
 *	Currently, appTag and appID fields are converted into AppTag
 *	Only columns of the STRING type may be converted into such fields.
 */
@XmlRootElement(name = "appTag")
@XmlType(name="tmplAppTag")
public class TmplAppTagFieldTypeDto extends TmplFieldTypeDto {

	public TmplAppTagFieldTypeDto() {
	}

	public TmplAppTagFieldTypeDto(String code) {
		super(code);
	}

	/**
	 * Routes to visitAppTag, so each visitor decides how to handle the app-tag conversion.
	 */
	@Override
	public <R, D> R accept(IFieldTypeVisitor<R, D>  visitor, D data) {
		return visitor.visitAppTag(this, data);
	}
}
