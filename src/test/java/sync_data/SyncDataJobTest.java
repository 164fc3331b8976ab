/*
 * Tests the sync screen's survey list against the back end Jobs.backEnd starts, with surveys
 * inserted straight into the survey table. Only surveys stored as SAVED_OFFLINE are listed.
 * Uploading one sends its fields to the server, marks it SAVED_ONLINE and removes it from the
 * list. A refusal, an unreachable back end, a 500 answer or no network leave it offline and
 * listed, with a message toasted. Upload-all sends every listed survey, and two tests call
 * UploadSnapControllerSingle directly, for its error toast on a 500 answer and for renaming a
 * photo whose name has a space.
 */
package sync_data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;

import com.rensavel.newsurvey.GlobalApplication;
import com.rensavel.newsurvey.MainActivity;
import com.rensavel.newsurvey.R;

import java.io.File;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import altelix.db.UploadedRecordsModel;
import altelix.db.UploadedRecordsModel2;
import altelix.db.UploadedRecordsModel2Dao;
import backend.StandInServer;
import sync_data.controller.UploadSnapControllerSingle;
import sync_data.view.SyncDataActivity;
import testsupport.BackEndDown;
import testsupport.Jobs;
import testsupport.Readings;

@RunWith(RobolectricTestRunner.class)
public class SyncDataJobTest {

    private StandInServer server;
    private UploadedRecordsModel2Dao surveys;

    @Before
    public void backEnd() {
        server = Jobs.backEnd();
        // The survey DAO comes from the application's own DaoSession.
        surveys = ((GlobalApplication) RuntimeEnvironment.getApplication()).getDaoSession().getUploadedRecordsModel2Dao();
    }

    /** A survey as the survey screen stores it. */
    private UploadedRecordsModel2 survey(String consno, String name, String status) {
        // Every field is filled so the upload has what it sends; only the consumer number, name
        // and status differ between surveys.
        UploadedRecordsModel2 s = new UploadedRecordsModel2();
        s.setConsumerno(consno);
        s.setConsumername(name);
        s.setGroupno("12");
        s.setRdno("70");
        s.setLoccode("3425101");
        s.setFeedercode("11K0101");
        s.setFeedername("Vijay Nagar 11kV");
        s.setFeederCatg("URBAN");
        s.setDtrcode("DT010101");
        s.setDtrlocid("LOC010101");
        s.setDtrName("Vijay Nagar Square");
        s.setMeterReaderId("1001");
        s.setMeterReaderName("Vijay Nagar");
        s.setLat("22.75");
        s.setLng("75.89");
        s.setDate_uploaded("05.03.2024");
        // Sent to the server as newdtrcode, as the first test checks.
        s.setEFlag1("NDT-3425101-0101");
        s.setStatus(status);
        // Insert assigns the id that status later loads by.
        surveys.insert(s);
        return s;
    }

