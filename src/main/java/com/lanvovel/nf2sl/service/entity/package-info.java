/**
 * Registers LocalDateXmlAdapter for every LocalDate in this package, so JAXB marshals dates
 * through it.
 */
@XmlJavaTypeAdapters(@XmlJavaTypeAdapter(type = LocalDate.class, value = LocalDateXmlAdapter.class))
package com.lanvovel.nf2sl.service.entity;

import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapters;

import java.time.LocalDate;
