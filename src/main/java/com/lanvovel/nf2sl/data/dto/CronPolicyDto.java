/*
 * Carries a cron-style policy: an interval, the bounds it may take, and a dfs id exposed through
 * IDfsIdAware. Policy visitors reach it through accept, and isValidInterval checks the interval
 * against the bounds.
 */
package com.lanvovel.nf2sl.data.dto;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlTransient;

import java.io.Serializable;

/**
 * DTO for a cron policy
 */
@XmlRootElement(name = "kronRule")
public class CronPolicyDto extends PolicyDto implements IDfsIdAware, Serializable
{
    private int interval;

    private int minInterval;
    private int maxInterval;

    private int dfsId;

    public CronPolicyDto() {
    }

    /**
     * Both bounds start equal to the interval, so until they are set only that exact value or 0
     * passes isValidInterval.
     */
    public CronPolicyDto(int id, String name, int interval) {
        super(id, name);
        this.interval = interval;
        this.minInterval = interval;
        this.maxInterval = interval;
    }

    public int getInterval()
    {
        return interval;
    }

    public void setInterval(int interval)
    {
        this.interval = interval;
    }

    public int getMinInterval()
    {
        return minInterval;
    }

    public void setMinInterval(int minInterval)
    {
        this.minInterval = minInterval;
    }

    public int getMaxInterval()
    {
        return maxInterval;
    }

    public void setMaxInterval(int maxInterval)
    {
        this.maxInterval = maxInterval;
    }

    @Override
    public int getDfsId()
    {
        return dfsId;
    }

    public void setDfsId(int dfsId)
    {
        this.dfsId = dfsId;
    }

    /**
     * Accepts an interval inside the inclusive bounds, or 0 whatever the bounds are; with min 60
     * and max 3600, 30 fails while 60 and 0 pass. XmlTransient keeps this derived flag out of the
     * XML.
     */
    @XmlTransient
    public boolean isValidInterval()
    {
        return interval >= this.minInterval && interval <= this.maxInterval || interval == 0;
    }

    /**
     * Double dispatch that calls the visitor's cron branch with this policy and the caller's data.
     */
    @Override
    public <R, D> R accept(IPolicyVisitor<R, D> visitor, D data)
    {
        return visitor.visitCronPolicy(this, data);
    }

    @Override
    public String toString() {
        return "CronPolicyDto{" +
                "interval=" + interval +
                ", minInterval=" + minInterval +
                ", maxInterval=" + maxInterval +
                '}';
    }
}
