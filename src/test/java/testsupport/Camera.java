package testsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

/** The camera app, as the screens that take a photo through a FileProvider URI meet it. */
public final class Camera {

    private Camera() {
    }

    /**
     * One storage root, as on a device. Robolectric otherwise gives the public Pictures folder
     * and the FileProvider's external-path root two different folders, and new ones each test,
     * while FileProvider keeps the roots it first saw. Call before the activity starts.
     */
    public static void deviceStorage() throws IOException {
        Path storage = Files.createDirectories(Paths.get("target/test-storage").toAbsolutePath());
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
    }

    /**
     * Taps the view that opens the camera, then does what the camera app does: writes a real
     * JPEG of one colour to the content URI it was handed, and answers RESULT_OK.
     */
    public static void takePhoto(Activity a, int viewId, int color) throws IOException {
        a.findViewById(viewId).performClick();
        Intent camera;
        do {
            camera = shadowOf(a).getNextStartedActivity();
            assertNotNull("the camera was not started", camera);
        } while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(camera.getAction()));
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", out.getScheme());
        // res/xml/provider_paths.xml: <external-path name="external_files" path="." />
        assertEquals("com.rensavel.newsurvey.provider", out.getAuthority());
        assertEquals("external_files", out.getPathSegments().get(0));
        File file = new File(Environment.getExternalStorageDirectory(),
                out.getPath().substring("/external_files/".length()));

        Bitmap photo = Bitmap.createBitmap(200, 160, Bitmap.Config.ARGB_8888);
        photo.eraseColor(color);
        try (OutputStream os = new FileOutputStream(file)) {
            assertTrue(photo.compress(Bitmap.CompressFormat.JPEG, 90, os));
        }
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits until Picasso has put a picture in the view. Its dispatcher batches on a delay, so the
     * clock is moved on as well as the looper run.
     */
    public static void waitShowing(ImageView view) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!(view.getDrawable() instanceof BitmapDrawable)) {
            assertTrue("the picture is not shown", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }
}
