/*
 * Presents a custom parameter's value as a data record item that has no template field. It
 * overrides getLength and toString, which the base class computes from the field, using the fixed
 * maximum length and the parameter type's code.
 */
package com.lanvovel.nf2sl.data.dto;

import com.lanvovel.nf2sl.service.entity.CustomParameter;

public class CustomParameterItem extends DataRecordItem
{
    private final TmplFieldTypeDto type;

    public CustomParameterItem(CustomParameter param) {
        super(null, param.getValue());
        this.type = param.getType();
    }

    @Override
    public int getLength() {
        return IFieldType.MAX_LENGTH;
    }

    @Override
    public String toString() {
        return type.getCode() + "=" + value;
    }
}
