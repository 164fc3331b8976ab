package com.rensavel.newsurvey.download_feeder.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class FeederMaster {

    @Id(autoincrement = true)
    private Long id;

    @SerializedName("region")
    @Expose
    private String region;

    @SerializedName("circle")
    @Expose
    private String circle;

    @SerializedName("division")
    @Expose
    private String division;

    @SerializedName("ehvcode")
    @Expose
    private String ehvcode;

    @SerializedName("ehvname")
    @Expose
    private String ehvname;

    @SerializedName("fed33code")
    @Expose
    private String fed33code;

    @SerializedName("fed33name")
    @Expose
    private String fed33name;

    @SerializedName("dccode")
    @Expose
    private String dccode;

    @SerializedName("dcname")
    @Expose
    private String dcname;

    @SerializedName("sscode")
    @Expose
    private String sscode;

    @SerializedName("ssname")
    @Expose
    private String ssname;

    @SerializedName("fed11code")
    @Expose
    private String fed11code;

    @SerializedName("fed11name")
    @Expose
    private String fed11name;

    @SerializedName("catagory")
    @Expose
    private String catagory;

    @SerializedName("constcode1")
    @Expose
    private String constcode1;

    @SerializedName("contname1")
    @Expose
    private String contname1;

    @SerializedName("areaaff")
    @Expose
    private String areaaff;

    @SerializedName("constcode2")
    @Expose
    private String constcode2;

    @SerializedName("constname2")
    @Expose
    private String constname2;

    @SerializedName("constcode3")
    @Expose
    private String constcode3;

    @SerializedName("constname3")
    @Expose
    private String constname3;

    @SerializedName("inchargename")
    @Expose
    private String inchargename;

    @SerializedName("inchargemobno")
    @Expose
    private String inchargemobno;

    @Generated(hash = 1845813717)
    public FeederMaster(Long id, String region, String circle, String division,
            String ehvcode, String ehvname, String fed33code, String fed33name,
            String dccode, String dcname, String sscode, String ssname,
            String fed11code, String fed11name, String catagory,
            String constcode1, String contname1, String areaaff,
            String constcode2, String constname2, String constcode3,
            String constname3, String inchargename, String inchargemobno) {
        this.id = id;
        this.region = region;
        this.circle = circle;
        this.division = division;
        this.ehvcode = ehvcode;
        this.ehvname = ehvname;
        this.fed33code = fed33code;
        this.fed33name = fed33name;
        this.dccode = dccode;
        this.dcname = dcname;
        this.sscode = sscode;
        this.ssname = ssname;
        this.fed11code = fed11code;
        this.fed11name = fed11name;
        this.catagory = catagory;
        this.constcode1 = constcode1;
        this.contname1 = contname1;
        this.areaaff = areaaff;
        this.constcode2 = constcode2;
        this.constname2 = constname2;
        this.constcode3 = constcode3;
        this.constname3 = constname3;
        this.inchargename = inchargename;
        this.inchargemobno = inchargemobno;
    }

    @Generated(hash = 400101146)
    public FeederMaster() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getCircle() {
        return circle;
    }

    public void setCircle(String circle) {
        this.circle = circle;
    }

    public String getDivision() {
        return division;
    }

    public void setDivision(String division) {
        this.division = division;
    }

    public String getEhvcode() {
        return ehvcode;
    }

    public void setEhvcode(String ehvcode) {
        this.ehvcode = ehvcode;
    }

    public String getEhvname() {
        return ehvname;
    }

    public void setEhvname(String ehvname) {
        this.ehvname = ehvname;
    }

    public String getFed33code() {
        return fed33code;
    }

    public void setFed33code(String fed33code) {
        this.fed33code = fed33code;
    }

    public String getFed33name() {
        return fed33name;
    }

    public void setFed33name(String fed33name) {
        this.fed33name = fed33name;
    }

    public String getDccode() {
        return dccode;
    }

    public void setDccode(String dccode) {
        this.dccode = dccode;
    }

    public String getDcname() {
        return dcname;
    }

    public void setDcname(String dcname) {
        this.dcname = dcname;
    }

    public String getSscode() {
        return sscode;
    }

    public void setSscode(String sscode) {
        this.sscode = sscode;
    }

    public String getSsname() {
        return ssname;
    }

    public void setSsname(String ssname) {
        this.ssname = ssname;
    }

    public String getFed11code() {
        return fed11code;
    }

    public void setFed11code(String fed11code) {
        this.fed11code = fed11code;
    }

    public String getFed11name() {
        return fed11name;
    }

    public void setFed11name(String fed11name) {
        this.fed11name = fed11name;
    }

    public String getCatagory() {
        return catagory;
    }

    public void setCatagory(String catagory) {
        this.catagory = catagory;
    }

    public String getConstcode1() {
        return constcode1;
    }

    public void setConstcode1(String constcode1) {
        this.constcode1 = constcode1;
    }

    public String getContname1() {
        return contname1;
    }

    public void setContname1(String contname1) {
        this.contname1 = contname1;
    }

    public String getAreaaff() {
        return areaaff;
    }

    public void setAreaaff(String areaaff) {
        this.areaaff = areaaff;
    }

    public String getConstcode2() {
        return constcode2;
    }

    public void setConstcode2(String constcode2) {
        this.constcode2 = constcode2;
    }

    public String getConstname2() {
        return constname2;
    }

    public void setConstname2(String constname2) {
        this.constname2 = constname2;
    }

    public String getConstcode3() {
        return constcode3;
    }

    public void setConstcode3(String constcode3) {
        this.constcode3 = constcode3;
    }

    public String getConstname3() {
        return constname3;
    }

    public void setConstname3(String constname3) {
        this.constname3 = constname3;
    }

    public String getInchargename() {
        return inchargename;
    }

    public void setInchargename(String inchargename) {
        this.inchargename = inchargename;
    }

    public String getInchargemobno() {
        return inchargemobno;
    }

    public void setInchargemobno(String inchargemobno) {
        this.inchargemobno = inchargemobno;
    }
}
