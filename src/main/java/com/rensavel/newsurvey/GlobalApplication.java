package com.rensavel.newsurvey;

import android.app.Application;

import com.rensavel.newsurvey.download_feeder.model.DaoMaster;
import com.rensavel.newsurvey.download_feeder.model.DaoSession;

/**
 * The application: opens the app's one database session, which every screen reads.
 */
public class GlobalApplication extends Application {

    private DaoSession mDaoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        mDaoSession = DaoMaster.newDevSession(this, "newsurvey-db");
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}
