/*
 * JAXB binds this empty class to the XML root element named agentTaskResult.
 */
package com.lanvovel.nf2sl.web.entity;

import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "agentTaskResult")
public class AgentTaskResult {
}
