/*
 * Contract for objects that carry a replaceable fingerprint string and a TemplateDto.
 */
package com.lanvovel.nf2sl.service.entity;

import com.lanvovel.nf2sl.data.dto.TemplateDto;

public interface ITemplateAware {

    public String getFingerprint();

    public void setFingerprint(String fingerprint);

    public TemplateDto getTemplate();

    public void setTemplate(TemplateDto template);
}
