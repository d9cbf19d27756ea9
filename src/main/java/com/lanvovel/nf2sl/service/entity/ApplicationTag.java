/*
 * Immutable application tag made of a selector id, a classifier id and a total length, checked on
 * construction and printed and parsed as "selector/classifier". The selector is limited to 0–255,
 * and the classifier is limited by the length to length-1 bytes.
 */
package com.lanvovel.nf2sl.service.entity;

public class ApplicationTag {
    private final int selectorId;
    private final long classifierId;
    private final int length;


    public ApplicationTag(int selectorId, long classifierId, int length) {
        if (selectorId < 0 || selectorId > 255)
            throw new IllegalArgumentException("Invalid application tag selector id interval [0, 255]");

        // At least 2 so the classifier gets at least one byte.
        if (length < 2)
            throw new IllegalArgumentException("Invalid application tag length: " + length);

        // Builds a mask of 8*(length-1) one bits; for length 3, -1L << 16 is 0x...FFFF0000, and
        // its complement gives a maximum of 65535.
        long maxClassifierId = ~(-1L << 8 * (length - 1));
        if (classifierId < 0 || classifierId > maxClassifierId)
            throw new IllegalArgumentException(String.format("Invalid application tag classifier id interval [0, %d]", maxClassifierId));

        this.selectorId = selectorId;
        this.classifierId = classifierId;
        this.length = length;
    }


    public int getSelectorId() {
        return selectorId;
    }

    public long getClassifierId() {
        return classifierId;
    }

    public int getLength() {
        return length;
    }

    /**
     * For "12 / 345" the parts are trimmed and parsed to selector 12 and classifier 345; any
     * number of parts other than two throws IllegalArgumentException, and a non-numeric part
     * throws NumberFormatException.
     */
    public static ApplicationTag valueOf(String appTagStr, int length) {
        String[] valueArr = appTagStr.split("/");
        if (valueArr.length != 2)
            throw new IllegalArgumentException("Unexpected application tag format: " + appTagStr);

        int selectorId = Integer.parseInt(valueArr[0].trim());
        long classifierId = Long.parseLong(valueArr[1].trim());

        return new ApplicationTag(selectorId, classifierId, length);
    }


    @Override
    public String toString() {
        // The length is not printed, so valueOf needs it passed in separately.
        return selectorId + "/" + classifierId;
    }
}
