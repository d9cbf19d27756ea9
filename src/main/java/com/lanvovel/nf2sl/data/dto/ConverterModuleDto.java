/*
 * Module grouping a list of converters and holding a fingerprint and template. The list
 * constructor takes module id, name, fingerprint, template and version from the first converter.
 * clone gives the copy its own list, so adding or removing converters on one does not affect the
 * other.
 */
package com.lanvovel.nf2sl.data.dto;

import com.lanvovel.nf2sl.service.entity.IConverterModule;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ConverterModuleDto extends ModuleDto implements IConverterModule {

  private String fingerprint;
  private TemplateDto template;
  private List<ConverterDto> converters;

  public ConverterModuleDto() {}

  /**
   * Throws IllegalArgumentException for a null or empty list.
   */
  public ConverterModuleDto(List<ConverterDto> converters) {
    if (CollectionUtils.isEmpty(converters)) {
      throw new IllegalArgumentException("Converters list can't be empty");
    }
    // The first converter sets the module's identity; later entries supply none of these fields.
    ConverterDto firstConv = converters.get(0);
    setModuleId(firstConv.getId());
    setName(firstConv.getName());
    setFingerprint(firstConv.getFingerprint());
    setTemplate(firstConv.getTemplate());
    setVersion(firstConv.getVersion());
    // The caller's list is stored as the same instance, not copied.
    this.converters = converters;
  }

  @Override
  public String getFingerprint() {
    return fingerprint;
  }

  @Override
  public void setFingerprint(String fingerprint) {
    this.fingerprint = fingerprint;
  }

  @Override
  public TemplateDto getTemplate() {
    return template;
  }

  @Override
  public void setTemplate(TemplateDto template) {
    this.template = template;
  }

  @Override
  public List<ConverterDto> getConverters() {
    return converters;
  }

  public void setConverters(List<ConverterDto> converters) {
    this.converters = converters;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    ConverterModuleDto dto = (ConverterModuleDto) super.clone();
    // Only the list is new; the converters in it are the same objects in both modules.
    dto.setConverters(converters != null ? new ArrayList<>(converters) : null);
    return dto;
  }

}
