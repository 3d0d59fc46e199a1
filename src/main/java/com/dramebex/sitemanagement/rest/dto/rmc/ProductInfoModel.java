/*
 * Holds one product line in three alternative shapes, chosen by constructor. The first is a priced
 * line with quantity, rate, unit, tax details and an amount; the second places a material with its
 * amount at a plant and delivery site; the third is a schedule entry with a date and a dispatch
 * quantity. Each constructor fills only its own fields and leaves the rest at 0 or null, so a
 * reader must know which constructor built an instance before relying on a getter. No constructor
 * sets taxPercentValue; only its setter fills it.
 */
package com.dramebex.sitemanagement.rest.dto.rmc;

public class ProductInfoModel {
    /**
     * The fields are package-private as well as exposed through getters and setters, so classes in
     * this package can change them directly.
     */
    int material;
    String materialName;
    double qty;
    double rate;
    long unit;
    String unitName;
    int taxType;
    String taxTypeName;
    /**
     * taxPercent is an int while taxPercentValue is a double; the two are stored separately, and
     * neither is computed from the other or from rate, qty or amt.
     */
    int taxPercent;
    /**
     * amt is stored as passed: for example, qty 10 and rate 50 do not give 500 here, so the caller
     * must supply the amount.
     */
    double amt;
    int rmcPlant;
    String rmcPlantName;
    int deliverySite;
    String deliverySiteName;
    int rmcSchedule;
    String scheduleDate;
    double dispatchQuantity;
    double taxPercentValue;

    public ProductInfoModel() {
    }

    /**
     * Fills the ten priced-line fields; rmcPlant, deliverySite, rmcSchedule and dispatchQuantity
     * stay 0, and their name and date Strings stay null.
     */
    public ProductInfoModel(int material, String materialName, double qty, double rate, long unit, String unitName, int taxType, String taxTypeName, int taxPercent, double amt) {
        this.material = material;
        this.materialName = materialName;
        this.qty = qty;
        this.rate = rate;
        this.unit = unit;
        this.unitName = unitName;
        this.taxType = taxType;
        this.taxTypeName = taxTypeName;
        this.taxPercent = taxPercent;
        this.amt = amt;
    }

    /**
     * Sets material and amt together with plant and delivery site ids and names; qty, rate, unit
     * and all tax fields stay at 0 or null, and materialName is not set.
     */
    public ProductInfoModel(int material, double amt, int rmcPlant, String rmcPlantName, int deliverySite, String deliverySiteName) {
        this.material = material;
        this.amt = amt;
        this.rmcPlant = rmcPlant;
        this.rmcPlantName = rmcPlantName;
        this.deliverySite = deliverySite;
        this.deliverySiteName = deliverySiteName;
    }

    /**
     * Sets only the three schedule fields, so material and amt stay 0 and materialName stays null.
     */
    public ProductInfoModel(int rmcSchedule, String scheduleDate, double dispatchQuantity) {
        this.rmcSchedule = rmcSchedule;
        this.scheduleDate = scheduleDate;
        this.dispatchQuantity = dispatchQuantity;
    }

    public int getMaterial() {
        return material;
    }

    public void setMaterial(int material) {
        this.material = material;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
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

    public long getUnit() {
        return unit;
    }

    public void setUnit(long unit) {
        this.unit = unit;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public int getTaxType() {
        return taxType;
    }

    public void setTaxType(int taxType) {
        this.taxType = taxType;
    }

    public String getTaxTypeName() {
        return taxTypeName;
    }

    public void setTaxTypeName(String taxTypeName) {
        this.taxTypeName = taxTypeName;
    }

    public int getTaxPercent() {
        return taxPercent;
    }

    public void setTaxPercent(int taxPercent) {
        this.taxPercent = taxPercent;
    }

    public double getAmt() {
        return amt;
    }

    public void setAmt(double amt) {
        this.amt = amt;
    }

    public int getRmcPlant() {
        return rmcPlant;
    }

    public void setRmcPlant(int rmcPlant) {
        this.rmcPlant = rmcPlant;
    }

    public String getRmcPlantName() {
        return rmcPlantName;
    }

    public void setRmcPlantName(String rmcPlantName) {
        this.rmcPlantName = rmcPlantName;
    }

    public int getDeliverySite() {
        return deliverySite;
    }

    public void setDeliverySite(int deliverySite) {
        this.deliverySite = deliverySite;
    }

    public String getDeliverySiteName() {
        return deliverySiteName;
    }

    public void setDeliverySiteName(String deliverySiteName) {
        this.deliverySiteName = deliverySiteName;
    }

    public int getRmcSchedule() {
        return rmcSchedule;
    }

    public void setRmcSchedule(int rmcSchedule) {
        this.rmcSchedule = rmcSchedule;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public double getDispatchQuantity() {
        return dispatchQuantity;
    }

    public void setDispatchQuantity(double dispatchQuantity) {
        this.dispatchQuantity = dispatchQuantity;
    }

    public double getTaxPercentValue() {
        return taxPercentValue;
    }

    public void setTaxPercentValue(double taxPercentValue) {
        this.taxPercentValue = taxPercentValue;
    }
}
