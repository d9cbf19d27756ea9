/*
 * Settings for an Azure Monitor Logs output, each with a display name, value type, bounds and
 * independent required and key flags. Id equals ordinal, so getById depends on declaration order.
 * WORKSPACE_KEY shows the flags differ: it is required but not part of the key.
 */
package com.lanvovel.nf2sl.data.dto;

public enum AzureMonitorLogsProperty implements ILogServerPropertyDef {
  
  /**
   * Placeholder at id 0 with no type.
   */
  NONE("undefined", null, 0, 0),
  WORKSPACE_ID("WorkspaceID", BaseType.STRING, 0, 0, true, true),
  WORKSPACE_KEY("WorkspaceKey", BaseType.PASSWORD, 0, 0, true, false),
  LOG_TYPE("LogType", BaseType.STRING, 0, 0, true, true),  
  RESOURCE_ID("ResourceID"), 
  OUT_THREADS("reportThreads", BaseType.NUMBER, 1, 256),
  OUT_INTERVAL("reportIntervalSec", BaseType.NUMBER, 1, 3600),
  /**
   * Message size limit from 2048 to 30,000,000 bytes.
   */
  MAX_MSG_SIZE("maxMessageSize", BaseType.NUMBER, 2 * 1024, 30 * 1000 * 1000),
  NFC_ID_FILTER("nfcIdFilter"),
  ;
  
  private final String name;
  private final BaseType type;
  private final long min;
  private final long max;
  private final boolean required;
  private final boolean key;

  /**
   * Optional, non-key STRING setting.
   */
  private AzureMonitorLogsProperty(String name) {
    this(name, BaseType.STRING, 0, 0, false, false);
  }

  private AzureMonitorLogsProperty(String name, BaseType type, long min, long max) {
    this(name, type, min, max, false, false);
  }

  private AzureMonitorLogsProperty(String name, BaseType type, long min, long max, boolean required, boolean key) {
    this.name = name;
    this.type = type;
    this.min = min;
    this.max = max;
    this.required = required;
    this.key = key;
  }
  
  @Override
  public int getId() {
    return ordinal();
  }
  
  @Override
  public BaseType getType() {
    return type;
  }

  @Override
  public long getMin() {
    return min;
  }

  @Override
  public long getMax() {
    return max;
  }

  @Override
  public boolean isRequired() {
    return required;
  }
  
  @Override
  public boolean isKey() {
    return key;
  }
  
  @Override
  public String toString() {
    return name;
  }

  /**
   * Out-of-range ids throw ArrayIndexOutOfBoundsException.
   */
  public static AzureMonitorLogsProperty getById(int id) {
    return AzureMonitorLogsProperty.values()[id];
  }
  
}
