/*
 * Wraps a list of leave records under data; with only the implicit constructor, data is null until
 * set.
 */
package com.dramebex.sitemanagement.rest.dto.attendance;

import java.util.List;

public class AttendanceLeaveListModel {
    private List<LeaveResponseModel> data;

    public List<LeaveResponseModel> getData() {
        return data;
    }

    public void setData(List<LeaveResponseModel> data) {
        this.data = data;
    }
}
