/*
 * Checks the main screen's feeder download. One old feeder row and one old DTR row are stored
 * first, and reader 1001 is logged in at location 3425101. Clicking the download button shows a
 * dialog. Once a toast appears, the dialog is gone and both tables hold only the downloaded rows.
 * The @Before starts the back end that the download reaches.
 */
package com.rensavel.newsurvey.download_feeder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.rensavel.newsurvey.GlobalApplication;
import com.rensavel.newsurvey.MainActivity;
import com.rensavel.newsurvey.R;
import com.rensavel.newsurvey.download_feeder.model.DTRMaster;
import com.rensavel.newsurvey.download_feeder.model.DTRMasterDao;
import com.rensavel.newsurvey.download_feeder.model.DaoSession;
import com.rensavel.newsurvey.download_feeder.model.FeederMaster;
import com.rensavel.newsurvey.download_feeder.model.FeederMasterDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class DownloadFeederDTRJobTest {

    @Before
    public void backEnd() {
        Jobs.backEnd();
    }

    @Test
    public void mainScreenDownloadsTheLocationsFeedersAndDTRsInPlaceOfTheOldRows() {
        // The DAO session comes from the application object, so the rows inserted here are the
        // same ones the activity later reads and replaces.
        DaoSession db = ((GlobalApplication) RuntimeEnvironment.getApplication()).getDaoSession();
        FeederMaster old = new FeederMaster();
        old.setFed11code("OLD01");
        db.getFeederMasterDao().insert(old);
        DTRMaster oldDtr = new DTRMaster();
        oldDtr.setDtrcode("OLDDT");
        db.getDTRMasterDao().insert(oldDtr);
        // Saves reader 1001 at location 3425101 as logged in, before MainActivity is built. The
        // expected feeders and DTRs below are the ones downloaded under this login.
        Jobs.loggedIn(RuntimeEnvironment.getApplication(), "1001", "3425101");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_download_feeder).performClick();
        // Checked right after the click and before any wait, while the download is still running.
        assertEquals(true, ShadowDialog.getLatestDialog().isShowing());
        // The toast marks the end of the download. The dialog and the tables are only checked
        // after it appears.
        Jobs.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        // The message counts both kinds of row: 2 feeders and 4 DTRs, matching the sizes asserted
        // below.
        assertEquals("2 feeders and 4 DTRs downloaded", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Ordering by code makes the index checks stable. Only 11K0101 and 11K0102 remain, so a
        // size of 2 also shows that OLD01 was removed.
        List<FeederMaster> feeders = db.getFeederMasterDao().queryBuilder().orderAsc(FeederMasterDao.Properties.Fed11code).list();
        assertEquals(2, feeders.size());
        assertEquals("11K0101", feeders.get(0).getFed11code());
        assertEquals("Vijay Nagar 11kV", feeders.get(0).getFed11name());
        assertEquals("11K0102", feeders.get(1).getFed11code());
        // Four DTRs ordered from DT010101 to DT010202, with no OLDDT, so the old DTR row was
        // replaced as well. The first DTR points back to feeder 11K0101.
        List<DTRMaster> dtrs = db.getDTRMasterDao().queryBuilder().orderAsc(DTRMasterDao.Properties.Dtrcode).list();
        assertEquals(4, dtrs.size());
        assertEquals("DT010101", dtrs.get(0).getDtrcode());
        assertEquals("11K0101", dtrs.get(0).getFeedercode11());
        assertEquals("DT010202", dtrs.get(3).getDtrcode());
    }
}
