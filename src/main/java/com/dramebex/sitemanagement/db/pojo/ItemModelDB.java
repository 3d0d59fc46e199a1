/*
 * Realm-persisted line item tied to a log through logId, carrying quantity, rate, tax type and
 * percent, and a type marking it as an item or as other charges. Its fields were built up over
 * several migration steps: the base set at 3→4, type at 5→6, and prevQty and itemLinkId at 8→9.
 * The accessors are plain getters and setters with no checks.
 */
package com.dramebex.sitemanagement.db.pojo;

import io.realm.RealmObject;

public class ItemModelDB extends RealmObject {

    /**
     * Values for the type field. Rows that existed before the 5→6 step, and objects made with the
     * eight-argument constructor, hold 0, which matches neither constant.
     */
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_OTHER_CHARGES = 2;

    private long id;
    private long itemId;
    private long logId;
    /**
     * Added by the 8→9 step together with prevQty, so older rows read 0 here.
     */
    private long itemLinkId;
    private String itemName;
    private double qty;
    private double prevQty;
    private double rate;
    private int taxType;
    private double taxPercent;
    private int type; //(1-> Item, 2-> OthersCharges)

    /**
     * Realm needs this no-argument constructor to build instances when reading rows.
     */
    public ItemModelDB() {
    }

    /**
     * Leaves type, prevQty and itemLinkId at 0, so callers must set them afterwards with the
     * setters.
     */
    public ItemModelDB(long id, long itemId, long logId, String itemName, double qty, double rate, int taxType, double taxPercent) {
        this.id = id;
        this.itemId = itemId;
        this.logId = logId;
        this.itemName = itemName;
        this.qty = qty;
        this.rate = rate;
        this.taxType = taxType;
        this.taxPercent = taxPercent;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public int getTaxType() {
        return taxType;
    }

    public void setTaxType(int taxType) {
        this.taxType = taxType;
    }

    public double getTaxPercent() {
        return taxPercent;
    }

    public void setTaxPercent(double taxPercent) {
        this.taxPercent = taxPercent;
    }

    public long getLogId() {
        return logId;
    }

    public void setLogId(long logId) {
        this.logId = logId;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getPrevQty() {
        return prevQty;
    }

    public void setPrevQty(double prevQty) {
        this.prevQty = prevQty;
    }

    public long getItemLinkId() {
        return itemLinkId;
    }

    public void setItemLinkId(long itemLinkId) {
        this.itemLinkId = itemLinkId;
    }

}
