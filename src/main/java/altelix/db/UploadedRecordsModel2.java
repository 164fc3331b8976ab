/*
 * Holds one survey record as plain strings: consumer identity, feeder and transformer codes, the
 * meter reader, coordinates, upload status and time, plus ten flag slots. Values go in either
 * through the full constructor, or through the empty one followed by setters, and they come back
 * out through matching getters. Nothing is validated, converted or computed along the way. The id
 * field is the only boxed Long, so it can be null until it is assigned.
 */
package altelix.db;

/**
 * Holds data only; because equals and hashCode are not overridden, two instances with identical
 * fields still compare unequal and hash differently.
 */
public class UploadedRecordsModel2 {

    /**
     * The only private field. All the others are package-private, so other classes in altelix.db
     * can read and write them directly, bypassing the accessors.
     */
    private Long id;
    //  Consumer details
    String consumerno;
    String consumername;
    String groupno;
    String rdno;
    String loccode;
    //  Feeder Details
    String feedercode;
    String feedername;
    String feederCatg;
    //  Dtr Details
    String dtrcode;
    String dtrlocid;
    String dtrName;
    //  Meter Reader Details
    String meterReaderId;
    String meterReaderName;
    //  Location Details
    String lat;
    /**
     * Coordinates are kept as text, so any format, including a placeholder word, is stored exactly
     * as given.
     */
    String lng;
    //  Survey report
    String status;
    /**
     * Upload date and time are separate free-form strings, and nothing here parses, checks or
     * orders them.
     */
    String date_uploaded;
    String time;
    /**
     * The ten eFlag slots are stored and returned as given and carry no behaviour inside this
     * class.
     */
    String eFlag1;
    String eFlag2;
    String eFlag3;
    String eFlag4;
    String eFlag5;
    String eFlag6;
    String eFlag7;
    String eFlag8;
    String eFlag9;
    String eFlag10;

    /**
     * Assigns all 29 values in parameter order. Every parameter except id is a String, so swapping
     * two arguments still compiles and silently puts values in the wrong fields.
     */
    public UploadedRecordsModel2(Long id, String consumerno, String consumername, String groupno, String rdno, String loccode, String feedercode, String feedername, String feederCatg, String dtrcode, String dtrlocid, String dtrName, String meterReaderId, String meterReaderName, String lat, String lng, String status, String date_uploaded, String time, String eFlag1, String eFlag2, String eFlag3, String eFlag4, String eFlag5, String eFlag6, String eFlag7, String eFlag8, String eFlag9, String eFlag10) {
        this.id = id;
        this.consumerno = consumerno;
        this.consumername = consumername;
        this.groupno = groupno;
        this.rdno = rdno;
        this.loccode = loccode;
        this.feedercode = feedercode;
        this.feedername = feedername;
        this.feederCatg = feederCatg;
        this.dtrcode = dtrcode;
        this.dtrlocid = dtrlocid;
        this.dtrName = dtrName;
        this.meterReaderId = meterReaderId;
        this.meterReaderName = meterReaderName;
        this.lat = lat;
        this.lng = lng;
        this.status = status;
        this.date_uploaded = date_uploaded;
        this.time = time;
        this.eFlag1 = eFlag1;
        this.eFlag2 = eFlag2;
        this.eFlag3 = eFlag3;
        this.eFlag4 = eFlag4;
        this.eFlag5 = eFlag5;
        this.eFlag6 = eFlag6;
        this.eFlag7 = eFlag7;
        this.eFlag8 = eFlag8;
        this.eFlag9 = eFlag9;
        this.eFlag10 = eFlag10;
    }

    /**
     * Leaves every field null, so values must be set before any caller dereferences them.
     */
    public UploadedRecordsModel2() {
    }

    public Long getId() {
        return id;
    }

    /**
     * Replaces the id without any check, and null is accepted.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getConsumerno() {
        return consumerno;
    }

    public void setConsumerno(String consumerno) {
        this.consumerno = consumerno;
    }

    public String getConsumername() {
        return consumername;
    }

    public void setConsumername(String consumername) {
        this.consumername = consumername;
    }

    public String getGroupno() {
        return groupno;
    }

    public void setGroupno(String groupno) {
        this.groupno = groupno;
    }

    public String getRdno() {
        return rdno;
    }

    public void setRdno(String rdno) {
        this.rdno = rdno;
    }

    public String getLoccode() {
        return loccode;
    }

    public void setLoccode(String loccode) {
        this.loccode = loccode;
    }

    public String getFeedercode() {
        return feedercode;
    }

    public void setFeedercode(String feedercode) {
        this.feedercode = feedercode;
    }

    public String getFeedername() {
        return feedername;
    }

    public void setFeedername(String feedername) {
        this.feedername = feedername;
    }

    public String getFeederCatg() {
        return feederCatg;
    }

    public void setFeederCatg(String feederCatg) {
        this.feederCatg = feederCatg;
    }

    public String getDtrcode() {
        return dtrcode;
    }

    public void setDtrcode(String dtrcode) {
        this.dtrcode = dtrcode;
    }

    public String getDtrlocid() {
        return dtrlocid;
    }

    public void setDtrlocid(String dtrlocid) {
        this.dtrlocid = dtrlocid;
    }

    public String getDtrName() {
        return dtrName;
    }

    public void setDtrName(String dtrName) {
        this.dtrName = dtrName;
    }

    public String getMeterReaderId() {
        return meterReaderId;
    }

    public void setMeterReaderId(String meterReaderId) {
        this.meterReaderId = meterReaderId;
    }

    public String getMeterReaderName() {
        return meterReaderName;
    }

    public void setMeterReaderName(String meterReaderName) {
        this.meterReaderName = meterReaderName;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    /**
     * Status is free text here, with no restriction to known values.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDate_uploaded() {
        return date_uploaded;
    }

    public void setDate_uploaded(String date_uploaded) {
        this.date_uploaded = date_uploaded;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * These accessors capitalise the E, so getEFlag1 reads field eFlag1, and tools that derive
     * property names from accessor names will see EFlag1 rather than eFlag1.
     */
    public String getEFlag1() {
        return eFlag1;
    }

    public void setEFlag1(String eFlag1) {
        this.eFlag1 = eFlag1;
    }

    public String getEFlag2() {
        return eFlag2;
    }

    public void setEFlag2(String eFlag2) {
        this.eFlag2 = eFlag2;
    }

    public String getEFlag3() {
        return eFlag3;
    }

    public void setEFlag3(String eFlag3) {
        this.eFlag3 = eFlag3;
    }

    public String getEFlag4() {
        return eFlag4;
    }

    public void setEFlag4(String eFlag4) {
        this.eFlag4 = eFlag4;
    }

    public String getEFlag5() {
        return eFlag5;
    }

    public void setEFlag5(String eFlag5) {
        this.eFlag5 = eFlag5;
    }

    public String getEFlag6() {
        return eFlag6;
    }

    public void setEFlag6(String eFlag6) {
        this.eFlag6 = eFlag6;
    }

    public String getEFlag7() {
        return eFlag7;
    }

    public void setEFlag7(String eFlag7) {
        this.eFlag7 = eFlag7;
    }

    public String getEFlag8() {
        return eFlag8;
    }

    public void setEFlag8(String eFlag8) {
        this.eFlag8 = eFlag8;
    }

    public String getEFlag9() {
        return eFlag9;
    }

    public void setEFlag9(String eFlag9) {
        this.eFlag9 = eFlag9;
    }

    public String getEFlag10() {
        return eFlag10;
    }

    public void setEFlag10(String eFlag10) {
        this.eFlag10 = eFlag10;
    }
}
