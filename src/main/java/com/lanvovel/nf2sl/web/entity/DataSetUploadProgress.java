/*
 * JAXB binds this empty class to the XML root element named dsUploadProgress.
 */
package com.lanvovel.nf2sl.web.entity;

import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "dsUploadProgress")
public class DataSetUploadProgress {
}
