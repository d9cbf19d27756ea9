/*
 * A ListWrapper of String-valued StatisticsItem entries, bound as "statistics". It adds an
 * optional flag about a central connection next to the items and total.
 */
package com.lanvovel.nf2sl.web.entity;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.lanvovel.nf2sl.service.entity.StatisticsItem;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlSeeAlso;
import jakarta.xml.bind.annotation.XmlType;

import java.util.List;

@XmlRootElement(name="statistics")
@XmlType(name="statistics")
@XmlSeeAlso(StatisticsItem.class)
public class StatisticsList extends ListWrapper<StatisticsItem<String>>{

    private Boolean centralConnected;

    public StatisticsList(){

    }

    public StatisticsList(List<? extends StatisticsItem<String>> items){
        super(items);
    }

    /**
     * Boolean rather than boolean so the flag can be absent. When it is null it is left out of the
     * JSON; otherwise true or false is written.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public Boolean getCentralConnected() {
        return centralConnected;
    }

    public void setCentralConnected(Boolean centralConnected) {
        this.centralConnected = centralConnected;
    }
}
