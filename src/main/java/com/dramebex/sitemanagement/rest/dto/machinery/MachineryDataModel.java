/*
 * Holds one vehicle's totals for kilometres, trips, working hours and non-working hours, all as
 * Strings, plus a long time value; MachineryDataListModel carries a list of these.
 */
package com.dramebex.sitemanagement.rest.dto.machinery;

public class MachineryDataModel {

	private String vehicle;
	/**
	 * The totals are Strings, so a caller must parse them before adding or comparing them, and any
	 * text, including empty or null, is stored as given.
	 */
	private String totalKms;
	private String totalTrips;
	private String totalWorkingHrs;
	private String totalNonWorkingHrs;
	/**
	 * time is the only numeric field, and it stays 0 when the no-arg constructor is used.
	 */
	private long time;
	
	public MachineryDataModel() {
		super();
	}
	public MachineryDataModel(String vehicle, String totalKms,
			String totalTrips, String totalWorkingHrs,
			String totalNonWorkingHrs, long time) {
		super();
		this.vehicle = vehicle;
		this.totalKms = totalKms;
		this.totalTrips = totalTrips;
		this.totalWorkingHrs = totalWorkingHrs;
		this.totalNonWorkingHrs = totalNonWorkingHrs;
		this.time = time;
	}
	public String getVehicle() {
		return vehicle;
	}
	public void setVehicle(String vehicle) {
		this.vehicle = vehicle;
	}
	public String getTotalKms() {
		return totalKms;
	}
	public void setTotalKms(String totalKms) {
		this.totalKms = totalKms;
	}
	public String getTotalTrips() {
		return totalTrips;
	}
	public void setTotalTrips(String totalTrips) {
		this.totalTrips = totalTrips;
	}
	public String getTotalWorkingHrs() {
		return totalWorkingHrs;
	}
	public void setTotalWorkingHrs(String totalWorkingHrs) {
		this.totalWorkingHrs = totalWorkingHrs;
	}
	public String getTotalNonWorkingHrs() {
		return totalNonWorkingHrs;
	}
	public void setTotalNonWorkingHrs(String totalNonWorkingHrs) {
		this.totalNonWorkingHrs = totalNonWorkingHrs;
	}
	public long getTime() {
		return time;
	}
	public void setTime(long time) {
		this.time = time;
	}
}
