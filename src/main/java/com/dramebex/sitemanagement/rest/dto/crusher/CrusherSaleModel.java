/*
 * Carries the data of one crusher sale as a mutable bean: ids of linked records, weights, prices
 * and charges, tax and invoice details, and one photo object. It holds values only, with no
 * validation or arithmetic, so totals such as amount or taxAmount must be worked out by the caller
 * and stored through their setters. An object is filled either through the all-field constructor,
 * whose 39 arguments must follow its parameter order, or through the no-argument constructor
 * followed by setters, and any holder may change it afterward.
 */
package com.dramebex.sitemanagement.rest.dto.crusher;

import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;

public class CrusherSaleModel {

    /**
     * Id fields are primitive long, so an unset one reads back as 0 rather than null, and callers
     * cannot tell a missing id from an id of 0.
     */
    private long customerId;
    private long materialId;
    /**
     * The two weights are kept independently and nothing here derives a net value from them; for
     * example, emptyWeight 8.5 and loadedWeight 20.0 stay as given, and any difference is left to
     * the caller.
     */
    private double emptyWeight;
    private double loadedWeight;
    private String billNumber;
    /**
     * Dates are raw long values with no unit or time-zone conversion applied here, so readers must
     * agree with writers on what the number means.
     */
    private long createdDate;
    /**
     * Holds a reference to the photo object as passed in, not a copy, so later changes to that
     * object show through this sale.
     */
    private LCPPhotoModel wbPhoto;
    private String vehicleNo;
    private long crusherId;
    /**
     * price and amount are not linked: setting price to 50.0 leaves amount unchanged, so the two
     * agree only if the caller keeps them in step.
     */
    private double price;
    private double amount;
    /**
     * paymentType and taxType are plain ints with no range check; any int is accepted, including 0
     * from the no-argument constructor.
     */
    private int paymentType;
    private double otherCharges;
    private double totalCft;
    private String remarks;
    private long swipingMachineId;
    private long marketingId;
    private String destination;
    private long transporterId;
    private String phoneNumber;
    private double mdpTon;
    private String mdpNumber;
    private String gstn;
    private String billingName;
    private String billingAddress;
    private int taxType;
    /**
     * taxPercent and taxAmount are stored separately, so taxAmount is never recomputed when
     * taxPercent changes.
     */
    private double taxPercent;
    private double taxAmount;
    /**
     * Boxed Boolean, unlike the primitive fields around it: it is null after the no-argument
     * constructor, so unboxing it into a boolean throws NullPointerException until a value is set.
     */
    private Boolean invoiceGenerated;
    private String invoiceNumber;
    private double netWeightNew;
    private long initialDate;
    private double transportationCharges;

    /**
     * Returns battaCharges, one of several separate charge fields; this class sums none of them
     * into amount.
     */
    public double getBattaCharges() {
        return battaCharges;
    }

    public void setBattaCharges(double battaCharges) {
        this.battaCharges = battaCharges;
    }

    public double getRoyaltyCharges() {
        return royaltyCharges;
    }

    public void setRoyaltyCharges(double royaltyCharges) {
        this.royaltyCharges = royaltyCharges;
    }

    /**
     * These fields are declared after the accessors that use them; Java resolves instance fields
     * regardless of where they appear in the class, so moving them changes nothing.
     */
    private double battaCharges;
    private double royaltyCharges;
    private double leadKm;
    private double odometerReading;
    private double referenceCft;
    private long operatorId;

    public double getLeadKm() {
        return leadKm;
    }

    public void setLeadKm(double leadKm) {
        this.leadKm = leadKm;
    }

    public double getOdometerReading() {
        return odometerReading;
    }

    public void setOdometerReading(double odometerReading) {
        this.odometerReading = odometerReading;
    }

    public double getReferenceCft() {
        return referenceCft;
    }

    public void setReferenceCft(double referenceCft) {
        this.referenceCft = referenceCft;
    }


    /**
     * Leaves every numeric field at 0 or 0.0 and every reference field at null; callers must set
     * each value they need.
     */
    public CrusherSaleModel() {
    }

