package com.lanvovel.nf2sl.service.util;

/**
 * Action executed if service custom parameter has been updated.
 */
public interface IParamChangeAction {
  /**
   * Executes on service custom parameter change.
   *
   * @param description parameter description
   * @param oldValue    old parameter value
   * @param newValue    new parameter value
   */
  void onChange(String description, Object oldValue, Object newValue);
}
