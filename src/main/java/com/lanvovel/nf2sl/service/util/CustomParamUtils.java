/*
 * Converts and checks service custom parameters when they are edited or when their definitions
 * change. validateCustomParameters walks the old and new lists in step, takes description and type
 * from the old entries, and checks each new value through the DataRecordValueExtractor visitor. It
 * restores masked passwords, reports changes to an optional IParamChangeAction and returns whether
 * anything differs. updateCustomParameters decides, for each entry of a new definition list,
 * whether to keep the previous value or reset it to the new default. It then passes the entry to
 * checkCustomParameterType, which checks NUMBER and DURATION bounds and clamps the value into
 * them.
 */
package com.lanvovel.nf2sl.service.util;

import com.lanvovel.nf2sl.data.dto.CustomParameterDto;
import com.lanvovel.nf2sl.data.dto.CustomParameterItem;
import com.lanvovel.nf2sl.data.dto.ParameterTypeDto;
import com.lanvovel.nf2sl.data.dto.TmplFieldTypeDto;
import com.lanvovel.nf2sl.data.dto.TmplPasswordFieldTypeDto;
import com.lanvovel.nf2sl.data.dto.TmplStringFieldTypeDto;
import com.lanvovel.nf2sl.service.entity.CustomParameter;
import com.lanvovel.nf2sl.service.entity.IService;
import com.lanvovel.nf2sl.service.exception.CustomParameterException;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Strings;

public class CustomParamUtils {
  /**
   * Mask shown in place of password values: hidePassword writes it, validateCustomParameters
   * recognises it as "unchanged", and visitPassword puts it into encoding errors instead of the
   * value.
   */
  public static final String HIDDEN_PASSWORD = "**********";
  private static final String LOG4J_LEVELS = "ALL|TRACE|DEBUG|INFO|WARN|ERROR|FATAL|OFF";

  protected CustomParamUtils() {
    // static methods only
  }

  /**
   * Mutates the given parameters in place; empty or null passwords are left as they are, so a
   * reader can still tell an unset password from a set one.
   */
  public static void hidePassword(Collection<CustomParameter> parameters) {
    for (CustomParameter p : parameters) {
      if (p.getType() instanceof TmplPasswordFieldTypeDto
          && StringUtils.isNotEmpty(p.getValue())) {
        p.setValue(HIDDEN_PASSWORD);
      }
    }
  }

  /**
   * Validate new custom parameters according to the old ones.
   *
   * @param paramsOld    old custom parameters
   * @param paramsNew    new custom parameters
   * @param changeAction custom parameter change action (optional)
   * @return true if custom parameters should be updated
   */
  public static boolean validateCustomParameters(
      List<? extends CustomParameter> paramsOld,
      List<? extends CustomParameter> paramsNew,
      IParamChangeAction changeAction) {
    if (CollectionUtils.isEmpty(paramsNew)) {
      return false;
    }
    // Entries are paired by position, not looked up by id, so both lists must hold the same
    // parameters in the same order; a null old list with a non-empty new one also throws.
    if (paramsOld == null || paramsOld.size() != paramsNew.size()) {
      throw new CustomParameterException("Old and new custom parameters count are different");
    }

    boolean needUpdate = false;
    Iterator<? extends CustomParameter> mOldIter = paramsOld.iterator();
    for (CustomParameter newParam : paramsNew) {
      if (!mOldIter.hasNext()) {
        throw new CustomParameterException("Wrong custom parameters size");
      }
      CustomParameter oldParam = mOldIter.next();
      if (oldParam.getId() != newParam.getId()) {
        throw new CustomParameterException("Custom parameters order changed");
      }

      // Description and type always come from the stored parameter, so the incoming list cannot
      // change them; the visitor that follows throws when the new value does not fit that type,
      // for example a number outside its bounds.
      newParam.setDescription(oldParam.getDescription());
      newParam.setType(oldParam.getType());
      // validate the new value against the parameter type
      newParam.getType().accept(
          DataRecordValueExtractor.getInstance(),
          new CustomParameterItem(newParam));

      boolean isPassword = oldParam.getType() instanceof TmplPasswordFieldTypeDto;
      // A client that sent back the mask from hidePassword has not edited the password, so the
      // stored raw value is copied back before the comparison and is never overwritten with the
      // mask.
      if (isPassword && HIDDEN_PASSWORD.equals(newParam.getValue())) {
        // keep the old (raw) password
        newParam.setValue(oldParam.getValue());
      }
      // Null and empty compare equal here: old null with new "" is no change, while old "5" with
      // new "" counts as a change and sets needUpdate.
      if (!equals(oldParam.getValue(), newParam.getValue())) {
        if (changeAction != null) {
          if (!isPassword) {
            changeAction.onChange(
                oldParam.getDescription(),
                oldParam.getValue(),
                newParam.getValue());
          } else {
            // Password changes are reported with the mask on both sides, so the action never
            // receives either password.
            changeAction.onChange(
                oldParam.getDescription(),
                HIDDEN_PASSWORD,
                HIDDEN_PASSWORD);
          }
        }
        needUpdate = true;
      }
    }
    return needUpdate;
  }

  public static boolean validateCustomParameters(
      IService paramsOld,
      IService paramsNew,
      IParamChangeAction changeAction) {
    return validateCustomParameters(
        paramsOld.getCustomParams(),
        paramsNew.getCustomParams(),
        changeAction);
  }

