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

    public void uploadData(String grno, String readername , String missingAddress,
                           String missingNoOfTimesVisited,
                           String missingSection,
                           String missingNoSection,
                           String missingOffice,
                           String missingTown,
                           String missingStructure,
                           String missingDoorNo,
                           String missingAreaDescription,
                           String missingLandMark,
                           String mSurveyDate,
                           String remark,
                           String readerId,
                           String mKeyNoCode
                           ) {

        mContext.showProgressDialogue("Uploading Survey");
        //dynamic retrofit with url initialized
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseURL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        APIService uploadAPIs = retrofit.create(APIService.class);
        // finally, execute the request
        Call<GeneralResponse> call = uploadAPIs.surveyNew(grno,readername,missingAddress,missingNoOfTimesVisited,missingSection,missingNoSection,missingOffice,missingTown,missingStructure,missingDoorNo,missingAreaDescription,missingLandMark,mSurveyDate,remark,readerId,mKeyNoCode);
        call.enqueue(this);

    }

    @Override
    public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
        //if server responded
        mContext.hideProgressDialog();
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
        mContext.processFailed();
    }


}
