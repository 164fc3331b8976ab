/*
 * Checks the meter photo path of the reading screen. A camera result holding a real picture ends
 * up drawn in the meter image view. A result whose file holds undecodable bytes leaves that file
 * byte-for-byte as written. UploadSnapController.saveBitmapToFile treats the same file alike,
 * returning null.
 */
package altelix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.rensavel.newsurvey.GlobalApplication;
import com.rensavel.newsurvey.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import altelix.controller.UploadSnapController;
import altelix.view.IVRSDetailsPage2Activity;
import testsupport.Camera;
import velritia.db.MasterModel;

/** The meter photo of the reading screen comes back from the camera and is shown. */
@RunWith(RobolectricTestRunner.class)
public class IVRSPage2PhotoTest {

    @Before
    public void storage() throws Exception {
        // Runs before each test, so storage is prepared before any screen is built or any camera
        // output path is handed out.
        Camera.deviceStorage();
    }

    /**
     * The consumer must be in the DAO before the activity is built, because the intent only
     * carries the number in IVRS_SEND, which here matches the stored consno, plus a previous
     * reading of 1200.
     */
    private static IVRSDetailsPage2Activity readingScreen() {
        MasterModel consumer = new MasterModel();
        consumer.setConsno("N3425101001");
        consumer.setName("Ramesh Patel");
        consumer.setMtrno("MTR0001");
        ((GlobalApplication) RuntimeEnvironment.getApplication()).getDaoSession().getMasterModelDao().insert(consumer);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IVRSDetailsPage2Activity.class)
                .putExtra("IVRS_SEND", "N3425101001")
                .putExtra("PREVIOUS_RDG", "1200");
        return Robolectric.buildActivity(IVRSDetailsPage2Activity.class, intent).setup().get();
    }

    @Test
    public void theMeterPhotoTakenIsShown() throws Exception {
        IVRSDetailsPage2Activity a = readingScreen();
        ImageView meter = a.findViewById(R.id.altelix_image);
        // Before any photo the view holds no BitmapDrawable, so the later wait can only pass on
        // the camera's result.
        assertFalse(meter.getDrawable() instanceof BitmapDrawable);

        Camera.takePhoto(a, R.id.altelix_image, Color.rgb(200, 60, 30));
        Camera.waitShowing(meter);
    }

    @Test
    public void aPhotoFileThatCannotBeDecodedIsLeftAsItWas() throws Exception {
        // As on a device, a file that holds no picture decodes to no bitmap.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // The screen is built only after the decode setting is changed.
        IVRSDetailsPage2Activity a = readingScreen();
        byte[] written = "not a picture".getBytes(StandardCharsets.US_ASCII);

        // The camera app answers OK, but what it wrote is no picture.
        a.findViewById(R.id.altelix_image).performClick();
        Intent camera;
        // A click can start more than one activity, so intents are skipped until the image-capture
        // one. If none was started, getNextStartedActivity returns null and the loop ends in a
        // NullPointerException.
        do {
            camera = shadowOf(a).getNextStartedActivity();
        } while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(camera.getAction()));
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output Uri's path starts with the provider's /external_files/ prefix. Cutting it off
        // gives the path under external storage, so /external_files/a/b maps to the file a/b
        // there.
        File file = new File(Environment.getExternalStorageDirectory(), out.getPath().substring("/external_files/".length()));
        Files.write(file.toPath(), written);
        // The result carries no data Intent, since a capture writes to the EXTRA_OUTPUT file
        // rather than returning the image. Idling the main looper then lets the screen handle the
        // result before the bytes are compared.
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(written, Files.readAllBytes(file.toPath()));

        // The upload's own shrinking of a photo does the same.
        assertNull(new UploadSnapController(a).saveBitmapToFile(file));
        assertArrayEquals(written, Files.readAllBytes(file.toPath()));
    }
}
