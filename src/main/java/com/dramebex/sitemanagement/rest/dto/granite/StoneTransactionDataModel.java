/*
 * Carries one stone transaction row: type, code, slice count, quantity, received quantity, wastage
 * and a transaction type, all as strings, plus a long time value.
 */
package com.dramebex.sitemanagement.rest.dto.granite;

public class StoneTransactionDataModel {
    private String stoneType;
    private String stoneCode;
    /**
     * Counts and quantities are strings here, so this class neither formats nor parses them and
     * accepts any text, empty or null.
     */
    private String noOfSlices;
    private String qty;
    private String receivedQty;
    private String wastage;
    /**
     * The type is text here, whereas RockCuttingModel uses an int for its type, and this class
     * does no conversion between the two.
     */
    private String type;
    /**
     * This is the only numeric field, and it is 0 after the no-argument constructor.
     */
    private long time;

    public StoneTransactionDataModel() {
    }

    /**
     * Assigns the eight arguments in order, keeping the strings exactly as passed.
     */
    public StoneTransactionDataModel(String stoneType, String stoneCode, String noOfSlices, String qty, String receivedQty, String wastage, String type, long time) {
        this.stoneType = stoneType;
        this.stoneCode = stoneCode;
        this.noOfSlices = noOfSlices;
        this.qty = qty;
        this.receivedQty = receivedQty;
        this.wastage = wastage;
        this.type = type;
        this.time = time;
    }

    public String getStoneType() {
        return stoneType;
    }

    public void setStoneType(String stoneType) {
        this.stoneType = stoneType;
    }

    public String getStoneCode() {
        return stoneCode;
    }

    public void setStoneCode(String stoneCode) {
        this.stoneCode = stoneCode;
    }

    public String getNoOfSlices() {
        return noOfSlices;
    }

    public void setNoOfSlices(String noOfSlices) {
        this.noOfSlices = noOfSlices;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getReceivedQty() {
        return receivedQty;
    }

    public void setReceivedQty(String receivedQty) {
        this.receivedQty = receivedQty;
    }

    public String getWastage() {
        return wastage;
    }

    public void setWastage(String wastage) {
        this.wastage = wastage;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
