/*
 * Parses INI-style text into a map from section name to Properties. The lines of a section are
 * buffered and loaded with Properties.load when the next header or the end of input arrives. Lines
 * before the first header are dropped. A repeated header reuses the same Properties, so later keys
 * overwrite earlier ones. read should be called before close, which closes the underlying reader.
 */
package com.lanvovel.nf2sl.service.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.io.input.CharSequenceReader;

public class IniFileReader implements AutoCloseable {
  private final BufferedReader reader;

  public IniFileReader(BufferedReader reader) {
    this.reader = reader;
  }

  public Map<String, Properties> read() throws IOException {
    Map<String, Properties> sectionMap = new HashMap<>();
    Properties section = null;
    String line;
    StringBuilder builder = new StringBuilder();
    while((line = reader.readLine()) != null) {
      if (isCommentLine(line)) {
        continue;
      }
      if (isProfileLine(line)) {
        // Flushes the lines gathered for the previous section before switching; on the first
        // header the section is null and nothing is loaded.
        readSection(section, builder);
        String sectionName = line.substring(1, line.length() - 1);
        section = sectionMap.computeIfAbsent(sectionName, k -> new Properties());
        builder.setLength(0);
        continue;
      }
      if (section == null) {
        continue;
      }
      builder.append(line).append('\n');
    }
    readSection(section, builder);
    return sectionMap;
  }

  private static void readSection(Properties section, StringBuilder builder)
      throws IOException {
    if (section != null && builder.length() > 0) {
      section.load(new CharSequenceReader(builder));
    }
  }

  private static boolean isCommentLine(String line) {
    // Empty lines count as comments, which also ensures that isProfileLine never sees an empty
    // string.
    return line.length() < 1 || "#;".indexOf(line.charAt(0)) >= 0;
  }

  private static boolean isProfileLine(String line) {
    // A line such as "[main]" names the section "main"; "[]" gives an empty name.
    return line.charAt(0) == '[' && line.charAt(line.length() - 1) == ']';
  }

  @Override
  public void close() throws IOException {
    reader.close();
  }
}
