/*
 * Fetches a list of circle names for the registration screen. getData shows a progress dialog,
 * builds a Retrofit client with Gson conversion and queues an asynchronous call. The callbacks
 * then either hand the list to the screen or report a "Circle" error, and both paths close the
 * dialog.
 */
package register.controller;

import java.util.ArrayList;

import register.view.RegisterActivity;

import retrofit.APIService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetCircleController implements Callback<ArrayList<String>> {

    /**
     * Screen that receives the progress, data and error calls; it is set once in the constructor
     * and used from every callback.
     */
    private RegisterActivity mContext = null;
    private String baseURL = "https://api-server.example:9090";

    public GetCircleController(RegisterActivity mContext1) {
        mContext = mContext1;
    }

    public void getData(String data) {

        mContext.showProgressDialogue("Loading Circle...");

        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseURL).addConverterFactory(GsonConverterFactory.create())
                .build();

        APIService userService = retrofit.create(APIService.class);
        Call<ArrayList<String>> userCall = userService.getCircleName(data);
        userCall.enqueue(this);
    }


    @Override
    public void onResponse(Call<ArrayList<String>> call, Response<ArrayList<String>> response) {
        // A response with no parsed body, such as one with a non-2xx status, goes down the failure
        // path with a null throwable, so the dialog is still hidden and an error is shown.
        if (response.body() == null) {
            onFailure(call, null);
            return;
        }
        mContext.setCircleData(response.body());
        mContext.hideProgressDialog();
    }

    @Override
    public void onFailure(Call<ArrayList<String>> call, Throwable t) {
        System.out.println("Just want to know the failure  ");
        mContext.hideProgressDialog();
        mContext.showError("Circle");

    }
}
