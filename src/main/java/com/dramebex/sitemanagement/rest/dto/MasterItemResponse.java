/*
 * Gson fills the fields from a server response, and all three stay as text, the same as
 * MasterDataDB's iid and pid.
 */
package com.dramebex.sitemanagement.rest.dto;

/**
 * One master item from the server: its id, display text and parent id.
 */
public class MasterItemResponse {

    private String id;
    private String text;
    private String pid;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getPid() {
        return pid;
    }
}
