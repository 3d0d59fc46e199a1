/*
 * Pairs one photo model with remarks and the ids of the vehicle and camp it belongs to.
 */
package com.dramebex.sitemanagement.rest.dto.machinery;

import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;

public class MachineryWorkPhotoModel {

	private String remarks;
	private long vehicleId;
	private long campId;
	private LCPPhotoModel photo;

	/**
	 * This four-argument constructor is the only constructor, so every instance starts with all
	 * four fields given; setters can change any of them afterwards.
	 */
	public MachineryWorkPhotoModel(String remarks, long vehicleId, long campId,
			LCPPhotoModel photo) {
		super();
		this.remarks = remarks;
		this.vehicleId = vehicleId;
		this.campId = campId;
		this.photo = photo;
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

	
}
