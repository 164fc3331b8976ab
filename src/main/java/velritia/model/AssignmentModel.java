/*
 * Holds one record read from or written to JSON through Gson, each field bound to the key in its
 * @SerializedName. Every field is a String, so Gson parses nothing here, checks nothing, and
 * leaves a field null when its key is absent.
 */
package velritia.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssignmentModel {

    @SerializedName("mtrrdid")
    @Expose
    private String mtrrdid;

    @SerializedName("loccode")
    @Expose
    private String loccode;

    @SerializedName("grno")
    @Expose
    private String grno;

    @SerializedName("rdno")

    @Expose
    private String rdno;

    /**
     * The value is kept as raw text with no date parsing, so whatever format the JSON carries
     * passes through unchanged and any caller must parse it itself.
     */
    @SerializedName("dateassignment")
    @Expose
    private String dateassignment;

    @SerializedName("status")
    @Expose
    private String status;

    public String getMtrrdid() {
        return mtrrdid;
    }

    public void setMtrrdid(String mtrrdid) {
        this.mtrrdid = mtrrdid;
    }

    public String getLoccode() {
        return loccode;
    }

    public void setLoccode(String loccode) {
        this.loccode = loccode;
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

    public String getDateassignment() {
        return dateassignment;
    }

    public void setDateassignment(String dateassignment) {
        this.dateassignment = dateassignment;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
