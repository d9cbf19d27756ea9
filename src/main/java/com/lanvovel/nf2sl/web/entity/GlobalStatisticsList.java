/*
 * Marshals a list of string-typed StatisticsItem entries as the XML root element globalStatistics,
 * handing the list to ListWrapper's constructor.
 */
package com.lanvovel.nf2sl.web.entity;

import com.lanvovel.nf2sl.service.entity.StatisticsItem;

import java.util.List;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlSeeAlso;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "globalStatistics")
@XmlType(name = "globalStatistics")
@XmlSeeAlso({ StatisticsItem.class })
public class GlobalStatisticsList extends ListWrapper<StatisticsItem<String>> {

	// JAXB needs a no-argument constructor to create instances when unmarshalling.
	public GlobalStatisticsList() {
		super();
	}

	public GlobalStatisticsList(List<? extends StatisticsItem<String>> list) {
		super(list);
	}
}
