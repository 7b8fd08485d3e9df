/*
 * Holds one employee's name, profession, description and two image resource ids, filled through
 * the constructor and sent as JSON by EmployeesAdapter. The @SerializedName values equal the field
 * names, so they become the keys of that JSON.
 */
package com.quaririx.model;

import com.google.gson.annotations.SerializedName;

public class EmployeeModel {
    @SerializedName("empname")
    private String empname;
    @SerializedName("empprof")
    private String empprof;
    @SerializedName("empdesc")
    private String empdesc;
    /**
     * Integer rather than int, so an id can be null; EmployeesAdapter passes empimg to Glide as a
     * resource id.
     */
    @SerializedName("empimg")
    private Integer empimg;
    @SerializedName("empimgland")
    private Integer empimgland;

    public Integer getEmpimgland() {
        return empimgland;
    }

    public void setEmpimgland(Integer empimgland) {
        this.empimgland = empimgland;
    }

    /**
     * With no no-argument constructor present, Gson creates instances without running this
     * constructor when it parses JSON.
     */
    public EmployeeModel(String empname, String empprof, String empdesc, Integer empimg, Integer empimgland) {
        this.empname = empname;
        this.empprof = empprof;
        this.empdesc = empdesc;
        this.empimg = empimg;
        this.empimgland = empimgland;
    }

    public Integer getEmpimg() {
        return empimg;
    }

    public void setEmpimg(Integer empimg) {
        this.empimg = empimg;
    }

    public String getEmpname() {
        return empname;
    }

    public void setEmpname(String empname) {
        this.empname = empname;
    }

    public String getEmpprof() {
        return empprof;
    }

    public void setEmpprof(String empprof) {
        this.empprof = empprof;
    }

    public String getEmpdesc() {
        return empdesc;
    }

    public void setEmpdesc(String empdesc) {
        this.empdesc = empdesc;
    }
}
