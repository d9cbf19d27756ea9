/*
 * JAXB maps this empty class to the XML root element named state.
 */
package com.lanvovel.nf2sl.data.dto;

import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "state")
public class ModuleStateDto {
}
