/*
 * Realm-persisted holder for one configuration entry: an int, a double, a boolean and two string
 * slots, plus an int configType, all exposed through plain getters and setters. The fields match
 * the ConfigurationDB class created by the migration's 2→3 step. There is no id field, so rows can
 * only be told apart by their contents, such as configType; which slots a given type fills is left
 * to the callers.
 */
package com.dramebex.sitemanagement.db.pojo;

import io.realm.RealmObject;

public class ConfigurationDB extends RealmObject {

    private int integerValue;
    private double doubleValue;
    private boolean booleanValue;
    private String stringValue;
    private String stringValue1;
    private int configType;

    /**
     * The only constructor; all fields start at 0, false or null until a setter runs, and Realm
     * uses it to build instances.
     */
    public ConfigurationDB() {
    }

    public int getIntegerValue() {
        return integerValue;
    }

    public void setIntegerValue(int integerValue) {
        this.integerValue = integerValue;
    }

    public double getDoubleValue() {
        return doubleValue;
    }

    public void setDoubleValue(double doubleValue) {
        this.doubleValue = doubleValue;
    }

    public boolean isBooleanValue() {
        return booleanValue;
    }

    public void setBooleanValue(boolean booleanValue) {
        this.booleanValue = booleanValue;
    }

    public String getStringValue() {
        return stringValue;
    }

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }

    public String getStringValue1() {
        return stringValue1;
    }

    public void setStringValue1(String stringValue1) {
        this.stringValue1 = stringValue1;
    }

    public int getConfigType() {
        return configType;
    }

    public void setConfigType(int configType) {
        this.configType = configType;
    }

}
