/*
 * Sends a consumer's feeder and transformer survey to the server as a single form call and reports
 * the result to the sync screen. uploadData shows a progress dialog and queues the request with
 * this object as callback. onResponse or onFailure then hides the dialog and calls either the
 * activity's success handler or processFailed.
 */
package sync_data.controller;

import retrofit.APIService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import sync_data.view.SyncDataActivity;

import altelix.model.GeneralResponse;

public class UploadSurveyController implements Callback<GeneralResponse> {

    private SyncDataActivity mContext = null;
    private String baseURL = "https://meter-upload.example:9090";

    public UploadSurveyController(SyncDataActivity mContext){
        this.mContext = mContext;
    }

    /**
     * All sixteen values are passed unchanged, in this order, to surveyNew.
     */
    public void uploadData(String consNo, String consName , String grNo,
                           String rdNo,
                           String locCode,
                           String feederCode,
                           String feederName,
                           String feederCategory,
                           String dtrCode,
                           String dtrLocId,
                           String dtrName,
                           String userId,
                           String userName,
                           String lat,
                           String lng,
                           String newDtrCode
                           ) {

        mContext.showProgressDialogue("Uploading Survey");
        //dynamic retrofit with url initialized
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseURL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // No client is supplied, so Retrofit builds an OkHttp client with that library's default
        // timeouts.
        APIService uploadAPIs = retrofit.create(APIService.class);
        // finally, execute the request
        Call<GeneralResponse> call = uploadAPIs.surveyNew(consNo,consName,grNo,rdNo,locCode,feederCode,feederName,feederCategory,dtrCode,dtrLocId,dtrName,userId,userName,lat,lng,newDtrCode);
        call.enqueue(this);

    }

    @Override
    public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
        //if server responded
        mContext.hideProgressDialog();
        // The body is read before the status check; for a non-2xx response it is null and goes
        // unused.
        GeneralResponse generalResponse =  response.body();
        if (response.isSuccessful()) {
            mContext.readingUploadSuccessSingle(generalResponse);
        } else {
            mContext.processFailed();
        }
    }

    @Override
    public void onFailure(Call<GeneralResponse> call, Throwable t) {
        System.out.println("Just want to know the failure  ");
        mContext.hideProgressDialog();
        // Transport and conversion errors lead to the same processFailed call as a failed HTTP
        // status.
        mContext.processFailed();
    }


}
