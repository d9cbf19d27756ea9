/*
 * Agent states; isValid is true only for DISABLED and ENABLED, false for all others.
 */
package com.lanvovel.nf2sl.data.dto;

public enum AgentStatus {

  DISABLED(true), ENABLED(true), INVALID(false), INVALID_WL(false), NO_MODULE(false),
  NO_WATCH_LIST(false), NO_SERVICE(false);

  private final boolean valid;

  private AgentStatus(boolean valid) {
    this.valid = valid;
  }

  public boolean isValid() {
    return valid;
  }

}
