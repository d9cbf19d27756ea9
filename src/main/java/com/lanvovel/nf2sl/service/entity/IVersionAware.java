/*
 * Version kept as a string; FIRST_REV_NUMBER gives 1 as the starting revision.
 */
package com.lanvovel.nf2sl.service.entity;

public interface IVersionAware {

    public static final int FIRST_REV_NUMBER = 1;

    public String getVersion();

    public void setVersion(String version);
}
