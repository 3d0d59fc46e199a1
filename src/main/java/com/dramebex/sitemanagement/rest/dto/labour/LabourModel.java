/*
 * Carries one labour record as a mutable bean: vendor and camp ids, a labour type code, a name, an
 * nmr rate, two photo models and a type id. Values enter through the all-fields constructor or the
 * setters and come back unchanged through the getters, with no checks.
 */
package com.dramebex.sitemanagement.rest.dto.labour;

import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;

public class LabourModel {

	private long vendorId;
	private long campId;
	/**
	 * labourType is an int here but a long in LabourWorkLogModel, so copying it across widens
	 * without loss.
	 */
	private int labourType;
	private String labourName;
	private double nmrRate;
	/**
	 * labourPhoto and labourIdPhoto are separate slots, and either may be null without affecting
	 * the other.
	 */
	private LCPPhotoModel labourPhoto;
	private LCPPhotoModel labourIdPhoto;
	private long typeId;
	
	/**
	 * Leaves every number at 0 and the name and both photos null until setters fill them.
	 */
	public LabourModel() {
		super();
	}
	
	public LabourModel(long vendorId, long campId,
			int labourType, String labourName, double nmrRate,
			LCPPhotoModel labourPhoto, LCPPhotoModel labourIdPhoto,long typeId) {
		super();
		this.vendorId = vendorId;
		this.campId = campId;
		this.labourType = labourType;
		this.labourName = labourName;
		this.nmrRate = nmrRate;
		this.labourPhoto = labourPhoto;
		this.labourIdPhoto = labourIdPhoto;
		this.typeId = typeId;
	}
	public long getVendorId() {
		return vendorId;
	}
	public void setVendorId(long vendorId) {
		this.vendorId = vendorId;
	}
	public long getCampId() {
		return campId;
	}
	public void setCampId(long campId) {
		this.campId = campId;
	}
	public int getLabourType() {
		return labourType;
	}
	public void setLabourType(int labourType) {
		this.labourType = labourType;
	}
	public String getLabourName() {
		return labourName;
	}
	public void setLabourName(String labourName) {
		this.labourName = labourName;
	}
	public double getNmrRate() {
		return nmrRate;
	}
	public void setNmrRate(double nmrRate) {
		this.nmrRate = nmrRate;
	}
	public LCPPhotoModel getLabourPhoto() {
		return labourPhoto;
	}
	public void setLabourPhoto(LCPPhotoModel labourPhoto) {
		this.labourPhoto = labourPhoto;
	}
	public LCPPhotoModel getLabourIdPhoto() {
		return labourIdPhoto;
	}
	public void setLabourIdPhoto(LCPPhotoModel labourIdPhoto) {
		this.labourIdPhoto = labourIdPhoto;
	}
	public long getTypeId() {
		return typeId;
	}
	public void setTypeId(long typeId) {
		this.typeId = typeId;
	}

	
	

}
