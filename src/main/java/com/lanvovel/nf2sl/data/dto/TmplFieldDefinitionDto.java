/*
 * Describes one template field by its numeric id, optional enterprise number, code, value type and
 * display details. Identity is only the pair of id and enterprise number, and equals and hashCode,
 * including TemplateField's comparisons, rely on that pair. XML carries only id, enterpriseNumber,
 * code and type, because length, variableLength, description and editable are marked transient.
 */
package com.lanvovel.nf2sl.data.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlSeeAlso;
import jakarta.xml.bind.annotation.XmlTransient;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

@XmlRootElement(name = "tmplFldDef")
@XmlType(name="tmplFldDef")
@XmlSeeAlso({
		TmplAppTagFieldTypeDto.class,
		TmplBigIntFieldTypeDto.class,
		TmplByteArrayFieldTypeDto.class,
		TmplDateFieldTypeDto.class,
		TmplIPv4FieldTypeDto.class,
		TmplIPv6FieldTypeDto.class,
		TmplIPv6FlowLabelFieldTypeDto.class,
		TmplMacFieldTypeDto.class,
		TmplMplsLabelFieldTypeDto.class,
		TmplNumberFieldTypeDto.class,
		TmplUint64FieldTypeDto.class,
		TmplDurationFieldTypeDto.class,
		TmplStringFieldTypeDto.class,
		TmplPasswordFieldTypeDto.class,
		TmplUInt32ArrayTypeDto.class,
})
public class TmplFieldDefinitionDto implements Serializable {
	private int id;
	// A null value means no enterprise number, and JSON then omits the property.
	private Integer enterpriseNumber;
	private String code;
	private TmplFieldTypeDto type;
	private Integer length;
	private boolean variableLength;
	private String description;
	private boolean editable;

	public TmplFieldDefinitionDto() {
	}

	public TmplFieldDefinitionDto(int id) {
		this.id = id;
	}

	public TmplFieldDefinitionDto(int id, String code) {
		this.id = id;
		this.code = code;
	}

	public TmplFieldDefinitionDto(int id, Integer enterpriseNumber) {
		this.id = id;
		this.enterpriseNumber = enterpriseNumber;
	}

	public TmplFieldDefinitionDto(int id, Integer enterpriseNumber, String code) {
		this.id = id;
		this.enterpriseNumber = enterpriseNumber;
		this.code = code;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	@JsonInclude(JsonInclude.Include.NON_NULL)
	public Integer getEnterpriseNumber() {
		return enterpriseNumber;
	}

	public void setEnterpriseNumber(Integer enterpriseNumber) {
		this.enterpriseNumber = enterpriseNumber;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	@XmlElement(name = "type")
	public TmplFieldTypeDto getType() {
		return type;
	}

	public void setType(TmplFieldTypeDto type) {
		this.type = type;
	}

	@XmlTransient
	public Integer getLength() {
		return length;
	}

	public void setLength(Integer length) {
		this.length = length;
	}

	@XmlTransient
	public boolean isVariableLength() {
		return variableLength;
	}

	public void setVariableLength(boolean variableLength) {
		this.variableLength = variableLength;
	}

	@XmlTransient
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@XmlTransient
	public boolean isEditable() {
		return editable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	// Only id and enterprise number take part. For example, id 8 with no enterprise number equals
	// any other id 8 with no enterprise number, whatever the code or type, but it does not equal
	// id 8 with enterprise number 9.
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		TmplFieldDefinitionDto that = (TmplFieldDefinitionDto) o;

		if (id != that.id) return false;
		if (enterpriseNumber != null ? !enterpriseNumber.equals(that.enterpriseNumber) : that.enterpriseNumber != null) return false;
		return true;
	}

	@Override
	public int hashCode() {
		int result = id;
		// A null enterprise number hashes as -1 rather than 0, so id 8 with none gives 31*8-1 =
		// 247.
		result = 31 * result + (enterpriseNumber != null ? enterpriseNumber.hashCode() : -1);
		return result;
	}

	@Override
	public String toString() {
		// The enterprise number is printed only when set, giving for example "id=8, code=x".
		final StringBuilder buf = new StringBuilder("id=").append(id);
		if (enterpriseNumber != null) {
			buf.append(", enterpriseNumber=").append(enterpriseNumber);
		}
		buf.append(", code=").append(code);
		return buf.toString();
	}
}
