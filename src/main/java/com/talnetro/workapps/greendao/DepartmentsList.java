/*
 * Holds one nullable string, departments, which DepartmentsListDao stores as the single TEXT
 * column of DEPARTMENTS_LIST and reads back through the one-argument constructor.
 */
package com.talnetro.workapps.greendao;

public class DepartmentsList {
    public String departments;

    public DepartmentsList(String departments) {
        this.departments = departments;
    }

    public DepartmentsList() {
    }

    public String getDepartments() {
        return this.departments;
    }

    public void setDepartments(String departments) {
        this.departments = departments;
    }
}
