/*
 * Checks that cloning a ConverterModuleDto gives a module with its own converter list holding the
 * same converter objects, and that the copy reports the first converter's name and fingerprint.
 */
package com.lanvovel.nf2sl.data.dto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ConverterModuleDtoTest {

    @Test
    void cloneHasItsOwnListOfTheSameConverters() throws CloneNotSupportedException {
        ConverterDto first = new ConverterDto();
        first.setName("netflow");
        first.setFingerprint("ab12");
        ConverterDto second = new ConverterDto();
        ConverterModuleDto module = new ConverterModuleDto(new ArrayList<>(List.of(first, second)));

        ConverterModuleDto copy = (ConverterModuleDto) module.clone();
        assertEquals("netflow", copy.getName());
        assertEquals("ab12", copy.getFingerprint());
        // Removing from the copy's list must leave the original with both converters, while the
        // shared objects stay identical.
        copy.getConverters().remove(0);

        assertEquals(2, module.getConverters().size());
        assertSame(first, module.getConverters().get(0));
        assertSame(second, copy.getConverters().get(0));
    }
}
