/*
 * Carries a photo's bytes with its location and time as one JSON object. The bytes are either held
 * in memory from the start or filled in later from the file named by absolutePath through
 * setPhoto.
 */
package com.dramebex.sitemanagement.rest.dto;

/**
 * A photo with where and when it was taken. When absolutePath is set the bytes stay in that file
 * until upload, where they are read into photo.
 */
public class LCPPhotoModel {

    private byte[] photo;
    private double latitude;
    private double longitude;
    private long time;
    private String absolutePath;

    /**
     * Use this constructor when the bytes are already in memory; absolutePath stays null.
     */
    public LCPPhotoModel(byte[] photo, double latitude, double longitude, long time) {
        this.photo = photo;
        this.latitude = latitude;
        this.longitude = longitude;
        this.time = time;
    }

    /**
     * Delegates to the four-argument constructor and then records the file path, so photo may be
     * null at this point and filled later.
     */
    public LCPPhotoModel(byte[] photo, double latitude, double longitude, long time, String absolutePath) {
        this(photo, latitude, longitude, time);
        this.absolutePath = absolutePath;
    }

    public byte[] getPhoto() {
        return photo;
    }

    /**
     * Replaces the byte array reference, for example after the file at absolutePath has been read.
     */
    public void setPhoto(byte[] photo) {
        this.photo = photo;
    }

    public long getTime() {
        return time;
    }

    public String getAbsolutePath() {
        return absolutePath;
    }
}
