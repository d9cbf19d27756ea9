/*
 * Settings for an Azure Blob log output, each with a display name, value type, numeric bounds and
 * required and key flags. Ids are ordinals, so moving or inserting constants changes getById
 * results. The two short constructors fill the other fields: names alone become STRING settings,
 * and typed ones are neither required nor key.
 */
package com.lanvovel.nf2sl.data.dto;

public enum AzureBlobProperty implements ILogServerPropertyDef {

  /**
   * Placeholder at id 0 with no type.
   */
  NONE("undefined", null, 0, 0),
  STORAGE_ACCOUNT_NAME("storageAccountName", true, true),
  KEY("accessKey", BaseType.PASSWORD, 0, 0, false, false),
  CONTAINER_NAME("containerName", true, true),
  BLOB_NAME("blobName", true, true),
  BLOCK_PUT_INTERVAL("blockPutIntervalSec", BaseType.NUMBER, 1, 3600),
  /**
   * A NUMBER range of 0 to 1 makes these settings on/off switches.
   */
  GZIP("gzip", BaseType.NUMBER, 0, 1),
  SINGLE_BLOCK("singleBlock", BaseType.NUMBER, 0, 1),
  BLOB_TYPE("blobType", BaseType.NUMBER, 0, 1),
  MAX_BLOB_SIZE("maxBlobSizeMiB", BaseType.NUMBER, 1, 200000),
  OUT_THREADS("reportThreads", BaseType.NUMBER, 1, 256),
  OUT_INTERVAL("reportIntervalSec", BaseType.NUMBER, 1, 3600),
  NFC_ID_FILTER("nfcIdFilter", false, false),
  ;

  private final String name;
  private final BaseType type;
  private final long min;
  private final long max;
  private final boolean required;
  private final boolean key;

  /**
   * A STRING setting with no bounds.
   */
  private AzureBlobProperty(String name, boolean required, boolean key) {
    this(name, BaseType.STRING, 0, 0, required, key);
  }

  /**
   * Optional, non-key setting with the given type and range.
   */
  private AzureBlobProperty(String name, BaseType type, long min, long max) {
    this(name, type, min, max, false, false);
  }

  private AzureBlobProperty(String name, BaseType type, long min, long max, boolean required, boolean key) {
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
  public static AzureBlobProperty getById(int id) {
    return AzureBlobProperty.values()[id];
  }

}
