/*
 * Gson turns this into a request body. It has no getters, so the fields are only written by the
 * constructor and read by serialization.
 */
package com.dramebex.sitemanagement.rest.dto;

/**
 * Registers this device's push token with the server.
 */
public class PushNotificationModel {

    private String platform;
    private String token;
    private String device;
    private String androidId;
    private String androidVersion;
    /**
     * appType is a plain int, and nothing here checks its value.
     */
    private int appType;

    public PushNotificationModel(String platform, String token, String device, String androidId,
                                 String androidVersion, int appType) {
        this.platform = platform;
        this.token = token;
        this.device = device;
        this.androidId = androidId;
        this.androidVersion = androidVersion;
        this.appType = appType;
    }
}
