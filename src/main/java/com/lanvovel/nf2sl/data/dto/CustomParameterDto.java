/*
 * Custom parameter with a type and a position; the id, description and default value are kept by
 * the base class.
 */
package com.lanvovel.nf2sl.data.dto;

public class CustomParameterDto extends CustomParameterTypeless
{
    private ParameterTypeDto type;
    private int position;

    public CustomParameterDto()
    {
    }

    /**
     * The base constructor has already run when a null type is rejected with NullPointerException.
     */
    public CustomParameterDto(int id, String description, ParameterTypeDto type, String defaultValue)
    {
        super(id, description, defaultValue);
        if (type == null) {
            throw new NullPointerException("Customer parameter type is not provided");
        }
        this.type = type;
    }

    /**
     * Copies only the base part, so type stays null and position stays 0 until they are set.
     */
    public CustomParameterDto(CustomParameterTypeless param)
    {
        super(param);
    }

    public ParameterTypeDto getType()
    {
        return type;
    }

    public void setType(ParameterTypeDto type)
    {
        this.type = type;
    }

    public int getPosition()
    {
        return position;
    }

    public void setPosition(int position)
    {
        this.position = position;
    }
}
