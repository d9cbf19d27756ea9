/*
 * JAXB binds this empty class to the XML root element named accessToken.
 */
package com.lanvovel.nf2sl.service.entity;

import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "accessToken")
public class AccessToken {
}
