/*
 * Tests the screen of readings whose upload failed, reached from the sync screen's tried-fail
 * button, against the back end that Jobs.backEnd starts before each test. One test uploads a
 * single row and checks the fields and photo bytes the server received, that the row's status
 * becomes uploaded and that it leaves the list. Others check that an unreachable back end, a 500
 * answer and a refusal each keep the row listed with its failed status and toast a message.
 * Further tests check that a reused row holder updates its image label, and that confirmed
 * clear-trash deletes only failed readings and their photos.
 */
package sync_data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.rensavel.newsurvey.MainActivity;
import com.rensavel.newsurvey.R;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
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
import altelix.db.UploadedRecordsModelDao;
import backend.StandInServer;
import sync_data.view.SyncDataActivity;
import sync_data.view.ViewReadingImageActivity;
import sync_data.view_tried_fail.ReadingTriedFailActivity;
import testsupport.BackEndDown;
import testsupport.Jobs;
import testsupport.Readings;

@RunWith(RobolectricTestRunner.class)
public class ReadingTriedFailJobTest {

    /**
     * Status of a reading whose upload failed; only readings with it are listed on this screen.
     */
    private static final String FAILED = "UPLOAD TRIED N FAILED";

    private StandInServer server;
    private Context app;
    private UploadedRecordsModelDao readings;

    @Before
    public void backEnd() {
        // The returned server records what each upload sent, which the first test reads back.
        server = Jobs.backEnd();
        app = RuntimeEnvironment.getApplication();
        readings = Readings.dao(app);
    }

