package com.lanvovel.nf2sl.data.dto;

/**
 * Base of the template field types; visitors dispatch on the concrete class through accept.
 */
public abstract class TmplFieldTypeDto implements IFieldType {
	private String code;

	public TmplFieldTypeDto() {
	}

	public TmplFieldTypeDto(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public abstract <R, D> R accept(IFieldTypeVisitor<R, D>  visitor, D data);
}
