/*
 * Settings for an S3 log output, each giving a display name, value type, numeric bounds and
 * whether it is required or forms part of the output's key. The id of each setting is its ordinal,
 * so getById and stored ids depend on the declaration order. The type, bounds and flags come out
 * through the ILogServerPropertyDef getters.
 */
package com.lanvovel.nf2sl.data.dto;

public enum AwsS3Property implements ILogServerPropertyDef {

  /**
   * Ordinal 0 holds a placeholder with no type, so real settings start at id 1.
   */
  NONE("undefined", null, 0, 0, false),
  CRED_FILE("Credentials File (deprecated)", null, 0, 0, false),
  BUCKET_NAME("Bucket Name", BaseType.STRING, 0, 0, true, true),
  FOLDER("NFO Folder", BaseType.STRING, 0, 0, true, true),
  FILE_NAME("NFO Filename", BaseType.STRING, 0, 0, true, true),
  /**
   * For NUMBER settings min and max give the allowed range, here 32 KiB (32768) to 256 MiB
   * (268435456).
   */
  BUFFER_SIZE("Output Buffer Size", BaseType.NUMBER, 32 * 1024, 256 * 1024 * 1024, true),
  CHUNK_SIZE("Output Chunk Size", BaseType.NUMBER, 1, 10 * 1000 * 1000, true),
  ROTATION_INTERVAL("Output Rotation Interval", BaseType.NUMBER, 1000, 60 * 60 * 1000, true),
  KEY_ID("Access key ID", BaseType.STRING, 0, 0, true),
  KEY_VALUE("Secret access key", BaseType.PASSWORD, 0, 0, true),
  JSON("JSON", BaseType.OUTPUT_FILTER, 0x10, 0x10, false),
  ;

  private final String name;
  private final BaseType type;
  private final long min;
  private final long max;
  private final boolean required;
  private final boolean key;

  /**
   * Settings declared without a key flag are not key settings.
   */
  private AwsS3Property(String name, BaseType type, long min, long max, boolean required) {
    this(name, type, min, max, required, false);
  }

  private AwsS3Property(String name, BaseType type, long min, long max, boolean required, boolean key) {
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
   * An id outside 0 to values().length - 1 throws ArrayIndexOutOfBoundsException.
   */
  public static AwsS3Property getById(int id) {
    return AwsS3Property.values()[id];
  }
}
