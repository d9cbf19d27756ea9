/*
 * Settings for an Azure Monitor ingestion output, giving each a display name, value type, bounds
 * and required flag. There is no separate key field: isKey returns the required flag, so exactly
 * the required settings form the key. Ids are ordinals, so declaration order fixes both getById
 * and stored ids.
 */
package com.lanvovel.nf2sl.data.dto;

public enum AzureMonitorIngestionProperties implements ILogServerPropertyDef {
  
  /**
   * Placeholder at id 0 with no type.
   */
  NONE("undefined", null, 0, 0),
  TENANT_ID("TenantID"),
  APPLICATION_ID("ApplicationID"),
  SECRET_KEY("SecretKey", BaseType.PASSWORD, 0, 0, false),
  DCE("DataCollectionEndpoint", BaseType.STRING, 0, 0, true),
  DCR_ID("DataCollectionRuleID", BaseType.STRING, 0, 0, true),
  DCR_SOURCE_NAME("DataSourceName", BaseType.STRING, 0, 0, true),
  AD_ENDPOINT("AdEndpointUrl"),
  OUT_THREADS("reportThreads", BaseType.NUMBER, 1, 256),
  OUT_INTERVAL("reportIntervalSec", BaseType.NUMBER, 1, 3600),
  NFC_ID_FILTER("nfcIdFilter"),
  ;
  
  private final String name;
  private final BaseType type;
  private final long min;
  private final long max;
  private final boolean required;
  
  /**
   * An optional STRING setting with no bounds.
   */
  private AzureMonitorIngestionProperties(String name) {
    this(name, BaseType.STRING, 0, 0, false);
  }
  
  /**
   * Optional typed setting; with no key field this also makes it non-key.
   */
  private AzureMonitorIngestionProperties(String name, BaseType type, long min, long max) {
    this(name, type, min, max, false);
  }
  
  private AzureMonitorIngestionProperties(String name, BaseType type, long min, long max, boolean required) {
    this.name = name;
    this.type = type;
    this.min = min;
    this.max = max;
    this.required = required;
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
    // Because of this, changing a setting's required flag also changes whether it is a key.
    return required;    // required properties double as key properties
  }

  @Override
  public String toString() {
    return name;
  }

  /**
   * Out-of-range ids throw ArrayIndexOutOfBoundsException.
   */
  public static AzureMonitorIngestionProperties getById(int id) {
    return AzureMonitorIngestionProperties.values()[id];
  }
  
}
