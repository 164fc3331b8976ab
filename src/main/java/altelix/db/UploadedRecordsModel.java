/*
 * Carries one reading record between the database layer and the rest of the app as 36 plain
 * values. A caller fills it in one of two ways: in one step through the full constructor, or
 * through the no-argument constructor followed by setters. Each getter then returns the reference
 * last stored, with no parsing, checks or defaults, so null passes straight through. No field
 * depends on another, so setting one never changes the rest.
 */
package altelix.db;

/**
 * One stored meter reading, a row of the UPLOADED_RECORDS_MODEL table. Every column is held as a
 * String; the Long id comes last, as in UploadedRecordsModelDao.
 */
public class UploadedRecordsModel {

    /**
     * No access modifier: these 35 Strings are package-private, so other altelix.db code can read
     * or write them directly without going through the getters and setters; only id is private.
     */
    String cons_id;
    String name;
    String address;
    String billingtype;
    String datesurvey;
    String readername;
    String readerid;
    /**
     * Coordinates are kept as text, so no range or number format is enforced; a value such as
     * "22.5" or "abc" is stored exactly as given.
     */
    String lat;
    String lng;
    String metercond;
    String meterdeftype;
    String meterstage2;
    String grno;
    String rdno;
    String loccode;
    String readerremark;
    /**
     * The reading is text too, so comparing two readings as Strings orders "100" before "99"; it
     * must be parsed before any arithmetic or numeric comparison.
     */
    String currentreading;
    String status;
    /**
     * The extra, param and value slots, five of each, are stored and returned with no meaning
     * attached by this class.
     */
    String extra1;
    String extra2;
    String extra3;
    String extra4;
    String extra5;
    String param1;
    String param2;
    String param3;
    String param4;
    String param5;
    String value1;
    String value2;
    String value3;
    String value4;
    String value5;
    String reading_photo1;
    String reading_photo2;
    /**
     * Long rather than long so that a record can exist without an id; it stays null until the
     * constructor or setId supplies one.
     */
    private Long id;

    /**
     * Arguments follow the field order above, with id last. Because 35 arguments share the type
     * String, swapping two of them still compiles and stores each value under the wrong column.
     * The first seventeen follow the order of the text parts of APIService.uploadReading:
     * meterdeftype stands where tamperstatus does, and currentreading where reading does.
     */
    public UploadedRecordsModel(String cons_id, String name, String address, String billingtype, String datesurvey, String readername, String readerid, String lat, String lng, String metercond, String meterdeftype, String meterstage2, String grno, String rdno, String loccode, String readerremark, String currentreading, String status, String extra1, String extra2, String extra3, String extra4, String extra5, String param1, String param2, String param3, String param4, String param5, String value1, String value2, String value3, String value4, String value5, String reading_photo1, String reading_photo2, Long id) {
        this.cons_id = cons_id;
        this.name = name;
        this.address = address;
        this.billingtype = billingtype;
        this.datesurvey = datesurvey;
        this.readername = readername;
        this.readerid = readerid;
        this.lat = lat;
        this.lng = lng;
        this.metercond = metercond;
        this.meterdeftype = meterdeftype;
        this.meterstage2 = meterstage2;
        this.grno = grno;
        this.rdno = rdno;
        this.loccode = loccode;
        this.readerremark = readerremark;
        this.currentreading = currentreading;
        this.status = status;
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.extra3 = extra3;
        this.extra4 = extra4;
        this.extra5 = extra5;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
        this.param4 = param4;
        this.param5 = param5;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
        this.reading_photo1 = reading_photo1;
        this.reading_photo2 = reading_photo2;
        this.id = id;
    }

    /**
     * Leaves every field null, id included, so a caller sets only the columns it needs and the
     * rest read back as null.
     */
    public UploadedRecordsModel() {
    }

    public String getCons_id() {
        return cons_id;
    }

