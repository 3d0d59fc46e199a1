/*
 * Gson fills the logged-in user's details, and callers read them back. These include the session
 * token, user and organisation names and the list of roles, which decides which modules the user
 * may use.
 */
package com.dramebex.sitemanagement.rest.dto;

import java.util.List;

/**
 * The logged-in user as sent by /users/login and /users/getUserObject; also kept as Gson JSON in
 * PreferenceStore.
 */
public class LCPUserDetails {

    /**
     * Constant names are the role strings the server sends, so Gson maps them by name.
     */
    public enum USER_ROLES {
        ASSET, ATTENDANCE, BATTERY_MANAGEMENT, COFFEE_ESTATE, COLLECTIONS, CRUSHER, DAILY_REPORTS,
        FUEL_NEW, GRANITE, LABOUR_NEW, MACHINERY, MAINTENANCE, MATERIALS_NEW, MATERIAL_ORDER,
        MATERIAL_TRACKING, PETROL_BUNK, QUARRY, RMC, SCHEDULING, TYRE
    }

    /**
     * token may be null if the response leaves it out, because Gson leaves missing fields at their
     * default.
     */
    private String token;
    private String userFullName;
    private String orgFullName;
    private String orgPhone;
    /**
     * Gson reads each role string through the enum by name, so a string with no matching constant
     * becomes a null element, not an error; roles itself is null when it is missing.
     */
    private List<USER_ROLES> roles;

    public String getToken() {
        return token;
    }

    public String getUserFullName() {
        return userFullName;
    }

    public String getOrgFullName() {
        return orgFullName;
    }

    public String getOrgPhone() {
        return orgPhone;
    }

    public List<USER_ROLES> getRoles() {
        return roles;
    }
}
