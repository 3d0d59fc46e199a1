/*
 * Wraps a list of attendance rows under data. The no-argument constructor leaves data null, so
 * readers must check it before iterating.
 */
package com.dramebex.sitemanagement.rest.dto.attendance;

import java.util.List;

public class AttendanceDataListModel {
    private List<AttendanceDataModel> data;

    public AttendanceDataListModel() {
    }

    public AttendanceDataListModel(List<AttendanceDataModel> data) {
        this.data = data;
    }

    public List<AttendanceDataModel> getData() {
        return data;
    }

    public void setData(List<AttendanceDataModel> data) {
        this.data = data;
    }
}
