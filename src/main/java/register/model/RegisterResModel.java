package register.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson DTO for the server's answer: whether the call was accepted and its message.
 */
public class RegisterResModel {

    @SerializedName("flag")
    @Expose
    private boolean flag;

    @SerializedName("msg")
    @Expose
    private String msg;

    public boolean getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }
}
