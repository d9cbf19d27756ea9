package com.lanvovel.nf2sl.data.dto;

import java.io.Serializable;

/**
 *  Provides SL field type
 */
public interface IFieldType extends Serializable
{
    /**
     * Also the length CustomParameterItem reports for every custom parameter value.
     */
    int MAX_LENGTH = 1024;
}
