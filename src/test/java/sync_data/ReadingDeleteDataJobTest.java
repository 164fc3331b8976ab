/*
 * Drives the deleted-readings screen end to end under Robolectric, reaching it the way a user
 * does: main screen, sync button, then the sync screen's trash button. Readings go straight into
 * the database with different statuses. The tests check that only readings marked deleted are
 * listed, and that a row opens the image viewer with its own consumer id and reading value. They
 * also check that confirming clear-trash removes the deleted readings and their photo files, and
 * leaves readings of other statuses and their photos in place.
 */
package sync_data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rensavel.newsurvey.MainActivity;
import com.rensavel.newsurvey.R;

import java.io.File;
import java.net.URI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import altelix.db.UploadedRecordsModel;
import altelix.db.UploadedRecordsModelDao;
import sync_data.view.SyncDataActivity;
import sync_data.view.ViewReadingImageActivity;
import sync_data.view3.ReadingDeleteDataActivity;
import testsupport.Readings;

@RunWith(RobolectricTestRunner.class)
public class ReadingDeleteDataJobTest {

    /**
     * Status that marks a reading as deleted; readings stored with any other status must neither
     * be listed here nor be touched by clear-trash.
     */
    private static final String DELETED = "READING IMAGE DELETED";

    /**
     * Field initialisers run once per test, since JUnit makes a new instance for each, so every
     * test gets the application and DAO of its own Robolectric environment.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final UploadedRecordsModelDao readings = Readings.dao(app);

    /**
     * Each step builds the next activity from the intent the previous one started, so the button
     * wiring is exercised too; the class-name check fails early if the trash button leads anywhere
     * else.
     */
    private ReadingDeleteDataActivity openDeleted() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_sync).performClick();
        SyncDataActivity sync = Robolectric.buildActivity(SyncDataActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        sync.findViewById(R.id.trash_btn).performClick();
        Intent next = shadowOf(sync).getNextStartedActivity();
        assertEquals(ReadingDeleteDataActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ReadingDeleteDataActivity.class, next).setup().get();
    }

    private boolean stored(UploadedRecordsModel r) {
        // Clears the DAO's cache of loaded entities so load reads the database; otherwise it could
        // hand back the cached object after the screen had deleted the row.
        readings.detachAll();
        return readings.load(r.getId()) != null;
    }

    @Test
    public void deletedReadingsAreListedAndOneIsViewed() throws Exception {
        Readings.store(app, "N2510107001", "Mohan Lal Sharma", "12", "70", "4321", DELETED, Readings.photo(app, "N2510107001"));
        Readings.store(app, "N2510107002", "Kavita Joshi", "12", "70", "1200", "METER UPLOADED ONLINE", Readings.photo(app, "N2510107002"));
        ReadingDeleteDataActivity deleted = openDeleted();
        RecyclerView list = deleted.findViewById(R.id.recycler_view);
        // Only the deleted reading is expected; the uploaded one is left out by its status.
        assertEquals("N2510107001", Readings.shown(list));

        View row = Readings.row(list, "N2510107001");
        assertEquals("Mohan Lal Sharma", ((TextView) row.findViewById(R.id.consumer_name)).getText().toString());
        row.findViewById(R.id.view_image).performClick();
        Intent view = shadowOf(deleted).getNextStartedActivity();
        assertEquals(ViewReadingImageActivity.class.getName(), view.getComponent().getClassName());
        // Built from the started intent so the viewer shows what the row put into it.
        ViewReadingImageActivity viewer = Robolectric.buildActivity(ViewReadingImageActivity.class, view).setup().get();
        assertEquals("Consumer ID: N2510107001", ((TextView) viewer.findViewById(R.id.consumer_id)).getText().toString());
        assertEquals("Reading Value: 4321", ((TextView) viewer.findViewById(R.id.reading_value)).getText().toString());
        // No toast means the photo was found; a missing photo makes the viewer toast
        // image_missing, as other tests show.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearConfirmedDeletesTheDeletedReadingsAndTheirPhotos() throws Exception {
        String photo = Readings.photo(app, "N2510107001");
        UploadedRecordsModel deletedReading = Readings.store(app, "N2510107001", "Mohan Lal Sharma", "12", "70", "4321", DELETED, photo);
        String keptPhoto = Readings.photo(app, "N2510107002");
        UploadedRecordsModel failed = Readings.store(app, "N2510107002", "Kavita Joshi", "12", "70", "1200",
                "UPLOAD TRIED N FAILED", keptPhoto);
        ReadingDeleteDataActivity deleted = openDeleted();
        RecyclerView list = deleted.findViewById(R.id.recycler_view);

        shadowOf(deleted).clickMenuItem(R.id.action_clear_trash);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // Still stored while the dialog shows: nothing is deleted until the positive button is
        // pressed.
        assertTrue(stored(deletedReading));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted to the main looper so the deletion and its toast are done before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(deleted.getString(R.string.trash_cleaned), ShadowToast.getTextOfLatestToast());
        assertFalse(stored(deletedReading));
        // The stored photo is a file URI string, so it goes through URI to reach the file on disk.
        assertFalse(new File(new URI(photo)).exists());
        assertTrue(stored(failed));
        assertTrue(new File(new URI(keptPhoto)).exists());
        // An empty string means no rows are left after the list reloads.
        assertEquals("", Readings.shown(list));
    }
}
