package login.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import altelix.model.GeneralResponse;

/**
 * Gson DTO for the login answer. On success it carries the reader's id, type, office and
 * location key.
 */
public class LoginModel extends GeneralResponse {

    @SerializedName("userid")
    @Expose
    private String userid;

    @SerializedName("userType")
    @Expose
    private String userType;

    @SerializedName("officeName")
    @Expose
    private String officeName;

    @SerializedName("userKey")
    @Expose
    private String userKey;

    public String getUserid() {
        return userid;
    }

    public String getUserType() {
        return userType;
    }

    public String getOfficeName() {
        return officeName;
    }

    public String getUserKey() {
        return userKey;
    }
}