    public void setCons_id(String cons_id) {
        this.cons_id = cons_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBillingtype() {
        return billingtype;
    }

    public void setBillingtype(String billingtype) {
        this.billingtype = billingtype;
    }

    public String getDatesurvey() {
        return datesurvey;
    }

    public void setDatesurvey(String datesurvey) {
        this.datesurvey = datesurvey;
    }

    public String getReadername() {
        return readername;
    }

    public void setReadername(String readername) {
        this.readername = readername;
    }

    public String getReaderid() {
        return readerid;
    }

    public void setReaderid(String readerid) {
        this.readerid = readerid;
    }

    /**
     * Returns the stored text unchanged, so a caller that needs a number must parse it and deal
     * with a null or malformed value itself.
     */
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

    public String getMetercond() {
        return metercond;
    }

    public void setMetercond(String metercond) {
        this.metercond = metercond;
    }

    public String getMeterdeftype() {
        return meterdeftype;
    }

    public void setMeterdeftype(String meterdeftype) {
        this.meterdeftype = meterdeftype;
    }

    public String getMeterstage2() {
        return meterstage2;
    }

    public void setMeterstage2(String meterstage2) {
        this.meterstage2 = meterstage2;
    }

    public String getGrno() {
        return grno;
    }

    public void setGrno(String grno) {
        this.grno = grno;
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

    public String getReaderremark() {
        return readerremark;
    }

    public void setReaderremark(String readerremark) {
        this.readerremark = readerremark;
    }

    public String getCurrentreading() {
        return currentreading;
    }

    public void setCurrentreading(String currentreading) {
        this.currentreading = currentreading;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getExtra1() {
        return extra1;
    }

    public void setExtra1(String extra1) {
        this.extra1 = extra1;
    }

    public String getExtra2() {
        return extra2;
    }

    public void setExtra2(String extra2) {
        this.extra2 = extra2;
    }

    public String getExtra3() {
        return extra3;
    }

    public void setExtra3(String extra3) {
        this.extra3 = extra3;
    }

    public String getExtra4() {
        return extra4;
    }

    public void setExtra4(String extra4) {
        this.extra4 = extra4;
    }

    public String getExtra5() {
        return extra5;
    }

    public void setExtra5(String extra5) {
        this.extra5 = extra5;
    }

    public String getParam1() {
        return param1;
    }

    public void setParam1(String param1) {
        this.param1 = param1;
    }

    public String getParam2() {
        return param2;
    }

    public void setParam2(String param2) {
        this.param2 = param2;
    }

    public String getParam3() {
        return param3;
    }

    public void setParam3(String param3) {
        this.param3 = param3;
    }

    public String getParam4() {
        return param4;
    }

    public void setParam4(String param4) {
        this.param4 = param4;
    }

    public String getParam5() {
        return param5;
    }

    public void setParam5(String param5) {
        this.param5 = param5;
    }

    public String getValue1() {
        return value1;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }

    public String getValue2() {
        return value2;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }

    public String getValue3() {
        return value3;
    }

    public void setValue3(String value3) {
        this.value3 = value3;
    }

    public String getValue4() {
        return value4;
    }

    public void setValue4(String value4) {
        this.value4 = value4;
    }

    public String getValue5() {
        return value5;
    }

    public void setValue5(String value5) {
        this.value5 = value5;
    }

    public String getReading_photo1() {
        return reading_photo1;
    }

    public void setReading_photo1(String reading_photo1) {
        this.reading_photo1 = reading_photo1;
    }

    public String getReading_photo2() {
        return reading_photo2;
    }

    public void setReading_photo2(String reading_photo2) {
        this.reading_photo2 = reading_photo2;
    }

    /**
     * Null for a record that has not yet been given an id.
     */
    public Long getId() {
        return id;
    }

    /**
     * Replaces the id outright; nothing here stops two records from holding the same value.
     */
    public void setId(Long id) {
        this.id = id;
    }
}
