/*
 * Runs two calls in sequence: the feeder list for a location code, then, only if that body is
 * present, the DTR list for the same code, which is kept in mLocCode for the second call. Only
 * when both bodies have arrived does it replace the FeederMaster and DTRMaster tables, so a
 * failure at either step leaves the old rows in place. MainActivity's progress dialog is shown in
 * getData and hidden on each exit path, followed by either processFailed or feederDownloaded.
 */
package com.rensavel.newsurvey.download_feeder.controller;

import com.rensavel.newsurvey.GlobalApplication;
import com.rensavel.newsurvey.MainActivity;
import com.rensavel.newsurvey.download_feeder.model.DTRMaster;
import com.rensavel.newsurvey.download_feeder.model.DTRMasterDao;
import com.rensavel.newsurvey.download_feeder.model.DaoSession;
import com.rensavel.newsurvey.download_feeder.model.FeederMaster;
import com.rensavel.newsurvey.download_feeder.model.FeederMasterDao;

import java.util.ArrayList;

import retrofit.APIService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Downloads the feeders, then the DTRs, of the reader's location and stores each list in place of
 * the old rows.
 */
public class DownloadFeederDTRController implements Callback<ArrayList<FeederMaster>> {

    private MainActivity mContext = null;
    private String baseURL = "https://api-test.example:9090";
    private APIService mApiService;
    private String mLocCode;

    public DownloadFeederDTRController(MainActivity context) {
        mContext = context;
    }

    public void getData(String locCode) {
        mContext.showProgressDialogue("Downloading Feeder & DTR...");
        // A new Retrofit instance and APIService are built on each call; mApiService is kept in a
        // field because the DTR call is made later from the feeder callback.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseURL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        mApiService = retrofit.create(APIService.class);
        mLocCode = locCode;
        mApiService.getFeederMaster(locCode).enqueue(this);
    }

    @Override
    public void onResponse(Call<ArrayList<FeederMaster>> call, Response<ArrayList<FeederMaster>> response) {
        final ArrayList<FeederMaster> feeders = response.body();
        // Retrofit gives a null body for an unsuccessful status such as 404, and that case goes
        // down the same failure path as a network error, with a null Throwable.
        if (feeders == null) {
            onFailure(call, null);
            return;
        }
        mApiService.getDTRMaster(mLocCode).enqueue(new Callback<ArrayList<DTRMaster>>() {
            @Override
            public void onResponse(Call<ArrayList<DTRMaster>> call, Response<ArrayList<DTRMaster>> response) {
                mContext.hideProgressDialogue();
                ArrayList<DTRMaster> dtrs = response.body();
                if (dtrs == null) {
                    mContext.processFailed();
                    return;
                }
                DaoSession daoSession = ((GlobalApplication) mContext.getApplication()).getDaoSession();
                FeederMasterDao feederDao = daoSession.getFeederMasterDao();
                DTRMasterDao dtrDao = daoSession.getDTRMasterDao();
                // The old rows are deleted before the new list goes in, so a repeated download
                // replaces the data rather than adding to it; the delete and the insert are
                // separate calls for each table.
                feederDao.deleteAll();
                feederDao.insertInTx(feeders);
                dtrDao.deleteAll();
                dtrDao.insertInTx(dtrs);
                mContext.feederDownloaded(feeders.size(), dtrs.size());
            }

            @Override
            public void onFailure(Call<ArrayList<DTRMaster>> call, Throwable t) {
                mContext.hideProgressDialogue();
                mContext.processFailed();
            }
        });
    }

    @Override
    public void onFailure(Call<ArrayList<FeederMaster>> call, Throwable t) {
        mContext.hideProgressDialogue();
        mContext.processFailed();
    }
}
