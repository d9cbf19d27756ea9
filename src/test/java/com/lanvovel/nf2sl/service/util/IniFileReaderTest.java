/*
 * Reads INI text into a map from section name to Properties. The input mixes a key before any
 * section, # and ; comments, blank lines and a repeated section; the result drops the sectionless
 * key, trims spaces around "=", and merges repeated sections so a key's later value wins.
 */
package com.lanvovel.nf2sl.service.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.Map;
import java.util.Properties;

import org.junit.jupiter.api.Test;

class IniFileReaderTest {

    @Test
    void sectionsAreReadAndRepeatedOnesMerged() throws IOException {
        String ini = "orphan=1\n[default]\n# comment\naws_access_key_id = AKIA\n; other comment\n\n"
                + "[prod]\nregion=eu-west-1\n[default]\nregion=us-east-1\n";
        Map<String, Properties> sections;
        try (IniFileReader reader = new IniFileReader(new BufferedReader(new StringReader(ini)))) {
            sections = reader.read();
        }
        assertEquals(2, sections.size());
        Properties def = sections.get("default");
        assertEquals(2, def.size());
        assertEquals("AKIA", def.getProperty("aws_access_key_id"));
        assertEquals("us-east-1", def.getProperty("region"));
        assertEquals("eu-west-1", sections.get("prod").getProperty("region"));
    }
}
