/*
 * Common shape of log server property definitions such as the disk, Kafka and preview enums.
 */
package com.lanvovel.nf2sl.data.dto;

public interface ILogServerPropertyDef 
{
    /**
     * Property unique id
     */
    int getId();

    BaseType getType();
    long getMin();
    long getMax();
    boolean isRequired();
    boolean isKey();
}
