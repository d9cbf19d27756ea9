/**
 * Registers LocalDateXmlAdapter for every LocalDate property in this package's JAXB-bound classes,
 * so each date marshals through it.
 */
@XmlJavaTypeAdapters(@XmlJavaTypeAdapter(type = LocalDate.class, value = LocalDateXmlAdapter.class))
package com.lanvovel.nf2sl.data.dto;

import com.lanvovel.nf2sl.service.entity.LocalDateXmlAdapter;

import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapters;

import java.time.LocalDate;
