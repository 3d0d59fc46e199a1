/*
 * Wraps a list of MachineryDataModel entries in a single data field; the list is stored and
 * returned as the same reference and never copied.
 */
package com.dramebex.sitemanagement.rest.dto.machinery;

import java.util.List;

public class MachineryDataListModel {
	
	private List<MachineryDataModel> data;

	public MachineryDataListModel() {
		super();
	}

	public MachineryDataListModel(List<MachineryDataModel> data) {
		super();
		this.data = data;
	}

	public List<MachineryDataModel> getData() {
		return data;
	}

	public void setData(List<MachineryDataModel> data) {
		this.data = data;
	}
}
