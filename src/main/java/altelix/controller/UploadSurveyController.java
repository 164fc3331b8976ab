/*
 * Sends one consumer's feeder and transformer survey to the upload server as a Retrofit call, then
 * passes the decoded reply to the details screen. uploadData shows a progress dialog and queues
 * surveyNew with this object as the callback. onResponse or onFailure then closes the dialog and
 * reports either success or failure.
 */
package altelix.controller;

import retrofit.APIService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import altelix.model.GeneralResponse;
import altelix.view.IVRSDetailsPage2Activity;

public class UploadSurveyController  implements Callback<GeneralResponse>{

    private IVRSDetailsPage2Activity mContext = null;
    private String baseURL = "https://upload-server.example:9090";
    public UploadSurveyController(IVRSDetailsPage2Activity context){
        mContext = context;
    }

    public void uploadData(String consNo
            , final String consName
            , String grNo
            , String rdNo
            , String locCode
            , String feederCode
            , String feederName
            , String feederCategory
            , String dtrCode
            , String dtrLocId
            , String dtrName
            , String userId
            , String userName
            , String lat
            , String lng
            , String newDtrCode)
    {
        mContext.showProgressDialogue("Uploading Survey");
        // Unlike the photo upload, this uses OkHttp's default timeouts and registers only a Gson
        // converter.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseURL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        APIService service = retrofit.create(APIService.class);
        // The sixteen strings are passed by position, so their order here must match the parameter
        // order of APIService.surveyNew.
        final Call<GeneralResponse> userCall = service.surveyNew(consNo, consName, grNo, rdNo, locCode, feederCode, feederName, feederCategory, dtrCode, dtrLocId, dtrName, userId, userName, lat, lng, newDtrCode);
        userCall.enqueue(this);
    }

    @Override
    public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
        mContext.hideProgressDialog();
        GeneralResponse response1 = response.body();
        // A missing body, which includes any non-2xx reply, is treated like a network failure; any
        // decoded body goes to uploadSurveySuccess without its contents being checked here.
        if (response1 == null) {
            mContext.processFailed();
            return;
        }
        mContext.uploadSurveySuccess(response1);
    }

    /**
     * Network and conversion errors end the same way as a null body.
     */
    @Override
    public void onFailure(Call<GeneralResponse> call, Throwable t) {
        System.out.println("Just want to know the failure "+" ");
        mContext.hideProgressDialog();
        mContext.processFailed();
    }
}
