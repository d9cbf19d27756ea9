/*
 * Template stored under its own XML element and type name, nfv9Template, with no behaviour beyond
 * TemplateDto.
 */
package com.lanvovel.nf2sl.data.dto;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "nfv9Template")
@XmlType(name = "nfv9Template")
public class NFTemplateDto extends TemplateDto
{
}