    private ReadingTriedFailActivity openTriedFail() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_sync).performClick();
        SyncDataActivity sync = Robolectric.buildActivity(SyncDataActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Same path a user takes: main screen, sync, then the tried-fail button; the class-name
        // check fails early if that button opens another screen.
        sync.findViewById(R.id.tried_fail_btn).performClick();
        Intent next = shadowOf(sync).getNextStartedActivity();
        assertEquals(ReadingTriedFailActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ReadingTriedFailActivity.class, next).setup().get();
    }

    private String status(UploadedRecordsModel r) {
        // Without clearing the DAO's cache, load could return the same cached entity and miss the
        // status change or deletion made by the screen.
        readings.detachAll();
        UploadedRecordsModel stored = readings.load(r.getId());
        // Null means the row is gone, so one helper serves both the status checks and the deletion
        // checks.
        return stored == null ? null : stored.getStatus();
    }

    @Test
    public void uploadSendsTheReadingWithItsPhotoAndAcceptedItGoesOnline() throws Exception {
        String photo = Readings.photo(app, "N2510107002");
        UploadedRecordsModel first = Readings.store(app, "N2510107001", "Mohan Lal Sharma", "12", "70", "4321", FAILED,
                Readings.photo(app, "N2510107001"));
        UploadedRecordsModel second = Readings.store(app, "N2510107002", "Kavita Joshi", "12", "70", "1200", FAILED, photo);
        ReadingTriedFailActivity triedFail = openTriedFail();
        RecyclerView list = triedFail.findViewById(R.id.recycler_view);
        assertEquals("N2510107001 N2510107002", Readings.shown(list));

        Readings.row(list, "N2510107002").findViewById(R.id.uploadSingle).performClick();
        // The upload ends after the click returns, so the test polls the stored status instead of
        // checking at once.
        Jobs.waitUntil(() -> "METER UPLOADED ONLINE".equals(status(second)));

        // Each recorded reading is a map from the form field names to the values the server
        // received.
        Map<String, String> sent = server.readings().get(0);
        assertEquals(1, server.readings().size());
        assertEquals("N2510107002", sent.get("consid"));
        assertEquals("1200", sent.get("reading"));
        assertEquals("1001", sent.get("readerid"));
        assertEquals("05032024", sent.get("datesurvey"));
        // The server keeps the received photo under the path in "photo"; equal bytes show the file
        // went up unchanged.
        assertArrayEquals(Files.readAllBytes(new File(new URI(photo)).toPath()),
                Files.readAllBytes(new File(sent.get("photo")).toPath()));
        assertEquals(FAILED, status(first));
        // The accepted row has left the list; the other failed one stays.
        assertEquals("N2510107001", Readings.shown(list));

        // Clear-trash now deletes only the reading still listed.
        shadowOf(triedFail).clickMenuItem(R.id.action_clear_trash);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the posted deletion before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(status(first));
        // The uploaded reading is no longer failed, so clear-trash leaves it and its photo alone.
        assertEquals("METER UPLOADED ONLINE", status(second));
        assertTrue(new File(new URI(photo)).exists());
    }

    @Test
    public void aRefusedUploadStaysWithTheServersMessage() throws Exception {
        // A consumer id the server refuses when it is reachable.
        UploadedRecordsModel unknown = Readings.store(app, "N9999999999", "Nobody", "12", "70", "10", FAILED,
                Readings.photo(app, "N9999999999"));
        ReadingTriedFailActivity triedFail = openTriedFail();
        RecyclerView list = triedFail.findViewById(R.id.recycler_view);

        // With the back end out of reach, or answering with an error status, the failure is told
        // and the row stays.
        BackEndDown.during(() -> {
            Readings.row(list, "N9999999999").findViewById(R.id.uploadSingle).performClick();
            // The progress dialog closing marks the end of the attempt, since a failure brings no
            // status change to wait for.
            Jobs.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        });
        assertEquals("Error in uploading.", ShadowToast.getTextOfLatestToast());
        assertEquals("N9999999999", Readings.shown(list));
        // Cleared so the next assertion cannot pass on the earlier toast.
        ShadowToast.reset();
        BackEndDown.answering(500, () -> {
            Readings.row(list, "N9999999999").findViewById(R.id.uploadSingle).performClick();
            Jobs.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        });
        assertEquals("Error in uploading.", ShadowToast.getTextOfLatestToast());
        assertEquals(FAILED, status(unknown));
        assertEquals("N9999999999", Readings.shown(list));

        ShadowToast.reset();
        // BackEndDown has started the server again through Jobs.backEnd, so this attempt reaches
        // it and is refused by consumer id.
        Readings.row(list, "N9999999999").findViewById(R.id.uploadSingle).performClick();
        // Waits on a toast because a refusal leaves the stored status as it was.
        Jobs.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Reading refused, unknown consumer N9999999999", ShadowToast.getTextOfLatestToast());
        assertEquals(FAILED, status(unknown));
        assertEquals("N9999999999", Readings.shown(list));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aRowReusedForAReadingWithAPhotoOffersItsImage() throws Exception {
        Readings.store(app, "N2510107001", "Mohan Lal Sharma", "12", "70", "4321", FAILED, Readings.photo(app, "N2510107001"));
        Readings.store(app, "N2510107002", "Kavita Joshi", "12", "70", "1200", FAILED, null);
        ReadingTriedFailActivity triedFail = openTriedFail();
        RecyclerView list = triedFail.findViewById(R.id.recycler_view);
        // getAdapter returns a wildcard type, hence the unchecked assignment that lets one holder
        // be bound to different positions.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // One holder made by hand and bound twice, as RecyclerView does when it reuses a row.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
        TextView viewImage = row.itemView.findViewById(R.id.view_image);

        // Position 1 is the second stored reading, which has no photo, so the label says the image
        // is not available.
        adapter.bindViewHolder(row, 1);
        assertEquals(app.getString(R.string.image_not_available), viewImage.getText().toString());
        // Binding the same holder to the reading with a photo must reset the label; a holder that
        // kept the previous text would fail here.
        adapter.bindViewHolder(row, 0);
        assertEquals("View Image", viewImage.getText().toString());

        // Viewing the reading without a photo says the image is missing.
        adapter.bindViewHolder(row, 1);
        // The row still opens the viewer without a photo; the viewer then toasts image_missing.
        viewImage.performClick();
        Intent view = shadowOf(triedFail).getNextStartedActivity();
        assertEquals(ViewReadingImageActivity.class.getName(), view.getComponent().getClassName());
        ViewReadingImageActivity viewer = Robolectric.buildActivity(ViewReadingImageActivity.class, view).setup().get();
        assertEquals("Consumer ID: N2510107002", ((TextView) viewer.findViewById(R.id.consumer_id)).getText().toString());
        assertEquals(app.getString(R.string.image_missing), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearTrashConfirmedDeletesTheFailedReadingsAndTheirPhotos() throws Exception {
        String photo = Readings.photo(app, "N2510107001");
        UploadedRecordsModel failed = Readings.store(app, "N2510107001", "Mohan Lal Sharma", "12", "70", "4321", FAILED, photo);
        // A reading with no photo is deleted as well.
        UploadedRecordsModel noPhoto = Readings.store(app, "N2510107002", "Kavita Joshi", "12", "70", "1200", FAILED, null);
        String keptPhoto = Readings.photo(app, "N2510107003");
        UploadedRecordsModel uploaded = Readings.store(app, "N2510107003", "Uploaded", "12", "70", "800",
                "METER UPLOADED ONLINE", keptPhoto);
        ReadingTriedFailActivity triedFail = openTriedFail();
        RecyclerView list = triedFail.findViewById(R.id.recycler_view);

        shadowOf(triedFail).clickMenuItem(R.id.action_clear_trash);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // The failed reading is still stored while the dialog shows.
        assertNotNull(status(failed));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(triedFail.getString(R.string.trash_cleaned), ShadowToast.getTextOfLatestToast());
        assertNull(status(failed));
        assertNull(status(noPhoto));
        assertFalse(new File(new URI(photo)).exists());
        assertEquals("METER UPLOADED ONLINE", status(uploaded));
        assertTrue(new File(new URI(keptPhoto)).exists());
        // Only failed readings were listed, so the list is empty after clearing.
        assertEquals("", Readings.shown(list));
    }
}
