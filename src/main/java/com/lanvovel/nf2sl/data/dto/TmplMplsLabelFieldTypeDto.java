package com.lanvovel.nf2sl.data.dto;

import com.lanvovel.nf2sl.service.entity.MplsLabel;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * TLV;
 * Length is 4; Type is uint32
 * Use value stored in the field as a whole to parse the top entry of the label;
 * values are an unpacking of MPLS_Entry / MPLS_Top_Label_Stack fields into a hierarchy of unsigned field.
 */
@XmlRootElement(name = "mplsLabel")
@XmlType(name="tmplMplsLabel")
public class TmplMplsLabelFieldTypeDto extends TmplFieldTypeDto {

	/**
	 * Label limits are fixed in code and do not come from data.
	 */
	public TmplMplsLabelFieldTypeDto() {
	}

	public TmplMplsLabelFieldTypeDto(String code) {
		super(code);
	}

	/**
	 * 20-bit label field: 2^20 - 1 = 1048575.
	 */
	public long getMaxLabelValue() {
		return MplsLabel.MAX_LBL_VALUE;
	}
	
	/**
	 * Kept so binding finds a setter; any incoming value is dropped and the getter stays fixed.
	 */
	@Deprecated
	public void setMaxLabelValue(long maxLabelValue) {
		// do nothing
	}

	/**
	 * 3-bit EXP field: 2^3 - 1 = 7.
	 */
	public long getMaxExpValue() {
		return MplsLabel.MAX_EXP_VALUE;
	}

	@Deprecated
	public void setMaxExpValue(long maxExpValue) {
		// do nothing
	}

	/**
	 * The one-bit bottom-of-stack flag allows only 0 or 1.
	 */
	public long getMaxSValue() {
		return MplsLabel.MAX_S_VALUE;
	}

	@Deprecated
	public void setMaxSValue(long maxSValue) {
		// do nothing
	}

	@Override
	public <R, D> R accept(IFieldTypeVisitor<R, D>  visitor, D data) {
		return visitor.visitMplsLabel(this, data);
	}
}
