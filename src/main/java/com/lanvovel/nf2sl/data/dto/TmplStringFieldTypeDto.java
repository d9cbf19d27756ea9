package com.lanvovel.nf2sl.data.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * TLV;
 * String; length is defined and limited to S bytes
 * Example: string, printable string, character array
 */
@XmlRootElement(name = "string")
@XmlType(name="tmplString")
public class TmplStringFieldTypeDto extends TmplFieldTypeDto {
	/**
	 * The length defaults to MAX_LENGTH unless it is set.
	 */
	private int length = MAX_LENGTH;
	private String regexp;

	public TmplStringFieldTypeDto() {
	}

	public TmplStringFieldTypeDto(String code, String regexp) {
		super(code);
		this.regexp = regexp;
	}

	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}

	/**
	 * A null regexp is left out of JSON.
	 */
	@JsonInclude(JsonInclude.Include.NON_NULL)
	public String getRegexp() {
		return regexp;
	}

	public void setRegexp(String regexp) {
		this.regexp = regexp;
	}

	@Override
	public <R, D> R accept(IFieldTypeVisitor<R, D>  visitor, D data) {
		return visitor.visitString(this, data);
	}
}
