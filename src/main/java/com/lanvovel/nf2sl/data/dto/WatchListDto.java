package com.lanvovel.nf2sl.data.dto;

/**
 * A watch list: its template and the data set that holds its records.
 */
public class WatchListDto implements Cloneable {
    private int id;
    private String name;
    private WatchListTemplate template;
    private boolean enabled;
    private DataSetDto dataSet;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public WatchListTemplate getTemplate() {
        return template;
    }

    public void setTemplate(WatchListTemplate template) {
        this.template = template;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public DataSetDto getDataSet() {
        return dataSet;
    }

    public void setDataSet(DataSetDto dataSet) {
        this.dataSet = dataSet;
    }

    /**
     * The copy is shallow: template and data set are shared with the original.
     */
    @Override
    public WatchListDto clone() {
        try {
            return (WatchListDto) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
