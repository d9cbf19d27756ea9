/**
 * Package-level JAXB settings for these entity classes. Marshalled XML declares the xsi prefix for
 * the XML Schema instance namespace, and LocalDate values in this package pass through
 * LocalDateXmlAdapter.
 */
@XmlSchema(xmlns = @XmlNs(prefix = "xsi", namespaceURI = "http://www.w3.org/2001/XMLSchema-instance"))
@XmlJavaTypeAdapters(@XmlJavaTypeAdapter(type = LocalDate.class, value = LocalDateXmlAdapter.class))
package com.lanvovel.nf2sl.web.entity;

import com.lanvovel.nf2sl.service.entity.LocalDateXmlAdapter;

import jakarta.xml.bind.annotation.XmlNs;
import jakarta.xml.bind.annotation.XmlSchema;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapters;

import java.time.LocalDate;
