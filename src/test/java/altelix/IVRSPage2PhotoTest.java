package altelix;

import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.rensavel.newsurvey.GlobalApplication;
import com.rensavel.newsurvey.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import altelix.view.IVRSDetailsPage2Activity;
import testsupport.Camera;
import velritia.db.MasterModel;

/** The meter photo of the reading screen comes back from the camera and is shown. */
@RunWith(RobolectricTestRunner.class)
public class IVRSPage2PhotoTest {

    @Before
    public void storage() throws Exception {
        Camera.deviceStorage();
    }

    @Test
    public void theMeterPhotoTakenIsShown() throws Exception {
        MasterModel consumer = new MasterModel();
        consumer.setConsno("N3425101001");
        consumer.setName("Ramesh Patel");
        consumer.setMtrno("MTR0001");
        ((GlobalApplication) RuntimeEnvironment.getApplication()).getDaoSession().getMasterModelDao().insert(consumer);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IVRSDetailsPage2Activity.class)
                .putExtra("IVRS_SEND", "N3425101001")
                .putExtra("PREVIOUS_RDG", "1200");
        IVRSDetailsPage2Activity a = Robolectric.buildActivity(IVRSDetailsPage2Activity.class, intent).setup().get();
        ImageView meter = a.findViewById(R.id.altelix_image);
        assertFalse(meter.getDrawable() instanceof BitmapDrawable);

        Camera.takePhoto(a, R.id.altelix_image, Color.rgb(200, 60, 30));
        Camera.waitShowing(meter);
    }
}
