/*
 * Pairs a template field definition with the length it is given in one template. JSON flattens the
 * definition's properties into this object, and XML nests them under a "def" element.
 */
package com.lanvovel.nf2sl.data.dto;

import com.fasterxml.jackson.annotation.JsonUnwrapped;

import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "field")
public class TemplateField {
	private int length;
	private TmplFieldDefinitionDto field;

	public TemplateField() {
	}

	public TemplateField(TmplFieldDefinitionDto field, int length) {
		this.length = length;
		this.field = field;
	}

	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}

	@JsonUnwrapped
	@XmlElement(name = "def")
	public TmplFieldDefinitionDto getField() {
		return field;
	}

	public void setField(TmplFieldDefinitionDto field) {
		this.field = field;
	}

	/**
	 * Two entries are equal when their lengths match and their definitions match by id and
	 * enterprise number alone, so differing codes still compare equal. field must be non-null
	 * before equals or hashCode is called.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		TemplateField that = (TemplateField) o;

		if (!field.equals(that.field)) return false;
		return length == that.length;

	}

	@Override
	public int hashCode() {
		int result = length;
		result = 31 * result + field.hashCode();
		return result;
	}

	@Override
	public String toString() {
		return "length=" + length + ", field=[" + field + "]";
	}
}
