/*
 * Declares the back end's calls as paths relative to the base URL of whichever Retrofit instance
 * creates it; each method returns a Call that the caller must enqueue or execute. GET calls send
 * their arguments as query parameters, the two form POSTs as fields and the two multipart POSTs as
 * parts. Each answer is converted into the declared model by the Retrofit converter, Gson in
 * DownloadFeederDTRController. Arguments of the same type can be swapped without a compile error,
 * so callers must keep the declared order.
 */
package retrofit;

import com.rensavel.newsurvey.download_feeder.model.DTRMaster;
import com.rensavel.newsurvey.download_feeder.model.FeederMaster;

import java.util.ArrayList;

import login.model.LoginModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import register.model.DCModel;
import register.model.RegisterResModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import velritia.db.MasterModel;
import velritia.model.AssignmentModel;

import altelix.model.GeneralResponse;
import altelix.model.MeterUploadResponse;

/**
 * The back end's calls, one method for each call the controllers make, in their parameter order.
 */
public interface APIService {

    /**
     * The username and password travel as form fields in the POST body rather than in the URL; the
     * flag in LoginModel reports whether they were accepted.
     */
    @FormUrlEncoded
    @POST("login")
    Call<LoginModel> login(@Field("username") String userName, @Field("password") String password);

    /**
     * getDivisionName takes a circle and getDCName takes a circle and a division, the kinds of
     * value these name lists return.
     */
    @GET("circles")
    Call<ArrayList<String>> getCircleName(@Query("region") String region);

    @GET("divisions")
    Call<ArrayList<String>> getDivisionName(@Query("circle") String circle);

    @GET("dcs")
    Call<ArrayList<DCModel>> getDCName(@Query("circle") String circle, @Query("division") String division);

    @Multipart
    @POST("register")
    Call<RegisterResModel> registerUpload(@Part MultipartBody.Part readerImage,
                                          @Part("name") RequestBody name,
                                          @Part("mobile") RequestBody mobile,
                                          @Part("address") RequestBody address,
                                          @Part("loccode") RequestBody locCode,
                                          @Part("imei") RequestBody imei,
                                          @Part("dcname") RequestBody dcName,
                                          @Part("password") RequestBody password);

    @GET("assignments")
    Call<ArrayList<AssignmentModel>> getAssignment(@Query("userid") String userId, @Query("loccode") String locCode);

    /**
     * The four values become query parameters, and Retrofit leaves out any parameter whose
     * argument is null.
     */
    @GET("consumers")
    Call<ArrayList<MasterModel>> downloadAssignedData(@Query("mtrrdid") String mtrRdId, @Query("grno") String grNo,
                                                      @Query("rdno") String rdNo, @Query("loccode") String locCode);

    /**
     * Sixteen form fields, all of them Strings, so only the argument order ensures each value
     * reaches its named field; Retrofit omits a field whose argument is null.
     */
    @FormUrlEncoded
    @POST("survey")
    Call<GeneralResponse> surveyNew(@Field("consno") String consNo,
                                    @Field("consname") String consName,
                                    @Field("grno") String grNo,
                                    @Field("rdno") String rdNo,
                                    @Field("loccode") String locCode,
                                    @Field("feedercode") String feederCode,
                                    @Field("feedername") String feederName,
                                    @Field("feedercategory") String feederCategory,
                                    @Field("dtrcode") String dtrCode,
                                    @Field("dtrlocid") String dtrLocId,
                                    @Field("dtrname") String dtrName,
                                    @Field("userid") String userId,
                                    @Field("username") String userName,
                                    @Field("lat") String lat,
                                    @Field("lng") String lng,
                                    @Field("newdtrcode") String newDtrCode);

    /**
     * Two image parts, then seventeen text parts in the same order as the first seventeen fields
     * of UploadedRecordsModel, with tamperstatus in meterdeftype's position and reading in
     * currentreading's.
     */
    @Multipart
    @POST("reading")
    Call<MeterUploadResponse> uploadReading(@Part MultipartBody.Part readerImage1,
                                            @Part MultipartBody.Part readerImage2,
                                            @Part("consid") RequestBody consId,
                                            @Part("name") RequestBody name,
                                            @Part("address") RequestBody address,
                                            @Part("billingtype") RequestBody billingType,
                                            @Part("datesurvey") RequestBody dateSurvey,
                                            @Part("readername") RequestBody readerName,
                                            @Part("readerid") RequestBody readerId,
                                            @Part("lat") RequestBody lat,
                                            @Part("lng") RequestBody lng,
                                            @Part("metercond") RequestBody meterCond,
                                            @Part("tamperstatus") RequestBody tamperStatus,
                                            @Part("meterstage2") RequestBody meterStage2,
                                            @Part("grno") RequestBody grNo,
                                            @Part("rdno") RequestBody rdNo,
                                            @Part("loccode") RequestBody locCode,
                                            @Part("readerremark") RequestBody readerRemark,
                                            @Part("reading") RequestBody reading);

    /**
     * DownloadFeederDTRController calls this first and getDTRMaster second, both with the same
     * location code.
     */
    @GET("feeders")
    Call<ArrayList<FeederMaster>> getFeederMaster(@Query("loccode") String locCode);

    @GET("dtrs")
    Call<ArrayList<DTRMaster>> getDTRMaster(@Query("loccode") String locCode);
}
