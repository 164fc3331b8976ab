/*
 * Sends a username and password to the login endpoint asynchronously through Retrofit with Gson
 * conversion, and reports the outcome back to the owning LoginActivity. getData shows the progress
 * dialog and queues the request with this object as the callback. Then onResponse or onFailure
 * hides the dialog. A parsed body goes to loginResult, while a missing body or a transport failure
 * goes to processFailed.
 */
package login.controller;

import login.model.LoginModel;
import login.view.LoginActivity;

import retrofit.APIService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LoginController implements Callback<LoginModel> {


    private LoginActivity mContext = null;
    private String baseURL = "https://api.example:9090";

    public LoginController(LoginActivity mContext) {
        this.mContext = mContext;
    }

    /*
  * API call use Retrofit2
  * */
    public void getData(String userName, String password, String imei, String mobileNo) {

        mContext.showProgressDialogue();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseURL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        APIService apiService = retrofit.create(APIService.class);
        Call<LoginModel> call = apiService.login(userName, password);

        //asynchronous call
        call.enqueue(this);
    }

    @Override
    public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {

        mContext.hideProgressDialogue();

        // Retrofit gives a null body for non-success HTTP codes or an empty body, so both cases
        // end in processFailed.
        LoginModel model = response.body();
        if (model == null) {
            mContext.processFailed();
            return;
        }
        mContext.loginResult(model);

    }

    @Override
    public void onFailure(Call<LoginModel> call, Throwable t) {
        mContext.hideProgressDialogue();
        System.out.println("Just want to know the failure  ");
        mContext.processFailed();
    }
}
