/*
 * Agent-side parameter type built by copying base type, bounds and regular expression from a plain
 * type.
 */
package com.lanvovel.nf2sl.data.dto;

public class AgentParameterTypeDto extends ParameterTypeDto {

  public AgentParameterTypeDto() {
    super();
  }

  public AgentParameterTypeDto(ParameterTypeDto type) {
    super();
    setBaseType(type.getBaseType());
    setMinValue(type.getMinValue());
    setMaxValue(type.getMaxValue());
    setRegexp(type.getRegexp());
  }

}
