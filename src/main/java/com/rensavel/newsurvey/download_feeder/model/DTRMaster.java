/*
 * Plain data holder for one DTR master record: a numeric local id plus eighteen text fields. Gson
 * maps each exposed field to the JSON key in its @SerializedName. DTRMasterDao copies the same
 * fields to and from the DTRMASTER table in a fixed column order. Every value other than id is
 * kept as a string, including capacity and lengthofline, so nothing is parsed or checked here.
 */
package com.rensavel.newsurvey.download_feeder.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DTRMaster {
    private Long id;
    @Expose
    @SerializedName("locid")
    private String locid;
    @Expose
    @SerializedName("dtrcode")
    private String dtrcode;
    @Expose
    @SerializedName("region")
    private String region;
    @Expose
    @SerializedName("circle")
    private String circle;
    @Expose
    @SerializedName("division")
    private String division;
    @Expose
    @SerializedName("dc")
    private String dc;
    @Expose
    @SerializedName("dccode")
    private String dccode;
    @Expose
    @SerializedName("feedercode11")
    private String feedercode11;
    @Expose
    @SerializedName("feedername")
    private String feedername;
    @Expose
    @SerializedName("dtrname")
    private String dtrname;
    @Expose
    @SerializedName("capacity")
    private String capacity;
    @Expose
    @SerializedName("newcode")
    private String newcode;
    @Expose
    @SerializedName("lengthofline")
    private String lengthofline;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("eflag1")
    private String eflag1;
    @Expose
    @SerializedName("eflag2")
    private String eflag2;
    @Expose
    @SerializedName("eflag3")
    private String eflag3;
    @Expose
    @SerializedName("eflag4")
    private String eflag4;

    /**
     * Parameters follow the table's column order, id at column 0 through eflag4 at column 18,
     * because DTRMasterDao.readEntity passes cursor values to this constructor by position.
     * Newcode comes before lengthofline here, although their accessors appear in the other order.
     */
    public DTRMaster(Long id, String locid, String dtrcode, String region, String circle, String division, String dc, String dccode, String feedercode11, String feedername, String dtrname, String capacity, String newcode, String lengthofline, String status, String eflag1, String eflag2, String eflag3, String eflag4) {
        this.id = id;
        this.locid = locid;
        this.dtrcode = dtrcode;
        this.region = region;
        this.circle = circle;
        this.division = division;
        this.dc = dc;
        this.dccode = dccode;
        this.feedercode11 = feedercode11;
        this.feedername = feedername;
        this.dtrname = dtrname;
        this.capacity = capacity;
        this.newcode = newcode;
        this.lengthofline = lengthofline;
        this.status = status;
        this.eflag1 = eflag1;
        this.eflag2 = eflag2;
        this.eflag3 = eflag3;
        this.eflag4 = eflag4;
    }

    /**
     * Leaves every field null. Gson can use it to create an instance before setting the fields
     * from JSON.
     */
    public DTRMaster() {
    }


    public Long getId() {
        return this.id;
    }

    /**
     * DTRMasterDao calls this after an insert to store the row id SQLite assigned, and again when
     * refreshing an existing instance from a cursor.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getLocid() {
        return this.locid;
    }

    public void setLocid(String locid) {
        this.locid = locid;
    }

    public String getDtrcode() {
        return this.dtrcode;
    }

    public void setDtrcode(String dtrcode) {
        this.dtrcode = dtrcode;
    }

    public String getRegion() {
        return this.region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getCircle() { return this.circle; }

    public void setCircle(String circle) { this.circle = circle; }

    public String getDivision() { return this.division; }

    public void setDivision(String division) { this.division = division; }

    public String getDc() { return this.dc; }

    public void setDc(String dc) { this.dc = dc;  }

    public String getDccode() { return this.dccode; }

    public void setDccode(String dccode) { this.dccode = dccode; }

    public String getFeedercode11() { return this.feedercode11; }

    public void setFeedercode11(String feedercode11) { this.feedercode11 = feedercode11; }

    public String getFeedername() { return this.feedername; }

    public void setFeedername(String feedername) { this.feedername = feedername; }

    public String getDtrname() { return this.dtrname; }

    public void setDtrname(String dtrname) { this.dtrname = dtrname; }

    public String getCapacity() { return this.capacity; }

    public void setCapacity(String capacity) { this.capacity = capacity; }

    public String getLengthofline() { return this.lengthofline; }

    public void setLengthofline(String lengthofline) { this.lengthofline = lengthofline; }

    public String getStatus() { return this.status; }

    public void setStatus(String status) { this.status = status; }

    public String getEflag1() { return this.eflag1; }

    public void setEflag1(String eflag1) { this.eflag1 = eflag1; }

    public String getEflag2() { return this.eflag2; }

    public void setEflag2(String eflag2) { this.eflag2 = eflag2; }

    public String getEflag3() { return this.eflag3; }

    public void setEflag3(String eflag3) { this.eflag3 = eflag3; }

    public String getEflag4() { return this.eflag4; }

    public void setEflag4(String eflag4) { this.eflag4 = eflag4; }

    /**
     * Declared last, but it maps to column 12, between capacity and lengthofline, both in the
     * table and in the constructor.
     */
    public String getNewcode() { return this.newcode; }

    public void setNewcode(String newcode) { this.newcode = newcode; }
}
