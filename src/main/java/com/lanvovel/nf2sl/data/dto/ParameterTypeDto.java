package com.lanvovel.nf2sl.data.dto;

import java.util.Objects;

/**
 * Type of a custom parameter; the bounds are null when not set.
 */
public class ParameterTypeDto {
    private BaseType baseType;
    private Long minValue;
    private Long maxValue;
    private String regexp;

    public ParameterTypeDto() {
    }

    public BaseType getBaseType() {
        return baseType;
    }

    public void setBaseType(BaseType baseType) {
        this.baseType = baseType;
    }

    public Long getMinValue() {
        return minValue;
    }

    public void setMinValue(Long minValue) {
        this.minValue = minValue;
    }

    public Long getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(Long maxValue) {
        this.maxValue = maxValue;
    }

    public String getRegexp() {
        return regexp;
    }

    public void setRegexp(String regexp) {
        this.regexp = regexp;
    }

    /**
     * Types are equal when base type, bounds and regexp all match; an AgentParameterTypeDto copy
     * equals the type it was copied from.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ParameterTypeDto)) return false;

        ParameterTypeDto that = (ParameterTypeDto) o;
        return baseType == that.baseType && Objects.equals(minValue, that.minValue)
                && Objects.equals(maxValue, that.maxValue) && Objects.equals(regexp, that.regexp);
    }

    @Override
    public int hashCode() {
        return Objects.hash(baseType, minValue, maxValue, regexp);
    }
}
