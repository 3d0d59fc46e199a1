/*
 * Fixed holder for one master data row, filled once by the constructor and offering no setters.
 */
package com.dramebex.sitemanagement.db.dto;

/**
 * Plain copy of a MasterDataDB row that stays readable after its Realm is closed.
 */
public class MasterDataDTO {

    private String iid;
    private String name;
    private int type;
    private String pid;

    /**
     * Values are stored as given, and null strings are accepted without checks.
     */
    public MasterDataDTO(String iid, String name, int type, String pid) {
        this.iid = iid;
        this.name = name;
        this.type = type;
        this.pid = pid;
    }

    public String getIid() {
        return iid;
    }

    public String getName() {
        return name;
    }
}
