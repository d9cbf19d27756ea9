package com.lanvovel.nf2sl.data.dto;

/**
 * A named agent that runs on a cron schedule.
 */
public class CronAgent {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
