/*
 * Gson fills these private fields from the server's JSON, and callers only read them. Several
 * typed slots let one shape carry settings of different kinds, and the reader uses configType to
 * pick the slot that matters.
 */
package com.dramebex.sitemanagement.rest.dto;

/**
 * One setting as sent by /org/getConfigurations; the same slots as ConfigurationDB.
 */
public class ConfigurationModel {

    /**
     * A slot that is missing from the JSON keeps its Java default: 0, 0.0, false or null.
     */
    private int integerValue;
    private double doubleValue;
    private boolean booleanValue;
    private String stringValue;
    private String stringValue1;
    private int configType;

    public int getIntegerValue() {
        return integerValue;
    }

    public double getDoubleValue() {
        return doubleValue;
    }

    public boolean isBooleanValue() {
        return booleanValue;
    }

    public String getStringValue() {
        return stringValue;
    }

    public String getStringValue1() {
        return stringValue1;
    }

    public int getConfigType() {
        return configType;
    }
}