    /**
     * Copies each argument straight into its field with no checks. Many neighbouring parameters
     * share a type, such as emptyWeight and loadedWeight, or the run of doubles from
     * transportationCharges to referenceCft, so swapping two arguments still compiles but stores
     * values in the wrong fields; callers must match this parameter order exactly.
     */
    public CrusherSaleModel(long customerId, long materialId, double emptyWeight, double loadedWeight, String billNumber, long createdDate, LCPPhotoModel wbPhoto, String vehicleNo, long crusherId, double price, double amount, int paymentType, double otherCharges, double totalCft, String remarks, long swipingMachineId, long marketingId, String destination, long transporterId, String phoneNumber, double mdpTon, String mdpNumber, String gstn, String billingName, String billingAddress, int taxType, double taxPercent, double taxAmount, Boolean invoiceGenerated, String invoiceNumber, double netWeightNew, long initialDate, double transportationCharges, double battaCharges, double royaltyCharges, double leadKm,double odometerReading,double referenceCft,long operatorId) {
        this.customerId = customerId;
        this.materialId = materialId;
        this.emptyWeight = emptyWeight;
        this.loadedWeight = loadedWeight;
        this.billNumber = billNumber;
        this.createdDate = createdDate;
        this.wbPhoto = wbPhoto;
        this.vehicleNo = vehicleNo;
        this.crusherId = crusherId;
        this.price = price;
        this.amount = amount;
        this.paymentType = paymentType;
        this.otherCharges = otherCharges;
        this.totalCft = totalCft;
        this.remarks = remarks;
        this.swipingMachineId = swipingMachineId;
        this.marketingId = marketingId;
        this.destination = destination;
        this.transporterId = transporterId;
        this.phoneNumber = phoneNumber;
        this.mdpTon = mdpTon;
        this.mdpNumber = mdpNumber;
        this.gstn = gstn;
        this.billingName = billingName;
        this.billingAddress = billingAddress;
        this.taxType = taxType;
        this.taxPercent = taxPercent;
        this.taxAmount = taxAmount;
        // Stores the Boolean as given, so a null argument leaves invoiceGenerated null.
        this.invoiceGenerated = invoiceGenerated;
        this.invoiceNumber = invoiceNumber;
        this.netWeightNew = netWeightNew;
        this.initialDate = initialDate;
        this.transportationCharges = transportationCharges;
        this.battaCharges=battaCharges;
        this.royaltyCharges=royaltyCharges;
        this.leadKm=leadKm;
        this.odometerReading=odometerReading;
        this.referenceCft=referenceCft;
        this.operatorId=operatorId;
    }

    public long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public long getMaterialId() {
        return materialId;
    }

    public void setMaterialId(long materialId) {
        this.materialId = materialId;
    }

    public double getEmptyWeight() {
        return emptyWeight;
    }

    public void setEmptyWeight(double emptyWeight) {
        this.emptyWeight = emptyWeight;
    }

    public double getLoadedWeight() {
        return loadedWeight;
    }

    public void setLoadedWeight(double loadedWeight) {
        this.loadedWeight = loadedWeight;
    }

    public String getBillNumber() {
        return billNumber;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public LCPPhotoModel getWbPhoto() {
        return wbPhoto;
    }

    public void setWbPhoto(LCPPhotoModel wbPhoto) {
        this.wbPhoto = wbPhoto;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public long getCrusherId() {
        return crusherId;
    }

    public void setCrusherId(long crusherId) {
        this.crusherId = crusherId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public double getOtherCharges() {
        return otherCharges;
    }

    public void setOtherCharges(double otherCharges) {
        this.otherCharges = otherCharges;
    }

    public double getTotalCft() {
        return totalCft;
    }

    public void setTotalCft(double totalCft) {
        this.totalCft = totalCft;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public long getSwipingMachineId() {
        return swipingMachineId;
    }

    public void setSwipingMachineId(long swipingMachineId) {
        this.swipingMachineId = swipingMachineId;
    }

    public long getMarketingId() {
        return marketingId;
    }

    public void setMarketingId(long marketingId) {
        this.marketingId = marketingId;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public long getTransporterId() {
        return transporterId;
    }

    public void setTransporterId(long transporterId) {
        this.transporterId = transporterId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public double getMdpTon() {
        return mdpTon;
    }

    public void setMdpTon(double mdpTon) {
        this.mdpTon = mdpTon;
    }

    public String getMdpNumber() {
        return mdpNumber;
    }

    public void setMdpNumber(String mdpNumber) {
        this.mdpNumber = mdpNumber;
    }

    public String getGstn() {
        return gstn;
    }

    public void setGstn(String gstn) {
        this.gstn = gstn;
    }

    public String getBillingName() {
        return billingName;
    }

    public void setBillingName(String billingName) {
        this.billingName = billingName;
    }

    public String getBillingAddress() {
        return billingAddress;
    }

    public void setBillingAddress(String billingAddress) {
        this.billingAddress = billingAddress;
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

    public double getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    /**
     * Returns the boxed value, which may be null; check for null before unboxing, or compare with
     * Boolean.TRUE.equals.
     */
    public Boolean getInvoiceGenerated() {
        return invoiceGenerated;
    }

    public void setInvoiceGenerated(Boolean invoiceGenerated) {
        this.invoiceGenerated = invoiceGenerated;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    /**
     * Returns whatever was last stored; nothing here fills netWeightNew from emptyWeight and
     * loadedWeight.
     */
    public double getNetWeightNew() {
        return netWeightNew;
    }

    public void setNetWeightNew(double netWeightNew) {
        this.netWeightNew = netWeightNew;
    }

    public long getInitialDate() {
        return initialDate;
    }

    public void setInitialDate(long initialDate) {
        this.initialDate = initialDate;
    }

    public double getTransportationCharges() {
        return transportationCharges;
    }

    public void setTransportationCharges(double transportationCharges) {
        this.transportationCharges = transportationCharges;
    }

    public long getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(long operatorId) {
        this.operatorId = operatorId;
    }
}
