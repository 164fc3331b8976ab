package velritia.controller;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import velritia.db.MasterModel;
import velritia.view.GetAssignmentActivity;

import okhttp3.OkHttpClient;

import retrofit.APIService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Controller to handle Assignment download details
 */
public class DownloadAssignedDataController implements Callback<ArrayList<MasterModel> >{

    private GetAssignmentActivity mContext = null;
    private String baseURL = "https://api-test.example:9090";


    public DownloadAssignedDataController(GetAssignmentActivity context) {
        mContext = context;
    }

    /**
     * Get the Assignment Data
     *
     * @param mtrRdId Meter reader id of the assignment
     * @param grNo    Group number of the assignment
     * @param rdNo    Rd number of the assignment
     * @param locCode Location code of the logged in user
     */
    public void getData(String mtrRdId, String grNo, String rdNo, String locCode) {


        mContext.showProgressDialogue("Downloading Assignment...");
        OkHttpClient okClient = new OkHttpClient();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseURL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okClient.newBuilder().connectTimeout(120, TimeUnit.SECONDS).readTimeout(120, TimeUnit.SECONDS).writeTimeout(120, TimeUnit.SECONDS).build())
                .build();

        APIService apiService = retrofit.create(APIService.class);

        Call call = apiService.downloadAssignedData(mtrRdId, grNo, rdNo, locCode);
        call.enqueue(this);
    }

    @Override
    public void onResponse(Call<ArrayList<MasterModel>> call, Response<ArrayList<MasterModel>> response) {
        //parse response
        mContext.hideProgressDialogue();
        // An error status carries no list, so it takes the failure path.
        if (!response.isSuccessful()) {
            mContext.processFailed();
            return;
        }
        ArrayList<MasterModel> resultList = response.body();
        mContext.downloadedData(resultList);
    }

    @Override
    public void onFailure(Call<ArrayList<MasterModel>> call, Throwable t) {
        System.out.println("Just want to know the failure  ");
        mContext.hideProgressDialogue();
        mContext.processFailed();
    }


}
