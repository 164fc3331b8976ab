/*
 * Plain data holder for one MASTER_MODEL row: sixteen String values plus a Long id, each stored by
 * MasterModelDao in its own column. The DAO builds instances through the all-fields constructor or
 * fills an existing one through the setters, and it writes the generated key back through setId
 * after an insert.
 */
package velritia.db;

public class MasterModel {

    /**
     * The sixteen String fields have package access, so code in velritia.db can read or write them
     * without going through the accessors; only id is private.
     */
    String loccd;

    String consno;

    String grno;

    String ivrs;

    String name;

    String address;

    String sanload;

    String loadunit;

    String contdmd;

    String contdmdunit;

    String mtrno;

    String phase;

    String trfcatg;

    String saralflg;

    String billingtype;

    String rdno;

    /**
     * Stays null until a value is set; the DAO binds a null id as NULL, so SQLite assigns the key
     * on insert, and the DAO then stores that key here.
     */
    private Long id;
    /**
     * Parameter order follows the table's column order, loccd first and id last.
     * MasterModelDao.readEntity relies on this when it passes cursor columns offset + 0 through
     * offset + 16 by position.
     */
    public MasterModel(String loccd, String consno, String grno, String ivrs,
            String name, String address, String sanload, String loadunit,
            String contdmd, String contdmdunit, String mtrno, String phase,
            String trfcatg, String saralflg, String billingtype, String rdno,
            Long id) {
        this.loccd = loccd;
        this.consno = consno;
        this.grno = grno;
        this.ivrs = ivrs;
        this.name = name;
        this.address = address;
        this.sanload = sanload;
        this.loadunit = loadunit;
        this.contdmd = contdmd;
        this.contdmdunit = contdmdunit;
        this.mtrno = mtrno;
        this.phase = phase;
        this.trfcatg = trfcatg;
        this.saralflg = saralflg;
        this.billingtype = billingtype;
        this.rdno = rdno;
        this.id = id;
    }
    /**
     * Leaves every field null; if stored as is, such an object gives a row of NULL columns with a
     * key chosen by SQLite.
     */
    public MasterModel() {
    }
    /**
     * A null result is what the DAO's hasKey treats as having no key.
     */
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getLoccd() {
        return this.loccd;
    }
    public void setLoccd(String loccd) {
        this.loccd = loccd;
    }
    public String getConsno() {
        return this.consno;
    }
    public void setConsno(String consno) {
        this.consno = consno;
    }
    public String getGrno() {
        return this.grno;
    }
    public void setGrno(String grno) {
        this.grno = grno;
    }
    public String getIvrs() {
        return this.ivrs;
    }
    public void setIvrs(String ivrs) {
        this.ivrs = ivrs;
    }
    public String getName() {
        return this.name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getAddress() {
        return this.address;
    }
    public void setAddress(String address) {
        this.address = address;
    }
    public String getSanload() {
        return this.sanload;
    }
    public void setSanload(String sanload) {
        this.sanload = sanload;
    }
    public String getLoadunit() {
        return this.loadunit;
    }
    public void setLoadunit(String loadunit) {
        this.loadunit = loadunit;
    }
    public String getContdmd() {
        return this.contdmd;
    }
    public void setContdmd(String contdmd) {
        this.contdmd = contdmd;
    }
    public String getContdmdunit() {
        return this.contdmdunit;
    }
    public void setContdmdunit(String contdmdunit) {
        this.contdmdunit = contdmdunit;
    }
    public String getMtrno() {
        return this.mtrno;
    }
    public void setMtrno(String mtrno) {
        this.mtrno = mtrno;
    }
    public String getPhase() {
        return this.phase;
    }
    public void setPhase(String phase) {
        this.phase = phase;
    }
    public String getTrfcatg() {
        return this.trfcatg;
    }
    public void setTrfcatg(String trfcatg) {
        this.trfcatg = trfcatg;
    }
    public String getSaralflg() {
        return this.saralflg;
    }
    public void setSaralflg(String saralflg) {
        this.saralflg = saralflg;
    }
    public String getBillingtype() {
        return this.billingtype;
    }
    public void setBillingtype(String billingtype) {
        this.billingtype = billingtype;
    }
    public String getRdno() {
        return this.rdno;
    }
    public void setRdno(String rdno) {
        this.rdno = rdno;
    }

}
