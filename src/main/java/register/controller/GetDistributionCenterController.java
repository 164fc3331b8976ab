/*
 * Loads distribution centers for a chosen circle and division and passes them to the registration
 * screen as parsed DCModel objects. getData opens a progress dialog and enqueues the request.
 * onResponse delivers a non-null list, while a missing body or a network failure both end in
 * onFailure, which closes the dialog and shows a "DC" error.
 */
package register.controller;

import java.util.ArrayList;

import register.model.DCModel;
import register.view.RegisterActivity;

import retrofit.APIService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetDistributionCenterController implements Callback<ArrayList<DCModel>> {

    private RegisterActivity mContext = null;
    private String baseURL = "https://api-server.example:9090";

    public GetDistributionCenterController(RegisterActivity mContext1) {
        mContext = mContext1;
    }

    /**
     * Both names go straight into the service call, and a new Retrofit instance is built on every
     * call.
     */
    public void getData(String circleName, String divisionName) {

        mContext.showProgressDialogue("Loading DC...");

        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseURL).addConverterFactory(GsonConverterFactory.create())
                .build();

        APIService userService = retrofit.create(APIService.class);
        Call<ArrayList<DCModel>> userCall = userService.getDCName(circleName, divisionName);
        userCall.enqueue(this);
    }


    @Override
    public void onResponse(Call<ArrayList<DCModel>> call, Response<ArrayList<DCModel>> response) {
        if (response.body() == null) {
            onFailure(call, null);
            return;
        }
        // The list is handed over before the dialog is hidden, so the screen already has its data
        // when the progress indicator disappears.
        mContext.setDistributionCenterData(response.body());
        mContext.hideProgressDialog();
    }

    @Override
    public void onFailure(Call<ArrayList<DCModel>> call, Throwable t) {
        System.out.println("Just want to know the failure  ");
        mContext.hideProgressDialog();
        mContext.showError("DC");

    }
}
