/*
 * Agent-side copy of a custom parameter: copies each field of a plain parameter and converts its
 * type to AgentParameterTypeDto.
 */
package com.lanvovel.nf2sl.data.dto;

public class AgentCustomParameterDto extends CustomParameterDto {

  public AgentCustomParameterDto() {
    super();
  }


  public AgentCustomParameterDto(CustomParameterDto p) {
    super();
    setId(p.getId());
    setDescription(p.getDescription());
    setPosition(p.getPosition());
    setDefaultValue(p.getDefaultValue());
    setValue(p.getValue());
    ParameterTypeDto type = p.getType();
    // A null or already agent-specific type is kept as is; any other type is copied.
    setType(type == null || type instanceof AgentParameterTypeDto ? type : new AgentParameterTypeDto(type));
  }

}
