/*
 * Module contract that also carries a template and fingerprint and lists its converter DTOs.
 */
package com.lanvovel.nf2sl.service.entity;

import com.lanvovel.nf2sl.data.dto.ConverterDto;

import java.util.List;

public interface IConverterModule extends IModule, ITemplateAware {

    public List<ConverterDto> getConverters();

}
