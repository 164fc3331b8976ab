/*
 * Tests the screen of uploaded readings, reached from the sync screen's view_uploaded_records
 * button, and the image viewer it opens. Only readings stored as METER UPLOADED ONLINE are listed.
 * Viewing one shows its name, id and reading and loads its photo through Picasso; a reading whose
 * photo file does not exist toasts image_missing. A second test builds the screen directly, calls
 * its readingUploadSuccessSingle callback with an accepted response and checks that the rows then
 * shown open their own reading.
 */
package sync_data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rensavel.newsurvey.MainActivity;
import com.rensavel.newsurvey.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import altelix.model.MeterUploadResponse;
import sync_data.view.SyncDataActivity;
import sync_data.view.ViewReadingImageActivity;
import sync_data.view2.UploadedDataActivity;
import testsupport.Jobs;
import testsupport.Readings;

@RunWith(RobolectricTestRunner.class)
public class UploadedDataJobTest {

    /**
     * Reads a text view's current text as a string for the equality checks.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void uploadedReadingsAreListedAndViewShowsTheReadingAndItsPhoto() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Readings.store(app, "N2510107001", "Mohan Lal Sharma", "12", "70", "4321", "METER UPLOADED ONLINE",
                Readings.photo(app, "N2510107001"));
        Readings.store(app, "N2510107002", "Kavita Joshi", "12", "70", "1200", "METER UPLOADED ONLINE",
                "file:/nowhere/N2510107002.png");
        // Failed status, so it is not listed here.
        Readings.store(app, "N2510107003", "Failed Before", "12", "70", "800", "UPLOAD TRIED N FAILED",
                Readings.photo(app, "N2510107003"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_sync).performClick();
        SyncDataActivity sync = Robolectric.buildActivity(SyncDataActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        sync.findViewById(R.id.view_uploaded_records).performClick();
        Intent next = shadowOf(sync).getNextStartedActivity();
        assertEquals(UploadedDataActivity.class.getName(), next.getComponent().getClassName());
        UploadedDataActivity uploaded = Robolectric.buildActivity(UploadedDataActivity.class, next).setup().get();
        RecyclerView list = uploaded.findViewById(R.id.recycler_view);
        // Both uploaded readings are listed, the one without a file included.
        assertEquals("N2510107001 N2510107002", Readings.shown(list));

        Readings.row(list, "N2510107001").findViewById(R.id.view_image).performClick();
        ViewReadingImageActivity view = Robolectric.buildActivity(ViewReadingImageActivity.class,
                shadowOf(uploaded).getNextStartedActivity()).setup().get();
        assertEquals("Consumer Name: Mohan Lal Sharma", text(view, R.id.consumer_name));
        assertEquals("Consumer ID: N2510107001", text(view, R.id.consumer_id));
        assertEquals("Reading Value: 4321", text(view, R.id.reading_value));
        ImageView photo = view.findViewById(R.id.show_reading_image);
        // Picasso hands the decoded photo over after a delay on the clock.
        Jobs.waitUntil(() -> {
            // Each pass moves the clock on 100 ms, so Picasso's delay elapses after a few passes.
            ShadowSystemClock.advanceBy(Duration.ofMillis(100));
            return photo.getDrawable() != null;
        });
        // No toast: the photo file was found.
        assertNull(ShadowToast.getTextOfLatestToast());

        // A reading whose photo file is gone says so.
        Readings.row(list, "N2510107002").findViewById(R.id.view_image).performClick();
        // A new viewer is built from the intent this click started.
        view = Robolectric.buildActivity(ViewReadingImageActivity.class,
                shadowOf(uploaded).getNextStartedActivity()).setup().get();
        assertEquals("Consumer ID: N2510107002", text(view, R.id.consumer_id));
        assertEquals(view.getString(R.string.image_missing), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void afterAnAcceptedUploadTheRowsShownOpenTheirOwnReading() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Readings.store(app, "N2510107001", "Mohan Lal Sharma", "12", "70", "4321", "METER UPLOADED ONLINE",
                Readings.photo(app, "N2510107001"));
        Readings.store(app, "N2510107002", "Kavita Joshi", "12", "70", "1200", "METER UPLOADED OFFLINE",
                Readings.photo(app, "N2510107002"));
        // Built with no intent; the list loads from the database as the screen starts.
        UploadedDataActivity uploaded = Robolectric.buildActivity(UploadedDataActivity.class).setup().get();
        RecyclerView list = uploaded.findViewById(R.id.recycler_view);
        // The reading stored as METER UPLOADED OFFLINE is not listed at first.
        assertEquals("N2510107001", Readings.shown(list));

        // Parses a response with flag true and a message, as the server sends on accepting a
        // reading, and passes it to the callback.
        uploaded.readingUploadSuccessSingle(new Gson().fromJson("{\"flag\":true,\"msg\":\"Reading saved\"}",
                MeterUploadResponse.class));
        // After the callback the list shows the offline reading instead.
        assertEquals("N2510107002", Readings.shown(list));
        Readings.row(list, "N2510107002").findViewById(R.id.view_image).performClick();
        ViewReadingImageActivity view = Robolectric.buildActivity(ViewReadingImageActivity.class,
                shadowOf(uploaded).getNextStartedActivity()).setup().get();
        assertEquals("Consumer ID: N2510107002", text(view, R.id.consumer_id));
        // The viewer shows the data of the row now in the list, not of the row shown before.
        assertEquals("Reading Value: 1200", text(view, R.id.reading_value));
    }
}
