package com.lanvovel.nf2sl.service.entity;

/**
 * Encapsulates MPLS label items
 */
public class MplsLabel {
    /**
     * Limits follow the label field widths: 0xfffff is the largest 20-bit value (1048575), EXP
     * takes 3 bits (0-7) and S takes 1 bit (0-1).
     */
    public static final int MAX_LBL_VALUE = 0xfffff;
    public static final int MAX_EXP_VALUE = 7;
    public static final int MAX_S_VALUE = 1; // 1 bit S value

    private final int labelValue;
    private final int expValue;
    private final int sValue;

    /**
     * Each part is range-checked before assignment. Out-of-range input throws
     * IllegalArgumentException, so every instance holds valid values.
     */
    public MplsLabel(int labelValue, int expValue, int sValue) {
        if (labelValue < 0 || labelValue > MAX_LBL_VALUE) {
            throw new IllegalArgumentException(String.format("Invalid MPLS label value interval [%d, %d]", 0, MAX_LBL_VALUE));
        }

        if (expValue < 0 || expValue > MAX_EXP_VALUE) {
            throw new IllegalArgumentException(String.format("Invalid MPLS label EXP value interval [%d, %d]", 0, MAX_EXP_VALUE));
        }

        if (sValue < 0 || sValue > MAX_S_VALUE) {
            throw new IllegalArgumentException(String.format("Invalid MPLS label S value interval [%d, %d]", 0, MAX_S_VALUE));
        }

        this.labelValue = labelValue;
        this.expValue = expValue;
        this.sValue = sValue;
    }

    /**
     * Returns MPLS label value
     *
     * @return MPLS label value
     */
    public int getLabelValue() {
        return labelValue;
    }

    /**
     * Returns MPLS label exp value
     *
     * @return MPLS label exp value
     */
    public int getExpValue() {
        return expValue;
    }

    /**
     * Returns MPLS label s flag value
     *
     * @return MPLS label s flag value
     */
    public int getSValue() {
        return sValue;
    }

    /**
     * Parses MPLS label object from string
     * valid values: labelval/exp/s
     *
     * @param mplsLblStr mpls label string representation
     * @return MPLS label object
     */
    public static MplsLabel valueOf(String mplsLblStr) {
        // Expects text like "16/5/1". split drops trailing empty parts, so "16/5/" has two parts
        // and is rejected. "16//1" passes the count but the empty part fails in parseInt. Null
        // input throws NullPointerException.
        String[] valueArr = mplsLblStr.split("/");
        if (valueArr.length != 3) {
            throw new IllegalArgumentException("Unexpected MPLS label format: " + mplsLblStr);
        }

        // Whitespace around each part is allowed. Non-numeric text throws NumberFormatException,
        // not IllegalArgumentException.
        int lblVal = Integer.parseInt(valueArr[0].trim());
        int expVal = Integer.parseInt(valueArr[1].trim());
        int sVal = Integer.parseInt(valueArr[2].trim());

        return new MplsLabel(lblVal, expVal, sVal);
    }

    @Override
    public String toString() {
        // Produces the same format valueOf accepts, so the two round-trip.
        return labelValue + "/" + expValue + "/" + sValue; // labelValue/EXP/S valid value format
    }
}
