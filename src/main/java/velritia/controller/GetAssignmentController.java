package velritia.controller;

import java.util.ArrayList;

import velritia.model.AssignmentModel;
import velritia.view.GetAssignmentActivity;

import retrofit.APIService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Controller to handle Assignment details
 */
public class GetAssignmentController implements Callback<ArrayList<AssignmentModel>> {

    private GetAssignmentActivity mContext = null;
    private String baseURL = "https://api-test.example:9090";


    public GetAssignmentController(GetAssignmentActivity context) {
        mContext = context;
    }

    /**
     * Get The list of Assignments
     *
     * @param userId UserId of Logged in User
     * @param locCode Location code of Logged in User
     */
    public void getData(String userId, String locCode) {
        mContext.showProgressDialogue("Fetching Assignments...");
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseURL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        APIService apiService = retrofit.create(APIService.class);

        Call call = apiService.getAssignment(userId, locCode);
        call.enqueue(this);
    }

    @Override
    public void onResponse(Call<ArrayList<AssignmentModel>> call, Response<ArrayList<AssignmentModel>> response) {
        //parse response
        mContext.hideProgressDialogue();
        // An error status carries no list, so it takes the failure path.
        if (!response.isSuccessful()) {
            mContext.processFailed();
            return;
        }

        ArrayList<AssignmentModel> resultList = response.body();
        mContext.assignmentResult(resultList);
    }

    @Override
    public void onFailure(Call<ArrayList<AssignmentModel>> call, Throwable t) {
        System.out.println("Just want to know the reason to failure.");

        mContext.hideProgressDialogue();
        mContext.processFailed();
    }
}