    private SyncDataActivity openSync() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_sync).performClick();
        return Robolectric.buildActivity(SyncDataActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private String status(UploadedRecordsModel2 s) {
        // Clears cached entities so the load sees what the upload wrote; the row must still exist,
        // since the loaded result is used without a null check.
        surveys.detachAll();
        return surveys.load(s.getId()).getStatus();
    }

    @Test
    public void uploadingARowSendsTheSurveyAndItLeavesTheListAsSavedOnline() {
        UploadedRecordsModel2 first = survey("N2510107001", "Mohan Lal Sharma", "SAVED_OFFLINE");
        UploadedRecordsModel2 second = survey("N2510107002", "Kavita Joshi", "SAVED_OFFLINE");
        // Already online, so it is not listed.
        survey("N2510107003", "Sent Before", "SAVED_ONLINE");
        SyncDataActivity sync = openSync();
        RecyclerView list = sync.findViewById(R.id.recycler_view);
        assertEquals("N2510107001 N2510107002", Readings.shown(list));

        Readings.row(list, "N2510107002").findViewById(R.id.uploadSingle).performClick();
        Jobs.waitUntil(() -> "SAVED_ONLINE".equals(status(second)));

        // The first recorded survey is the only one, as the size check confirms; each maps form
        // field names to received values.
        Map<String, String> sent = server.surveys().get(0);
        assertEquals(1, server.surveys().size());
        assertEquals("N2510107002", sent.get("consno"));
        assertEquals("DT010101", sent.get("dtrcode"));
        // userid carries the meter reader id, and newdtrcode carries the EFlag1 value set in
        // survey.
        assertEquals("1001", sent.get("userid"));
        assertEquals("NDT-3425101-0101", sent.get("newdtrcode"));
        // Only the start is checked, so the message may carry more text after the consumer id.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Survey saved for consumer N2510107002"));
        assertEquals("SAVED_OFFLINE", status(first));
        assertEquals("N2510107001", Readings.shown(list));
    }

    @Test
    public void aRowThatIsNotAcceptedStaysOfflineWithItsMessage() {
        UploadedRecordsModel2 unknown = survey("N9999999999", "Nobody", "SAVED_OFFLINE");
        SyncDataActivity sync = openSync();
        RecyclerView list = sync.findViewById(R.id.recycler_view);

        // The stand-in refuses an unknown consumer.
        Readings.row(list, "N9999999999").findViewById(R.id.uploadSingle).performClick();
        // A refusal keeps the status, so the toast is the only sign the attempt ended.
        Jobs.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Survey refused, unknown consumer N9999999999", ShadowToast.getTextOfLatestToast());
        assertEquals("SAVED_OFFLINE", status(unknown));
        assertEquals("N9999999999", Readings.shown(list));

        // With the back end out of reach the dialog goes, the row stays and the failure is told.
        BackEndDown.during(() -> {
            Readings.row(list, "N9999999999").findViewById(R.id.uploadSingle).performClick();
            // The progress dialog shows while the request is outstanding; its closing marks the
            // attempt's end.
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            Jobs.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        });
        assertEquals("Error in uploading.", ShadowToast.getTextOfLatestToast());
        assertEquals("SAVED_OFFLINE", status(unknown));
        assertEquals("N9999999999", Readings.shown(list));

        // So with a back end that answers with an error status.
        ShadowToast.reset();
        BackEndDown.answering(500, () -> {
            Readings.row(list, "N9999999999").findViewById(R.id.uploadSingle).performClick();
            Jobs.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        });
        assertEquals("Error in uploading.", ShadowToast.getTextOfLatestToast());
        assertEquals("SAVED_OFFLINE", status(unknown));
        assertEquals("N9999999999", Readings.shown(list));

        // Without a network nothing is sent.
        ShadowToast.reset();
        ConnectivityManager cm = (ConnectivityManager) sync.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Leaves no active network, so the screen is expected to refuse to send.
        shadowOf(cm).setActiveNetworkInfo(null);
        Readings.row(list, "N9999999999").findViewById(R.id.uploadSingle).performClick();
        // Checked straight after the click without waiting, so the network check comes before any
        // request.
        assertEquals(sync.getString(R.string.enable_interent), ShadowToast.getTextOfLatestToast());
        // Nothing is recorded on the shared server.
        assertEquals(0, StandInServer.shared().surveys().size());
        assertEquals("SAVED_OFFLINE", status(unknown));
    }

    @Test
    public void uploadAllSendsEveryOfflineSurveyAndKeepsARefusedOneListed() {
        UploadedRecordsModel2 first = survey("N2510107001", "Mohan Lal Sharma", "SAVED_OFFLINE");
        UploadedRecordsModel2 unknown = survey("N9999999999", "Nobody", "SAVED_OFFLINE");
        UploadedRecordsModel2 second = survey("N2510107002", "Kavita Joshi", "SAVED_OFFLINE");
        SyncDataActivity sync = openSync();
        RecyclerView list = sync.findViewById(R.id.recycler_view);

        // With the back end out of reach the failure is told and every row stays listed.
        BackEndDown.during(() -> {
            // With the back end down, a single error toast is expected for the batch, and all
            // three rows keep their insertion order.
            sync.findViewById(R.id.upload_all_btn).performClick();
            Jobs.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        });
        assertEquals("Error in uploading.", ShadowToast.getTextOfLatestToast());
        assertEquals("N2510107001 N9999999999 N2510107002", Readings.shown(list));

        sync.findViewById(R.id.upload_all_btn).performClick();
        // Waits on the last inserted survey; the checks that follow expect the first one to be
        // online as well.
        Jobs.waitUntil(() -> "SAVED_ONLINE".equals(status(second)));
        // Three were sent and one refused, so two are recorded: the refused one does not count.
        assertEquals(2, StandInServer.shared().surveys().size());
        assertEquals("SAVED_ONLINE", status(first));
        assertEquals("SAVED_OFFLINE", status(unknown));
        assertEquals("N9999999999", Readings.shown(list));
    }

    @Test
    public void theSnapControllerSaysWhenTheServerAnswersWithAnError() throws Exception {
        SyncDataActivity sync = openSync();
        // Stored with the sync activity as context, the same one the controller gets.
        UploadedRecordsModel reading = Readings.store(sync, "N2510107001", "Mohan Lal Sharma", "12", "70", "4321",
                "UPLOAD TRIED N FAILED", Readings.photo(sync, "N2510107001"));
        BackEndDown.answering(500, () -> {
            try {
                // uploadData declares a checked exception, which a Runnable cannot throw, so it is
                // wrapped to fail the test.
                new UploadSnapControllerSingle(sync).uploadData(reading);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            // The dialog closing marks the end of the attempt.
            Jobs.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        });
        assertEquals("Error in uploading.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSnapControllerRenamesAPhotoWhosePathHasASpace() throws Exception {
        SyncDataActivity sync = openSync();
        // A real file in the app's files folder whose name has a space.
        File photo = new File(sync.getFilesDir(), "meter photo.png");
        assertTrue(photo.createNewFile());
        new UploadSnapControllerSingle(sync).renameImage(photo.getPath());
        // The renamed file is the old name with the space removed, and the old file is gone.
        assertTrue(new File(sync.getFilesDir(), "meterphoto.png").exists());
        assertFalse(photo.exists());
    }
}
