/*
 * Singleton visitor that turns the text of a DataRecordItem into a typed value, chosen by the
 * template field type it visits. Checks are made against the type's bounds or the item's declared
 * byte length, and bad input raises IllegalArgumentException or a subclass of it. CustomParamUtils
 * uses it to check custom parameter values. matchTypeAndLength separately swaps a numeric field's
 * type for the signed or unsigned type whose byte width matches the length in a template. The
 * lookup table behind it is filled once in the constructor and only read afterwards.
 */
package com.lanvovel.nf2sl.service.util;

import com.lanvovel.nf2sl.data.dto.DataRecordItem;
import com.lanvovel.nf2sl.data.dto.FieldFormat;
import com.lanvovel.nf2sl.data.dto.IFieldTypeVisitor;
import com.lanvovel.nf2sl.data.dto.TemplateField;
import com.lanvovel.nf2sl.data.dto.TmplAppTagFieldTypeDto;
import com.lanvovel.nf2sl.data.dto.TmplBigIntFieldTypeDto;
import com.lanvovel.nf2sl.data.dto.TmplByteArrayFieldTypeDto;
import com.lanvovel.nf2sl.data.dto.TmplDateFieldTypeDto;
import com.lanvovel.nf2sl.data.dto.TmplDurationFieldTypeDto;
import com.lanvovel.nf2sl.data.dto.TmplFieldFormatTypeDto;
import com.lanvovel.nf2sl.data.dto.TmplFieldTypeDto;
import com.lanvovel.nf2sl.data.dto.TmplIPv4FieldTypeDto;
import com.lanvovel.nf2sl.data.dto.TmplIPv6FieldTypeDto;
import com.lanvovel.nf2sl.data.dto.TmplIPv6FlowLabelFieldTypeDto;
import com.lanvovel.nf2sl.data.dto.TmplMacFieldTypeDto;
import com.lanvovel.nf2sl.data.dto.TmplMplsLabelFieldTypeDto;
import com.lanvovel.nf2sl.data.dto.TmplNumberFieldTypeDto;
import com.lanvovel.nf2sl.data.dto.TmplPasswordFieldTypeDto;
import com.lanvovel.nf2sl.data.dto.TmplStringFieldTypeDto;
import com.lanvovel.nf2sl.data.dto.TmplUInt32ArrayTypeDto;
import com.lanvovel.nf2sl.data.dto.TmplUint64FieldTypeDto;
import com.lanvovel.nf2sl.service.entity.ApplicationTag;
import com.lanvovel.nf2sl.service.entity.IPv6FlowLabel;
import com.lanvovel.nf2sl.service.entity.MacAddress;
import com.lanvovel.nf2sl.service.entity.MplsLabel;
import com.lanvovel.nf2sl.service.exception.EncodingException;

