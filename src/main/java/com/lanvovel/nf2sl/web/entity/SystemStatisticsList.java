/*
 * Holds the same item list as StatisticsList but is bound under "systemStatistics" and has no
 * extra flag, so the two kinds of statistics are told apart by element name.
 */
package com.lanvovel.nf2sl.web.entity;

import com.lanvovel.nf2sl.service.entity.StatisticsItem;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlSeeAlso;
import jakarta.xml.bind.annotation.XmlType;

import java.util.List;

@XmlRootElement(name="systemStatistics")
@XmlType(name="systemStatistics")
@XmlSeeAlso(StatisticsItem.class)
public class SystemStatisticsList extends ListWrapper<StatisticsItem<String>> {

	public SystemStatisticsList(){

	}

	/**
	 * The total is set from the list size by ListWrapper.
	 */
	public SystemStatisticsList(List<? extends StatisticsItem<String>> items){
		super(items);
	}
}
