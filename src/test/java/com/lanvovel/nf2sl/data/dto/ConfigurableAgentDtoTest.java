/*
 * Checks that ConfigurableAgentDto.setCustomParams stores its own list and turns each plain
 * CustomParameterDto into an AgentCustomParameterDto with an AgentParameterTypeDto type, keeping
 * id, description, default, value and position. An entry that is already an
 * AgentCustomParameterDto is kept as the same object, and a null entry stays null.
 */
package com.lanvovel.nf2sl.data.dto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class ConfigurableAgentDtoTest {

    @Test
    void customParamsBecomeAgentParameters() {
        ParameterTypeDto type = new ParameterTypeDto();
        type.setBaseType(BaseType.NUMBER);
        type.setMinValue(1L);
        type.setMaxValue(10L);
        CustomParameterDto plain = new CustomParameterDto(3, "Count", type, "5");
        plain.setValue("7");
        plain.setPosition(2);
        AgentCustomParameterDto agentParam = new AgentCustomParameterDto(plain);
        List<CustomParameterDto> params = new ArrayList<>(Arrays.asList(plain, agentParam, null));

        ConfigurableAgentDto agent = new ConfigurableAgentDto();
        agent.setCustomParams(params);
        // Clearing the caller's list after the call shows the agent holds its own list, not the
        // one passed in.
        params.clear();

        List<CustomParameterDto> stored = agent.getCustomParams();
        assertEquals(3, stored.size());
        CustomParameterDto copy = stored.get(0);
        assertInstanceOf(AgentCustomParameterDto.class, copy);
        assertInstanceOf(AgentParameterTypeDto.class, copy.getType());
        // The converted type is a different class yet still compares equal to the original
        // ParameterTypeDto.
        assertEquals(type, copy.getType());
        assertEquals(3, copy.getId());
        assertEquals("Count", copy.getDescription());
        assertEquals("5", copy.getDefaultValue());
        assertEquals("7", copy.getValue());
        assertEquals(2, copy.getPosition());
        assertSame(agentParam, stored.get(1));
        assertNull(stored.get(2));
    }
}
