/*
 * Records a change of node mode as a pair of before and after values, bound to the XML element and
 * type name "nfoNodeModeEvent".
 */
package com.lanvovel.nf2sl.web.entity;

import com.lanvovel.nf2sl.data.dto.NfoNodeMode;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "nfoNodeModeEvent")
@XmlType(name = "nfoNodeModeEvent")
public class NfoNodeModeEvent {

    private NfoNodeMode modeOld; //last mode
    private NfoNodeMode modeNew; //current mode

    public NfoNodeModeEvent() {
    }

    /**
     * Stores both values as given; neither is checked for null or compared with the other.
     */
    public NfoNodeModeEvent(NfoNodeMode modeOld, NfoNodeMode modeNew) {
        this.modeOld = modeOld;
        this.modeNew = modeNew;
    }

    public NfoNodeMode getModeOld() {
        return modeOld;
    }

    public void setModeOld(NfoNodeMode modeOld) {
        this.modeOld = modeOld;
    }

    public NfoNodeMode getModeNew() {
        return modeNew;
    }

    public void setModeNew(NfoNodeMode modeNew) {
        this.modeNew = modeNew;
    }
}
