/*
 * JAXB binds this empty class to the XML root element named ruleSet.
 */
package com.lanvovel.nf2sl.service.entity;

import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "ruleSet")
public class RuleSet {
}
