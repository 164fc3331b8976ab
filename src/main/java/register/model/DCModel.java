package register.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson DTO for one distribution centre: its name and location code.
 */
public class DCModel {

    @SerializedName("dc")
    @Expose
    private String dc;

    @SerializedName("loccode")
    @Expose
    private String loccode;

    public String getDc() {
        return dc;
    }

    public String getLoccode() {
        return loccode;
    }
}