import java.math.BigInteger;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class DataRecordValueExtractor implements IFieldTypeVisitor<Object, DataRecordItem> {
  private static final DataRecordValueExtractor instance = new DataRecordValueExtractor();
  /**
   * Maps each integer type code to its signed or unsigned family, indexed by byte length minus
   * one; several codes share one array.
   */
  private final Map<String, TmplNumberFieldTypeDto[]> numberTypesMap = new HashMap<>();

  private DataRecordValueExtractor() {
    final TmplNumberFieldTypeDto tUByte = new TmplNumberFieldTypeDto("ubyte", 0L, 255L);
    final TmplNumberFieldTypeDto tByte = new TmplNumberFieldTypeDto("byte", -128L, 127L);
    final TmplNumberFieldTypeDto tUInt16 = new TmplNumberFieldTypeDto("uint16", 0L, 65535L);
    final TmplNumberFieldTypeDto tInt16 =
        new TmplNumberFieldTypeDto("int16", -32768L, 32767L);
    final TmplNumberFieldTypeDto tUInt32 =
        new TmplNumberFieldTypeDto("uint32", 0L, 4294967295L);
    final TmplNumberFieldTypeDto tInt32 =
        new TmplNumberFieldTypeDto("int32", -2147483648L, 2147483647L);
    final TmplNumberFieldTypeDto tInt64 =
        new TmplNumberFieldTypeDto("int64", Long.MIN_VALUE, Long.MAX_VALUE);
    // It is placed in a TmplNumberFieldTypeDto array, so TmplUint64FieldTypeDto must be a subtype
    // of TmplNumberFieldTypeDto.
    final TmplUint64FieldTypeDto tUint64 =
        new TmplUint64FieldTypeDto("uint64");
    final TmplNumberFieldTypeDto[] unsignedNumbers =
        getNumberTypesArray(tUByte, tUInt16, tUInt32, tUint64);
    final TmplNumberFieldTypeDto[] signedNumbers =
        getNumberTypesArray(tByte, tInt16, tInt32, tInt64);
    numberTypesMap.put("ubyte", unsignedNumbers);
    numberTypesMap.put("byte", signedNumbers);
    numberTypesMap.put("uint16", unsignedNumbers);
    numberTypesMap.put("int16", signedNumbers);
    numberTypesMap.put("uint32", unsignedNumbers);
    numberTypesMap.put("int32", signedNumbers);
    numberTypesMap.put("uint64", unsignedNumbers);
    numberTypesMap.put("int64", signedNumbers);
  }

  public static DataRecordValueExtractor getInstance() {
    return instance;
  }

  private TmplNumberFieldTypeDto[] getNumberTypesArray(
      TmplNumberFieldTypeDto t1,
      TmplNumberFieldTypeDto t2,
      TmplNumberFieldTypeDto t4,
      TmplNumberFieldTypeDto t8) {
    // Slot i holds the type that is i + 1 bytes wide, so lengths 1, 2, 4 and 8 have types and
    // lengths 3, 5, 6 and 7 are null.
    return new TmplNumberFieldTypeDto[] {t1, t2, null, t4, null, null, null, t8};
  }

  public void matchTypeAndLength(Collection<TemplateField> fields) {
    for (TemplateField fld : fields) {
      matchTypeAndLength(fld);
    }
  }

  /**
   * Example: a "uint32" field sent with template length 2 gets the uint16 type from index 1.
   * Length 3 hits a null slot, and length 9 exceeds the array, so both keep the field's type. The
   * shared type objects from the map are set onto fields directly.
   */
  private void matchTypeAndLength(TemplateField fld) {
    final TmplFieldTypeDto type = fld.getField().getType();

    if (type instanceof TmplNumberFieldTypeDto) {
      final int length = fld.getLength();
      if (length > 0 && length != fld.getField().getLength()) {
        final TmplNumberFieldTypeDto[] typeArr = numberTypesMap.get(type.getCode());
        if (typeArr != null && length <= typeArr.length) {
          final TmplNumberFieldTypeDto t = typeArr[length - 1];
          if (t != null) {
            fld.getField().setType(t);
          }
        }
      }
    }
  }

  @Override
  public Long visitNumber(TmplNumberFieldTypeDto type, DataRecordItem data) {
    // Long.parseLong throws NumberFormatException, itself an IllegalArgumentException, for null or
    // non-numeric text before the bounds check is reached.
    long value = Long.parseLong(data.value);
    if (value >= type.getMinValue() && value <= type.getMaxValue()) {
      return value;
    } else {
      throw new IllegalArgumentException(String.format(
          "%s: invalid number, expected value from the interval [%d, %d]",
          type.getCode(), type.getMinValue(), type.getMaxValue()));
    }
  }

  @Override
  public Long visitUint64(TmplUint64FieldTypeDto type, DataRecordItem data) {
    // Accepts 0 to 18446744073709551615 with no further bounds check; values above Long.MAX_VALUE
    // come back as the negative long with the same bit pattern.
    return Long.parseUnsignedLong(data.value);
  }

  @Override
  public Long visitDuration(TmplDurationFieldTypeDto type, DataRecordItem data) {
    // Bounds are in seconds, and the error message formats them back into duration text.
    long value = TimeUtils.parseDurationSeconds(data.value);
    if (value >= type.getMinValue() && value <= type.getMaxValue()) {
      return value;
    } else {
      throw new IllegalArgumentException(String.format(
          "%s: invalid duration, expected value from the interval [%s, %s]",
          type.getCode(),
          TimeUtils.formatDuration(type.getMinValue()),
          TimeUtils.formatDuration(type.getMaxValue())));
    }
  }

  @Override
  public BigInteger visitBigInteger(TmplBigIntFieldTypeDto type, DataRecordItem data) {
    BigInteger value = new BigInteger(data.value);
    if (value.compareTo(type.getMinValue()) >= 0 && value.compareTo(type.getMaxValue()) <= 0) {
      return value;
    } else {
      throw new IllegalArgumentException(String.format(
          "%s: invalid number, expected value from the interval [%s, %s]",
          type.getCode(), type.getMinValue(), type.getMaxValue()));
    }
  }

  @Override
  public String visitString(TmplStringFieldTypeDto type, DataRecordItem data) {
    // A null value becomes an empty string, so it passes every length check. Otherwise the
    // character count may not exceed the item's length: length 8 rejects "abcdefghi".
    if (data.value == null) {
      return "";
    } else if (data.getLength() < data.value.length()) {
      throw new IllegalArgumentException(
          type.getCode() + ": value too long, expected " + data.getLength());
    }
    return data.value;
  }

  @Override
  public byte[] visitPassword(TmplPasswordFieldTypeDto type, DataRecordItem data) {
    try {
      // Reuses the string length check, then encodes to bytes with ASCIIUtils. The exception is
      // rebuilt with the invalid character and the mask, so the password text does not appear in
      // the error.
      return ASCIIUtils.encode(visitString(type, data));
    } catch (EncodingException e) {
      throw new EncodingException(e.getInvalidChar(), CustomParamUtils.HIDDEN_PASSWORD);
    }
  }

  @Override
  public byte[] visitByteArray(TmplByteArrayFieldTypeDto type, DataRecordItem data) {
    byte[] arr = ByteUtils.decodeSeparatedByteArray(data.value, '|', 10);
    // The number of '|'-separated parts must equal the declared length exactly, so "1|2|3" fits
    // only length 3.
    if (arr.length != data.getLength()) {
      throw new IllegalArgumentException(
          type.getCode() + ": invalid bytes count, expected " + data.getLength());
    }
    return arr;
  }

  @Override
  public long[] visitUInt32Array(TmplUInt32ArrayTypeDto type, DataRecordItem data) {
    long[] arr = ByteUtils.decodeSeparatedUInt32Array(data.value, '/', 10);
    // Each value takes 4 bytes, so length 8 expects exactly two '/'-separated values such as
    // "1/2".
    if (arr.length * 4 != data.getLength()) {
      throw new IllegalArgumentException(
          type.getCode() + ": invalid uint32 count, expected " + (data.getLength() / 4));
    }
    return arr;
  }

  @Override
  public byte[] visitIPv4(TmplIPv4FieldTypeDto type, DataRecordItem data) {
    byte[] addr = ByteUtils.decodeSeparatedByteArray(data.value, '.', 10);
    if (addr.length != 4) {
      throw new IllegalArgumentException(type.getCode() + ": invalid IPv4 format: " + data.value);
    }
    return addr;
  }

  @Override
  public byte[] visitIPv6(TmplIPv6FieldTypeDto type, DataRecordItem data) {
    // plain hex string without ':' or '.' separators
    if (data.value.indexOf(':') < 0 && data.value.indexOf('.') < 0) {
      // Text with neither ':' nor '.' is treated as a plain hex form. onWrongIPv6Format always
      // throws, so the null return after it is never reached.
      try {
        return InetAddressUtils.hexStringToIPv6(data.value);
      } catch (Exception e) {
        onWrongIPv6Format(type, data, e);
        return null;
      }
    }
    try {
      // Literal addresses are parsed directly, but a host name makes getByName query the name
      // service, and a failed lookup is reported as an invalid format.
      InetAddress addr = InetAddress.getByName(data.value);
      if (addr instanceof Inet6Address) {
        return addr.getAddress();
      } else {
        // IPv4 results are widened to 128 bits as an IPv4-mapped address of 16 bytes.
        return InetAddressUtils.inetAddressToInt128(addr).toByteArray();
      }
    } catch (UnknownHostException e) {
      onWrongIPv6Format(type, data, e);
    }
    return null;
  }

  private void onWrongIPv6Format(TmplIPv6FieldTypeDto type, DataRecordItem data, Exception e) {
    throw new IllegalArgumentException(type.getCode() + ": invalid IPv6 format: " + data.value, e);
  }

  @Override
  public IPv6FlowLabel visitIPv6FlowLabel(
      TmplIPv6FlowLabelFieldTypeDto type, DataRecordItem data) {
    return IPv6FlowLabel.valueOf(data.value);
  }

  @Override
  public Object visitDate(TmplDateFieldTypeDto type, DataRecordItem data) {
    // Dates cannot be entered as text through this visitor; every call throws.
    throw new UnsupportedOperationException();
  }

  @Override
  public MacAddress visitMac(TmplMacFieldTypeDto type, DataRecordItem data) {
    return MacAddress.valueOf(data.value);
  }

  @Override
  public MplsLabel visitMplsLabel(TmplMplsLabelFieldTypeDto type, DataRecordItem data) {
    return MplsLabel.valueOf(data.value);
  }

  @Override
  public ApplicationTag visitAppTag(TmplAppTagFieldTypeDto type, DataRecordItem data) {
    return ApplicationTag.valueOf(data.value, data.getLength());
  }

  @Override
  public FieldFormat visitFieldFormat(TmplFieldFormatTypeDto type, DataRecordItem data) {
    try {
      // Enum valueOf needs the exact, case-sensitive constant name; the rethrown message lists the
      // accepted names but drops the original cause.
      return FieldFormat.valueOf(data.value);
    } catch (IllegalArgumentException e) {
      throw new IllegalArgumentException("Unexpected Format, possible values are "
          + Arrays.toString(FieldFormat.values()));
    }
  }
}
