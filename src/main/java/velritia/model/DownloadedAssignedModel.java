/*
 * Carries one downloaded record as Gson reads it from JSON, binding each field to the key in its
 * @SerializedName and exposing it through a plain getter and setter with no checks or conversions.
 * The declared type decides what a missing or odd value becomes: String and boxed Integer or
 * Double fields stay null when the key is absent, while the primitive float and long fields keep
 * 0. Gson fills fields by reflection, so their order in the class, including the late loccddesc
 * declaration, has no effect on parsing.
 */
package velritia.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DownloadedAssignedModel {

    @SerializedName("loccd")
    @Expose
    private String loccd;

    @SerializedName("consno")
    @Expose
    private String consno;

    @SerializedName("consname")
    @Expose
    private String consname;

    @SerializedName("billmon")
    @Expose
    private String billmon;

    @SerializedName("hno")
    @Expose
    private String hno;

    @SerializedName("moh")
    @Expose
    private String moh;

    @SerializedName("add1")
    @Expose
    private String add1;

    @SerializedName("aad2")
    @Expose
    private String aad2;

    @SerializedName("city")
    @Expose
    private String city;

    /**
     * grno and rdno use the same keys and the same String type as the fields of those names in
     * AssignmentModel, so values from the two models need no conversion to be matched against each
     * other.
     */
    @SerializedName("grno")
    @Expose
    private String grno;

    @SerializedName("rdno")
    @Expose
    private String rdno;

    @SerializedName("fdrid")
    @Expose
    private String fdrid;

    @SerializedName("fdrshrtdesc")
    @Expose
    private String fdrshrtdesc;

    @SerializedName("poleid")
    @Expose
    private String poleid;

    @SerializedName("poledesc")
    @Expose
    private String poledesc;

    /**
     * As a primitive float, this field reads as 0.0 whether the key is missing, sent as JSON null,
     * or sent as 0. Gson skips null for primitive fields and leaves the default in place, so
     * callers cannot tell these cases apart.
     */
    @SerializedName("load")
    @Expose
    private float load;

    /**
     * A boxed Integer stays null when its key is missing or null. Any caller that unboxes it into
     * an int, including comparing it with == against an int literal, gets a NullPointerException
     * on that record.
     */
    @SerializedName("loadunitcd")
    @Expose
    private Integer loadunitcd;

    /**
     * Gson's integer reading accepts a whole JSON number or a numeric string such as "3". A
     * fractional value such as 3.5, or one outside the int range, fails with a JsonSyntaxException
     * and aborts parsing of the whole record, so these Integer fields need whole numbers.
     */
    @SerializedName("trfcatg")
    @Expose
    private Integer trfcatg;

    @SerializedName("dutycd")
    @Expose
    private Integer dutycd;

    @SerializedName("conntypcd")
    @Expose
    private Integer conntypcd;

    @SerializedName("cesscd")
    @Expose
    private Integer cesscd;

    @SerializedName("revcatgcd")
    @Expose
    private Integer revcatgcd;

    /**
     * Some flags here are Strings while others, such as othchgcapflag, are Integer. Check each
     * field's type before comparing: a String flag compares with equals against text, an Integer
     * flag against a number.
     */
    @SerializedName("urbanflg")
    @Expose
    private String urbanflg;

    @SerializedName("phasecd")
    @Expose
    private Integer phasecd;

    @SerializedName("consstacd")
    @Expose
    private Integer consstacd;

    @SerializedName("mtrrntcd")
    @Expose
    private Integer mtrrntcd;

    @SerializedName("emprbteflg")
    @Expose
    private String emprbteflg;

    @SerializedName("emprbtescd")
    @Expose
    private Integer emprbtescd;

    @SerializedName("xraymacno")
    @Expose
    private Integer xraymacno;

    @SerializedName("conslnkflg")
    @Expose
    private String conslnkflg;

    /**
     * A float keeps about seven significant digits, so a large amount is rounded as it is read.
     * For example, 12345678.9 becomes 12345679.0, because floats between 2^23 and 2^24 are spaced
     * exactly 1 apart.
     */
    @SerializedName("totsdheld")
    @Expose
    private float totsdheld;

    @SerializedName("yrlyavgamt")
    @Expose
    private Integer yrlyavgamt;

    @SerializedName("prevsvgunit")
    @Expose
    private Integer prevsvgunit;

    @SerializedName("loadshedhrs")
    @Expose
    private String loadshedhrs;

    @SerializedName("othchgcapflag")
    @Expose
    private Integer othchgcapflag;

    @SerializedName("othchgweldflag")
    @Expose
    private Integer othchgweldflag;

    @SerializedName("othchgpwrsvgflag")
    @Expose
    private Integer othchgpwrsvgflag;

    @SerializedName("contrdem")
    @Expose
    private Integer contrdem;

    @SerializedName("contrdemunit")
    @Expose
    private Integer contrdemunit;

    /**
     * This month value and the date fields below are stored as raw Strings. Gson parses no dates,
     * so any format, an empty string or null from the JSON passes through unchanged for the caller
     * to interpret.
     */
    @SerializedName("lastactbillmon")
    @Expose
    private String lastactbillmon;


    @SerializedName("billissuedate")
    @Expose
    private String billissuedate;

    @SerializedName("lastmonbillissuedate")
    @Expose
    private String lastmonbillissuedate;

    @SerializedName("lastmonbillnet")
    @Expose
    private Integer lastmonbillnet;

    @SerializedName("advintstrate")
    @Expose
    private Integer advintstrate;

    @SerializedName("firstcashduedate")
    @Expose
    private String firstcashduedate;

    @SerializedName("firstchqduedate")
    @Expose
    private String firstchqduedate;

    /**
     * Unlike the Integer fields, this is a primitive long. It holds values past the int range,
     * such as 3000000000, which an Integer field would reject with a parse error, and it reads as
     * 0 rather than null when the key is absent.
     */
    @SerializedName("mainconslnkno")
    @Expose
    private long mainconslnkno;

    @SerializedName("mtrstatcd")
    @Expose
    private Integer mtrstatcd;

    @SerializedName("rdgtypcd")
    @Expose
    private Integer rdgtypcd;

    @SerializedName("mf")
    @Expose
    private Integer mf;

    /**
     * prevrdg and oldmtrconsmp are floats, so arithmetic on them stays in float precision unless
     * widened. Values such as 0.1 have no exact binary form, so equality checks on computed
     * results can fail where a tolerance comparison would not.
     */
    @SerializedName("prevrdg")
    @Expose
    private float prevrdg;

    @SerializedName("prevrdgtod")
    @Expose
    private Integer prevrdgtod;

    @SerializedName("oldmtrconsmp")
    @Expose
    private float oldmtrconsmp;

    @SerializedName("oldmtrconsmptod")
    @Expose
    private Integer oldmtrconsmptod;

    @SerializedName("mtrdefectflg")
    @Expose
    private String mtrdefectflg;

    @SerializedName("accmtrunits")
    @Expose
    private Integer accmtrunits;

    @SerializedName("accminunits")
    @Expose
    private Integer accminunits;

    @SerializedName("instlno")
    @Expose
    private Integer instlno;

    @SerializedName("instlamt")
    @Expose
    private Integer instlamt;

    @SerializedName("addlbillamt")
    @Expose
    private float addlbillamt;

    @SerializedName("lastbillflg")
    @Expose
    private Integer lastbillflg;

    @SerializedName("lastmonthav")
    @Expose
    private Integer lastmonthav;

    @SerializedName("lockcradj")
    @Expose
    private Integer lockcradj;

    @SerializedName("instlbalamt")
    @Expose
    private Integer instlbalamt;

    @SerializedName("minchrgamt")
    @Expose
    private Integer minchrgamt;

    @SerializedName("minchrgappflg")
    @Expose
    private String minchrgappflg;

    @SerializedName("mtrno")
    @Expose
    private String mtrno;

    /**
     * A JSON null leaves 0.0 in this float but null in the neighbouring Integer sdarrear, so a
     * null check written for sdarrear does not carry over to prevarr.
     */
    @SerializedName("prevarr")
    @Expose
    private float prevarr;

    @SerializedName("sdarrear")
    @Expose
    private Integer sdarrear;

    @SerializedName("sdbilled")
    @Expose
    private Integer sdbilled;

    @SerializedName("surchargearrears")
    @Expose
    private float surchargearrears;

    @SerializedName("surchrgdue")
    @Expose
    private Integer surchrgdue;

    @SerializedName("sdintstdays")
    @Expose
    private Integer sdintstdays;

    /**
     * This is the only Double field. It keeps about 15 to 17 significant digits and, unlike the
     * float fields, stays null when the key is absent; adding it to a float widens that float to
     * double.
     */
    @SerializedName("sdinsttamt")
    @Expose
    private Double sdinsttamt;

    @SerializedName("mtrrent")
    @Expose
    private Integer mtrrent;

    @SerializedName("minchrgmmcd")
    @Expose
    private Integer minchrgmmcd;

    @SerializedName("indenergybal")
    @Expose
    private Integer indenergybal;

    @SerializedName("inddutybal")
    @Expose
    private Integer inddutybal;

    @SerializedName("seasflg")
    @Expose
    private String seasflg;

    /**
     * xmerrent is a String while mtrrent is an Integer, so combining them needs the String parsed
     * first. Integer.parseInt throws NumberFormatException on an empty string and on null.
     */
    @SerializedName("xmerrent")
    @Expose
    private String xmerrent;

    @SerializedName("alreadydwnloadflg")
    @Expose
    private String alreadydwnloadflg;

    @SerializedName("substndesc")
    @Expose
    private String substndesc;

    /**
     * The key enauditno1104 is matched literally, digits included. A JSON key that differs in any
     * character or in letter case leaves this field null without any error.
     */
    @SerializedName("enauditno1104")
    @Expose
    private String enauditno1104;

    /**
     * Getters return the stored value directly and setters overwrite it without validation. A
     * caller can set null into any String or boxed field, and a default Gson then leaves that key
     * out when serializing, because null values are skipped unless serializeNulls is enabled.
     */
    public String getLoccd() {
        return loccd;
    }

    public void setLoccd(String loccd) {
        this.loccd = loccd;
    }

    public String getConsno() {
        return consno;
    }

    public void setConsno(String consno) {
        this.consno = consno;
    }

    public String getBillmon() {
        return billmon;
    }

    public void setBillmon(String billmon) {
        this.billmon = billmon;
    }

    /**
     * This accessor pair refers to loccddesc, declared just below. Java resolves fields anywhere
     * in the class body, so moving these members around needs no other change.
     */
    public String getLoccddesc() {
        return loccddesc;
    }

    public void setLoccddesc(String loccddesc) {
        this.loccddesc = loccddesc;
    }

    /**
     * Until Gson fills this from the loccddesc key or setLoccddesc is called, getLoccddesc returns
     * null, since nothing else in the class assigns it.
     */
    @SerializedName("loccddesc")
    @Expose
    private String loccddesc;

    public String getConsname() {
        return consname;
    }

    public void setConsname(String consname) {
        this.consname = consname;
    }

    public String getHno() {
        return hno;
    }

    public void setHno(String hno) {
        this.hno = hno;
    }

    public String getMoh() {
        return moh;
    }

    public void setMoh(String moh) {
        this.moh = moh;
    }

    public String getAdd1() {
        return add1;
    }

    public void setAdd1(String add1) {
        this.add1 = add1;
    }

    public String getAad2() {
        return aad2;
    }

    public void setAad2(String aad2) {
        this.aad2 = aad2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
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

    public String getFdrid() {
        return fdrid;
    }

    public void setFdrid(String fdrid) {
        this.fdrid = fdrid;
    }

    public String getFdrshrtdesc() {
        return fdrshrtdesc;
    }

    public void setFdrshrtdesc(String fdrshrtdesc) {
        this.fdrshrtdesc = fdrshrtdesc;
    }

    public String getPoleid() {
        return poleid;
    }

    public void setPoleid(String poleid) {
        this.poleid = poleid;
    }

    public String getPoledesc() {
        return poledesc;
    }

    public void setPoledesc(String poledesc) {
        this.poledesc = poledesc;
    }

    public float getLoad() {
        return load;
    }

    public void setLoad(float load) {
        this.load = load;
    }

    public Integer getLoadunitcd() {
        return loadunitcd;
    }

    public void setLoadunitcd(Integer loadunitcd) {
        this.loadunitcd = loadunitcd;
    }

    public Integer getTrfcatg() {
        return trfcatg;
    }

    public void setTrfcatg(Integer trfcatg) {
        this.trfcatg = trfcatg;
    }

    public Integer getDutycd() {
        return dutycd;
    }

    public void setDutycd(Integer dutycd) {
        this.dutycd = dutycd;
    }

    public Integer getConntypcd() {
        return conntypcd;
    }

    public void setConntypcd(Integer conntypcd) {
        this.conntypcd = conntypcd;
    }

    public Integer getCesscd() {
        return cesscd;
    }

    public void setCesscd(Integer cesscd) {
        this.cesscd = cesscd;
    }

    public Integer getRevcatgcd() {
        return revcatgcd;
    }

    public void setRevcatgcd(Integer revcatgcd) {
        this.revcatgcd = revcatgcd;
    }

    public String getUrbanflg() {
        return urbanflg;
    }

    public void setUrbanflg(String urbanflg) {
        this.urbanflg = urbanflg;
    }

    public Integer getPhasecd() {
        return phasecd;
    }

    public void setPhasecd(Integer phasecd) {
        this.phasecd = phasecd;
    }

    public Integer getConsstacd() {
        return consstacd;
    }

    public void setConsstacd(Integer consstacd) {
        this.consstacd = consstacd;
    }

    public Integer getMtrrntcd() {
        return mtrrntcd;
    }

    public void setMtrrntcd(Integer mtrrntcd) {
        this.mtrrntcd = mtrrntcd;
    }

    public String getEmprbteflg() {
        return emprbteflg;
    }

    public void setEmprbteflg(String emprbteflg) {
        this.emprbteflg = emprbteflg;
    }

    public Integer getEmprbtescd() {
        return emprbtescd;
    }

    public void setEmprbtescd(Integer emprbtescd) {
        this.emprbtescd = emprbtescd;
    }

    public Integer getXraymacno() {
        return xraymacno;
    }

    public void setXraymacno(Integer xraymacno) {
        this.xraymacno = xraymacno;
    }

    public String getConslnkflg() {
        return conslnkflg;
    }

    public void setConslnkflg(String conslnkflg) {
        this.conslnkflg = conslnkflg;
    }

    public float getTotsdheld() {
        return totsdheld;
    }

    public void setTotsdheld(float totsdheld) {
        this.totsdheld = totsdheld;
    }

    public Integer getYrlyavgamt() {
        return yrlyavgamt;
    }

    public void setYrlyavgamt(Integer yrlyavgamt) {
        this.yrlyavgamt = yrlyavgamt;
    }

    public Integer getPrevsvgunit() {
        return prevsvgunit;
    }

    public void setPrevsvgunit(Integer prevsvgunit) {
        this.prevsvgunit = prevsvgunit;
    }

    public String getLoadshedhrs() {
        return loadshedhrs;
    }

    public void setLoadshedhrs(String loadshedhrs) {
        this.loadshedhrs = loadshedhrs;
    }

    public Integer getOthchgcapflag() {
        return othchgcapflag;
    }

    public void setOthchgcapflag(Integer othchgcapflag) {
        this.othchgcapflag = othchgcapflag;
    }

    public Integer getOthchgweldflag() {
        return othchgweldflag;
    }

    public void setOthchgweldflag(Integer othchgweldflag) {
        this.othchgweldflag = othchgweldflag;
    }

    public Integer getOthchgpwrsvgflag() {
        return othchgpwrsvgflag;
    }

    public void setOthchgpwrsvgflag(Integer othchgpwrsvgflag) {
        this.othchgpwrsvgflag = othchgpwrsvgflag;
    }

    public Integer getContrdem() {
        return contrdem;
    }

    public void setContrdem(Integer contrdem) {
        this.contrdem = contrdem;
    }

    public Integer getContrdemunit() {
        return contrdemunit;
    }

    public void setContrdemunit(Integer contrdemunit) {
        this.contrdemunit = contrdemunit;
    }

    public String getLastactbillmon() {
        return lastactbillmon;
    }

    public void setLastactbillmon(String lastactbillmon) {
        this.lastactbillmon = lastactbillmon;
    }

    public String getBillissuedate() {
        return billissuedate;
    }

    public void setBillissuedate(String billissuedate) {
        this.billissuedate = billissuedate;
    }

    public String getLastmonbillissuedate() {
        return lastmonbillissuedate;
    }

    public void setLastmonbillissuedate(String lastmonbillissuedate) {
        this.lastmonbillissuedate = lastmonbillissuedate;
    }

    public Integer getLastmonbillnet() {
        return lastmonbillnet;
    }

    public void setLastmonbillnet(Integer lastmonbillnet) {
        this.lastmonbillnet = lastmonbillnet;
    }

    public Integer getAdvintstrate() {
        return advintstrate;
    }

    public void setAdvintstrate(Integer advintstrate) {
        this.advintstrate = advintstrate;
    }

    public String getFirstcashduedate() {
        return firstcashduedate;
    }

    public void setFirstcashduedate(String firstcashduedate) {
        this.firstcashduedate = firstcashduedate;
    }

    public String getFirstchqduedate() {
        return firstchqduedate;
    }

    public void setFirstchqduedate(String firstchqduedate) {
        this.firstchqduedate = firstchqduedate;
    }

    /**
     * Narrowing this long to int with a cast keeps only the low 32 bits, so 3000000000 becomes
     * -1294967296. Callers should keep it as long.
     */
    public long getMainconslnkno() {
        return mainconslnkno;
    }

    public void setMainconslnkno(long mainconslnkno) {
        this.mainconslnkno = mainconslnkno;
    }

    public Integer getMtrstatcd() {
        return mtrstatcd;
    }

    public void setMtrstatcd(Integer mtrstatcd) {
        this.mtrstatcd = mtrstatcd;
    }

    public Integer getRdgtypcd() {
        return rdgtypcd;
    }

    public void setRdgtypcd(Integer rdgtypcd) {
        this.rdgtypcd = rdgtypcd;
    }

    public Integer getMf() {
        return mf;
    }

    public void setMf(Integer mf) {
        this.mf = mf;
    }

    public float getPrevrdg() {
        return prevrdg;
    }

    public void setPrevrdg(float prevrdg) {
        this.prevrdg = prevrdg;
    }

    public Integer getPrevrdgtod() {
        return prevrdgtod;
    }

    public void setPrevrdgtod(Integer prevrdgtod) {
        this.prevrdgtod = prevrdgtod;
    }

    public float getOldmtrconsmp() {
        return oldmtrconsmp;
    }

    public void setOldmtrconsmp(float oldmtrconsmp) {
        this.oldmtrconsmp = oldmtrconsmp;
    }

    public Integer getOldmtrconsmptod() {
        return oldmtrconsmptod;
    }

    public void setOldmtrconsmptod(Integer oldmtrconsmptod) {
        this.oldmtrconsmptod = oldmtrconsmptod;
    }

    public String getMtrdefectflg() {
        return mtrdefectflg;
    }

    public void setMtrdefectflg(String mtrdefectflg) {
        this.mtrdefectflg = mtrdefectflg;
    }

    public Integer getAccmtrunits() {
        return accmtrunits;
    }

    public void setAccmtrunits(Integer accmtrunits) {
        this.accmtrunits = accmtrunits;
    }

    public Integer getAccminunits() {
        return accminunits;
    }

    public void setAccminunits(Integer accminunits) {
        this.accminunits = accminunits;
    }

    public Integer getInstlno() {
        return instlno;
    }

    public void setInstlno(Integer instlno) {
        this.instlno = instlno;
    }

    public Integer getInstlamt() {
        return instlamt;
    }

    public void setInstlamt(Integer instlamt) {
        this.instlamt = instlamt;
    }

    public float getAddlbillamt() {
        return addlbillamt;
    }

    public void setAddlbillamt(float addlbillamt) {
        this.addlbillamt = addlbillamt;
    }

    public Integer getLastbillflg() {
        return lastbillflg;
    }

    public void setLastbillflg(Integer lastbillflg) {
        this.lastbillflg = lastbillflg;
    }

    public Integer getLastmonthav() {
        return lastmonthav;
    }

    public void setLastmonthav(Integer lastmonthav) {
        this.lastmonthav = lastmonthav;
    }

    public Integer getLockcradj() {
        return lockcradj;
    }

    public void setLockcradj(Integer lockcradj) {
        this.lockcradj = lockcradj;
    }

    public Integer getInstlbalamt() {
        return instlbalamt;
    }

    public void setInstlbalamt(Integer instlbalamt) {
        this.instlbalamt = instlbalamt;
    }

    public Integer getMinchrgamt() {
        return minchrgamt;
    }

    public void setMinchrgamt(Integer minchrgamt) {
        this.minchrgamt = minchrgamt;
    }

    public String getMinchrgappflg() {
        return minchrgappflg;
    }

    public void setMinchrgappflg(String minchrgappflg) {
        this.minchrgappflg = minchrgappflg;
    }

    public String getMtrno() {
        return mtrno;
    }

    public void setMtrno(String mtrno) {
        this.mtrno = mtrno;
    }

    public float getPrevarr() {
        return prevarr;
    }

    public void setPrevarr(float prevarr) {
        this.prevarr = prevarr;
    }

    public Integer getSdarrear() {
        return sdarrear;
    }

    public void setSdarrear(Integer sdarrear) {
        this.sdarrear = sdarrear;
    }

    public Integer getSdbilled() {
        return sdbilled;
    }

    public void setSdbilled(Integer sdbilled) {
        this.sdbilled = sdbilled;
    }

    /**
     * Float and Integer amounts sit side by side, and mixing them in arithmetic promotes the int
     * to float. An Integer above 2^24, such as 16777217, then loses its last unit and becomes
     * 16777216.
     */
    public float getSurchargearrears() {
        return surchargearrears;
    }

    public void setSurchargearrears(float surchargearrears) {
        this.surchargearrears = surchargearrears;
    }

    public Integer getSurchrgdue() {
        return surchrgdue;
    }

    public void setSurchrgdue(Integer surchrgdue) {
        this.surchrgdue = surchrgdue;
    }

    public Integer getSdintstdays() {
        return sdintstdays;
    }

    public void setSdintstdays(Integer sdintstdays) {
        this.sdintstdays = sdintstdays;
    }

    /**
     * Returns the boxed Double, so double d = getSdinsttamt() throws NullPointerException for any
     * record whose JSON lacked the key.
     */
    public Double getSdinsttamt() {
        return sdinsttamt;
    }

    public void setSdinsttamt(Double sdinsttamt) {
        this.sdinsttamt = sdinsttamt;
    }

    public Integer getMtrrent() {
        return mtrrent;
    }

    public void setMtrrent(Integer mtrrent) {
        this.mtrrent = mtrrent;
    }

    public Integer getMinchrgmmcd() {
        return minchrgmmcd;
    }

    public void setMinchrgmmcd(Integer minchrgmmcd) {
        this.minchrgmmcd = minchrgmmcd;
    }

    public Integer getIndenergybal() {
        return indenergybal;
    }

    public void setIndenergybal(Integer indenergybal) {
        this.indenergybal = indenergybal;
    }

    public Integer getInddutybal() {
        return inddutybal;
    }

    public void setInddutybal(Integer inddutybal) {
        this.inddutybal = inddutybal;
    }

    public String getSeasflg() {
        return seasflg;
    }

    public void setSeasflg(String seasflg) {
        this.seasflg = seasflg;
    }

    public String getXmerrent() {
        return xmerrent;
    }

    public void setXmerrent(String xmerrent) {
        this.xmerrent = xmerrent;
    }

    public String getAlreadydwnloadflg() {
        return alreadydwnloadflg;
    }

    public void setAlreadydwnloadflg(String alreadydwnloadflg) {
        this.alreadydwnloadflg = alreadydwnloadflg;
    }

    public String getSubstndesc() {
        return substndesc;
    }

    public void setSubstndesc(String substndesc) {
        this.substndesc = substndesc;
    }

    public String getEnauditno1104() {
        return enauditno1104;
    }

    public void setEnauditno1104(String enauditno1104) {
        this.enauditno1104 = enauditno1104;
    }
}
