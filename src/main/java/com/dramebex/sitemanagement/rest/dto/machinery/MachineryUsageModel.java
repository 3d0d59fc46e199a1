/*
 * Describes one machinery usage entry: remarks and a bill number, supervisor, vehicle, operator
 * and camp ids, a shift code, one photo, kilometre and trip totals, a list of
 * MachineryUsageLinkModel entries, and drilling measures. It is filled either by the
 * fifteen-argument constructor or by the no-arg constructor followed by setters. The class
 * computes no derived values and checks no inputs.
 */
package com.dramebex.sitemanagement.rest.dto.machinery;

import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;

import java.util.List;

public class MachineryUsageModel {

	private String remarks;
	private String billNumber;
	private long supervisorId;
	private long vehicleId;
	private long operatorId;
	private long campId;
	private int shift;
	private LCPPhotoModel photo;
	private double totalKms;
	/**
	 * totalTrips is a double, unlike the String trip total in MachineryDataModel, so it can be
	 * summed directly.
	 */
	private double totalTrips;
	/**
	 * usageLinks holds the reference passed in, not a copy, so a caller that later adds to its own
	 * list changes what this object returns; it may also be null.
	 */
	private List<MachineryUsageLinkModel> usageLinks;
	/**
	 * noOfDrills, burden and spacing are plain doubles with no unit or range attached here, and
	 * any that are unset read as 0.0.
	 */
	private double noOfDrills;
	private double burden;
	private double spacing;
	private double noOfHoles;

	public MachineryUsageModel(String remarks, String billNumber,
			long supervisorId, long vehicleId, long operatorId, long campId,
			int shift, LCPPhotoModel photo, double totalKms, double totalTrips,
			List<MachineryUsageLinkModel> usageLinks, double noOfDrills,
			double burden, double spacing, double noOfHoles) {
		super();
		this.remarks = remarks;
		this.billNumber = billNumber;
		this.supervisorId = supervisorId;
		this.vehicleId = vehicleId;
		this.operatorId = operatorId;
		this.campId = campId;
		this.shift = shift;
		this.photo = photo;
		this.totalKms = totalKms;
		this.totalTrips = totalTrips;
		this.usageLinks = usageLinks;
		this.noOfDrills = noOfDrills;
		this.burden = burden;
		this.spacing = spacing;
		this.noOfHoles = noOfHoles;
	}

	/**
	 * Leaves all ids and numbers at 0 and remarks, bill number, photo and usageLinks null, so
	 * getUsageLinks must be null-checked before iterating.
	 */
	public MachineryUsageModel() {
		super();
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getBillNumber() {
		return billNumber;
	}

	public void setBillNumber(String billNumber) {
		this.billNumber = billNumber;
	}

	public long getSupervisorId() {
		return supervisorId;
	}

	public void setSupervisorId(long supervisorId) {
		this.supervisorId = supervisorId;
	}

	public long getVehicleId() {
		return vehicleId;
	}

	public void setVehicleId(long vehicleId) {
		this.vehicleId = vehicleId;
	}

	public long getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(long operatorId) {
		this.operatorId = operatorId;
	}

	public long getCampId() {
		return campId;
	}

	public void setCampId(long campId) {
		this.campId = campId;
	}

	public int getShift() {
		return shift;
	}

	public void setShift(int shift) {
		this.shift = shift;
	}

	public LCPPhotoModel getPhoto() {
		return photo;
	}

	public void setPhoto(LCPPhotoModel photo) {
		this.photo = photo;
	}

	public double getTotalKms() {
		return totalKms;
	}

	public void setTotalKms(double totalKms) {
		this.totalKms = totalKms;
	}

	public double getTotalTrips() {
		return totalTrips;
	}

	public void setTotalTrips(double totalTrips) {
		this.totalTrips = totalTrips;
	}

	public List<MachineryUsageLinkModel> getUsageLinks() {
		return usageLinks;
	}

	public void setUsageLinks(List<MachineryUsageLinkModel> usageLinks) {
		this.usageLinks = usageLinks;
	}

	public double getNoOfDrills() {
		return noOfDrills;
	}

	public void setNoOfDrills(double noOfDrills) {
		this.noOfDrills = noOfDrills;
	}

	public double getBurden() {
		return burden;
	}

	public void setBurden(double burden) {
		this.burden = burden;
	}

	public double getSpacing() {
		return spacing;
	}

	public void setSpacing(double spacing) {
		this.spacing = spacing;
	}

	
	
}
