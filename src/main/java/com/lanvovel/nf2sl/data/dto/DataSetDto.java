/*
 * Mutable bean that names a watch-list data set and holds its records and WatchListTemplate. An id
 * of 0 marks a set that is not yet stored.
 */
package com.lanvovel.nf2sl.data.dto;

import java.util.List;

/**
 * Records of a watch list; an id of 0 means the data set is not stored yet.
 */
public class DataSetDto {
    private long id;
    private String name;
    /**
     * The same list reference is stored and returned, so a caller that modifies it changes this
     * data set's records.
     */
    private List<DataRecordDto> dataRecords;
    private WatchListTemplate template;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<DataRecordDto> getDataRecords() {
        return dataRecords;
    }

    public void setDataRecords(List<DataRecordDto> dataRecords) {
        this.dataRecords = dataRecords;
    }

    public WatchListTemplate getTemplate() {
        return template;
    }

    public void setTemplate(WatchListTemplate template) {
        this.template = template;
    }
}
