/*
 * A CustomParameterTypeless plus a TmplFieldTypeDto that describes the parameter's value type.
 * XmlSeeAlso registers the concrete type DTOs with JAXB, so the lax XmlAnyElement getter can bind
 * whichever registered type element appears. Only the three-argument constructor requires a type;
 * the other two leave it null until setType is called.
 */
package com.lanvovel.nf2sl.service.entity;

import com.lanvovel.nf2sl.data.dto.CustomParameterTypeless;
import com.lanvovel.nf2sl.data.dto.TmplAppTagFieldTypeDto;
import com.lanvovel.nf2sl.data.dto.TmplBigIntFieldTypeDto;
import com.lanvovel.nf2sl.data.dto.TmplByteArrayFieldTypeDto;
import com.lanvovel.nf2sl.data.dto.TmplDateFieldTypeDto;
import com.lanvovel.nf2sl.data.dto.TmplDurationFieldTypeDto;
import com.lanvovel.nf2sl.data.dto.TmplFieldTypeDto;
import com.lanvovel.nf2sl.data.dto.TmplIPv4FieldTypeDto;
import com.lanvovel.nf2sl.data.dto.TmplIPv6FieldTypeDto;
import com.lanvovel.nf2sl.data.dto.TmplIPv6FlowLabelFieldTypeDto;
import com.lanvovel.nf2sl.data.dto.TmplMacFieldTypeDto;
import com.lanvovel.nf2sl.data.dto.TmplMplsLabelFieldTypeDto;
import com.lanvovel.nf2sl.data.dto.TmplNumberFieldTypeDto;
import com.lanvovel.nf2sl.data.dto.TmplPasswordFieldTypeDto;
import com.lanvovel.nf2sl.data.dto.TmplStringFieldTypeDto;
import com.lanvovel.nf2sl.data.dto.TmplUInt32ArrayTypeDto;
import com.lanvovel.nf2sl.data.dto.TmplUint64FieldTypeDto;

import jakarta.xml.bind.annotation.XmlAnyElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlSeeAlso;

@XmlRootElement(name = "customParam")
@XmlSeeAlso({
        // Each class listed here becomes known to the JAXB context, so a type element not listed
        // cannot bind to a type class.
        TmplAppTagFieldTypeDto.class,
        TmplBigIntFieldTypeDto.class,
        TmplByteArrayFieldTypeDto.class,
        TmplDateFieldTypeDto.class,
        TmplIPv4FieldTypeDto.class,
        TmplIPv6FieldTypeDto.class,
        TmplIPv6FlowLabelFieldTypeDto.class,
        TmplMacFieldTypeDto.class,
        TmplMplsLabelFieldTypeDto.class,
        TmplMplsLabelFieldTypeDto.class,
        TmplNumberFieldTypeDto.class,
        TmplUint64FieldTypeDto.class,
        TmplDurationFieldTypeDto.class,
        TmplStringFieldTypeDto.class,
        TmplPasswordFieldTypeDto.class,
        TmplUInt32ArrayTypeDto.class,
})
public class CustomParameter extends CustomParameterTypeless implements Cloneable {

    private TmplFieldTypeDto type;


    // Used by JAXB; type stays null until unmarshalling or setType fills it.
    public CustomParameter() {
    }

    public CustomParameter(int id, String description, TmplFieldTypeDto type, String defaultValue) {
        super(id, description, defaultValue);

        // Rejects a missing type only after the superclass has stored id, description and default
        // value.
        if (type == null)
            throw new NullPointerException("Customer parameter type is not provided");

        this.type = type;
    }

    // Copies only the typeless fields; callers must set the type afterwards.
    public CustomParameter(CustomParameterTypeless param) {
        super(param);
    }


    // With lax set, an element whose name matches a known XmlRootElement class is unmarshalled
    // into that class.
    @XmlAnyElement(lax = true)
    public TmplFieldTypeDto getType() {
        return type;
    }

    public void setType(TmplFieldTypeDto type) {
        this.type = type;
    }

    // The copy refers to the same type object as the original, and ConfigurableAgent.clone relies
    // on this method when it copies its custom parameters.
    @Override
    public CustomParameter clone() throws CloneNotSupportedException {
        return (CustomParameter) super.clone();
    }
}