  /**
   * Check if custom parameters types match corresponding default types
   * and update the values.
   *
   * @param newCustParams new custom parameters
   * @param oldCustParams old custom parameters
   * @throws CustomParameterException if a problem has been encountered
   */
  public static void updateCustomParameters(
      List<CustomParameterDto> newCustParams,
      List<CustomParameterDto> oldCustParams
  ) throws CustomParameterException {
    if (CollectionUtils.isEmpty(newCustParams)) {
      return;
    }

    // With no previous definitions there is nothing to carry over, so each new entry keeps the
    // value it came with and is only range-checked.
    if (CollectionUtils.isEmpty(oldCustParams)) {
      for (CustomParameterDto p : newCustParams) {
        checkCustomParameterType(p);
      }
      return;
    }

    CustomParameterDto oldParam;
    for (CustomParameterDto newParam : newCustParams) {
      // Finds the matching old entry with List.indexOf, so the match follows
      // CustomParameterDto.equals; a new entry with no match gets its default.
      oldParam = getListElement(oldCustParams, newParam);
      // The old value is kept when the type is unchanged and either the user had customised it or
      // the default did not move. Example: old default "10", old value "10", new default "20"
      // gives "20"; old value "15" would be kept.
      if (oldParam != null
          && newParam.getType().equals(oldParam.getType())
          && (!Strings.CS.equals(oldParam.getValue(), oldParam.getDefaultValue())
          || Strings.CS.equals(oldParam.getDefaultValue(), newParam.getDefaultValue()))) {
        newParam.setValue(oldParam.getValue());
      } else {
        newParam.setValue(newParam.getDefaultValue());
      }
      checkCustomParameterType(newParam);
    }
  }

  private static void checkCustomParameterType(CustomParameterDto param)
      throws CustomParameterException {
    ParameterTypeDto type = param.getType();

    // STRING and PASSWORD need no check; any other base type is rejected, so a new base type must
    // be added here.
    switch (type.getBaseType()) {
      case NUMBER:
        checkNumberCustomParamRange(param);

        // A default outside the bounds is an error in the definition and throws, while a stored
        // value outside them is clamped below instead. Non-numeric text makes Long.parseLong throw
        // NumberFormatException.
        if (param.getDefaultValue() != null) {
          long defValue = Long.parseLong(param.getDefaultValue());
          if (defValue < type.getMinValue() || defValue > type.getMaxValue()) {
            throw new CustomParameterException(String.format(
                "Default value (%s) should be between %d and %d",
                param.getDefaultValue(), type.getMinValue(), type.getMaxValue()));
          }
        }

        // Example: with bounds 1..100, the value "150" becomes "100" and "0" becomes "1"; values
        // inside the range are left unchanged.
        if (param.getValue() != null) {
          long v = Long.parseLong(param.getValue());
          if (v < type.getMinValue()) {
            param.setValue(type.getMinValue().toString());
          } else if (v > type.getMaxValue()) {
            param.setValue(type.getMaxValue().toString());
          }
        }
        break;
      case DURATION:
        checkNumberCustomParamRange(param);

        if (param.getDefaultValue() != null) {
          // Durations are compared as seconds from TimeUtils.parseDurationSeconds, and clamped
          // values are written back through TimeUtils.formatDuration.
          long defValue = TimeUtils.parseDurationSeconds(param.getDefaultValue());
          if (defValue < type.getMinValue() || defValue > type.getMaxValue()) {
            throw new CustomParameterException(String.format(
                "Default value (%d) should be between %d and %d",
                defValue, type.getMinValue(), type.getMaxValue()));
          }
        }

        if (param.getValue() != null) {
          long v = TimeUtils.parseDurationSeconds(param.getValue());
          if (v < type.getMinValue()) {
            param.setValue(TimeUtils.formatDuration(type.getMinValue()));
          } else if (v > type.getMaxValue()) {
            param.setValue(TimeUtils.formatDuration(type.getMaxValue()));
          }
        }
        break;
      case STRING:
      case PASSWORD:
        break;
      default:
        throw new CustomParameterException("Unknown custom parameter type: " + type.getBaseType());
    }
  }

  /**
   * Both bounds must be present and ordered before the range checks above can unbox and compare
   * them; otherwise they would throw on null.
   */
  private static void checkNumberCustomParamRange(CustomParameterDto param) {
    ParameterTypeDto type = param.getType();
    if (type.getMinValue() == null) {
      throw new CustomParameterException("Minimum value is not provided: " + param.getId());
    }
    if (type.getMaxValue() == null) {
      throw new CustomParameterException("Maximum value is not provided: " + param.getId());
    }
    if (type.getMinValue() > type.getMaxValue()) {
      throw new CustomParameterException(String.format(
          "Maximum value (%d) should be greater or equals than minimum value (%d)",
          type.getMaxValue(),
          type.getMinValue()));
    }
  }

  private static <E> E getListElement(List<E> list, E o) {
    final int i = list.indexOf(o);
    return i >= 0 ? list.get(i) : null;
  }

  /**
   * Null and empty strings are treated as the same value; otherwise this is plain case-sensitive
   * equality.
   */
  private static boolean equals(String s1, String s2) {
    return (StringUtils.isEmpty(s1)) ? StringUtils.isEmpty(s2) : s1.equals(s2);
  }

  /**
   * Builds a string field type whose second constructor argument is the pipe-separated list of the
   * eight log level names.
   */
  public static TmplFieldTypeDto buildLogLevelType() {
    return new TmplStringFieldTypeDto(null, LOG4J_LEVELS);
  }
}
