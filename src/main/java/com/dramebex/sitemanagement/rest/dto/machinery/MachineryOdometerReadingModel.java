/*
 * Records one odometer reading for a vehicle at a camp as a double, with remarks and up to three
 * photo models. It is built either by the seven-argument constructor or by the no-arg constructor
 * plus setters.
 */
package com.dramebex.sitemanagement.rest.dto.machinery;

import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;

public class MachineryOdometerReadingModel {

	private String remarks;
	private long vehicleId;
	private long campId;
	private LCPPhotoModel photo;
	/**
	 * reading is a double, so fractional readings such as 1234.5 are kept; nothing here compares
	 * it with earlier readings or rejects negatives.
	 */
	private double reading;
	/**
	 * photo2 and photo3 are separate slots beside photo, and each may be null and is set
	 * independently of the others.
	 */
	private LCPPhotoModel photo2;
	private LCPPhotoModel photo3;

	public MachineryOdometerReadingModel(String remarks, long vehicleId,
			long campId, LCPPhotoModel photo, double reading, LCPPhotoModel photo2, LCPPhotoModel photo3) {
		super();
		this.remarks = remarks;
		this.vehicleId = vehicleId;
		this.campId = campId;
		this.photo = photo;
		this.reading = reading;
		this.photo2 = photo2;
		this.photo3 = photo3;
	}

	public MachineryOdometerReadingModel() {
		super();
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public long getVehicleId() {
		return vehicleId;
	}

	public void setVehicleId(long vehicleId) {
		this.vehicleId = vehicleId;
	}

	public long getCampId() {
		return campId;
	}

	public void setCampId(long campId) {
		this.campId = campId;
	}

	public LCPPhotoModel getPhoto() {
		return photo;
	}

	public void setPhoto(LCPPhotoModel photo) {
		this.photo = photo;
	}

	public double getReading() {
		return reading;
	}

	public void setReading(double reading) {
		this.reading = reading;
	}

	public LCPPhotoModel getPhoto2() {
		return photo2;
	}

	public void setPhoto2(LCPPhotoModel photo2) {
		this.photo2 = photo2;
	}

	public LCPPhotoModel getPhoto3() {
		return photo3;
	}

	public void setPhoto3(LCPPhotoModel photo3) {
		this.photo3 = photo3;
	}
	
	
}
