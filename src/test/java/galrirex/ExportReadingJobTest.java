/*
 * Drives the export screen that the main screen's export button opens. Readings saved through
 * Readings are written to Downloads/SURVEY/survey.csv under a fixed header, and the file is
 * offered through a share chooser. The view-report button asks for a group, then an rd, then a
 * month before it shows the result layout. openExport saves the login before MainActivity is
 * built. It then gives the intent MainActivity started to the export activity, so every test runs
 * against the same application context that holds the stored readings.
 */
package galrirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.rensavel.newsurvey.MainActivity;
import com.rensavel.newsurvey.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import altelix.db.UploadedRecordsModel;
import galrirex.view.ExportReadingActivity;
import testsupport.Jobs;
import testsupport.Readings;

@RunWith(RobolectricTestRunner.class)
public class ExportReadingJobTest {

    /**
     * The header exactly as the export writes it, including the space in "Status " and the
     * trailing comma. Each data row below also ends with a comma after its last value.
     */
    private static final String HEADER = "cons_id,name,address,billingtype,datesurvey,readername,readerid,lat,lng,"
            + "metercond,meterdeftype,meterstage2,grno,rdno,loccode,readerremark,currentreading,Status ,extra1,extra2,"
            + "extra3,extra4,extra5,param1,param2,param3,param4,param5,value1,value2,value3,value4,value5,"
            + "reading_photo1,reading_photo2,";

    /**
     * Robolectric's application context. It is shared with every activity built in a test, so they
     * all read the same database and preferences.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    private ExportReadingActivity openExport() {
        // The login must be saved before MainActivity is built. The share subject checked below
        // carries this id, 1001.
        Jobs.loggedIn(app, "1001", "3425101");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_export).performClick();
        // getNextStartedActivity returns the intent the export button started. Building the export
        // activity from it gives it the same extras a real start would.
        return Robolectric.buildActivity(ExportReadingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void exportWritesEveryStoredReadingAndOffersTheFile() throws Exception {
        Readings.store(app, "N2510107001", "Mohan Lal Sharma", "12", "70", "4321", "METER UPLOADED ONLINE", "file:/p/1.png");
        Readings.store(app, "N2510107101", "Suresh Yadav", "12", "71", "77", "UPLOAD TRIED N FAILED", null);
        ExportReadingActivity export = openExport();

        // Clicked twice, yet the file afterward still holds one header and two rows. The second
        // click therefore leaves no duplicate lines.
        export.findViewById(R.id.export_pmr_record).performClick();
        export.findViewById(R.id.export_pmr_record).performClick();

        File csv = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "SURVEY/survey.csv");
        List<String> lines = Files.readAllLines(csv.toPath(), StandardCharsets.UTF_8);
        // One header plus one line per stored reading: 1 + 2 = 3.
        assertEquals(3, lines.size());
        assertEquals(HEADER, lines.get(0));
        // Fields that were never set are written as the word null, not left empty. After Status
        // come 15 nulls for extra1-5, param1-5 and value1-5. The photo path file:/p/1.png then
        // fills reading_photo1, and reading_photo2 is null.
        assertEquals("N2510107001,Mohan Lal Sharma,Vijay Nagar Indore,NORMAL,05.03.2024,Ramesh Patel,1001,22.75,75.89,"
                + "OK,NA,NA,12,70,3425101,read,4321,METER UPLOADED ONLINE,null,null,null,null,null,null,null,null,null,"
                + "null,null,null,null,null,null,file:/p/1.png,null,", lines.get(1));
        assertTrue(lines.get(2).startsWith("N2510107101,Suresh Yadav,"));
        assertEquals("Exported Fine.", ShadowToast.getTextOfLatestToast());

        // The chooser wraps an ACTION_SEND. Its stream is the file: Uri of the written CSV, and
        // its subject contains the login id.
        Intent chooser = shadowOf(export).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(csv), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(send.getStringExtra(Intent.EXTRA_SUBJECT).contains("Login Id: 1001"));
    }

    @Test
    public void exportQuotesValuesThatHoldACommaAQuoteOrALineBreak() throws Exception {
        // The name holds both a comma and double quotes. The address is then changed to one with a
        // line break, so the export has to quote both fields.
        UploadedRecordsModel reading = Readings.store(app, "N2510107001", "Sharma, Mohan \"Lal\"", "12", "70", "4321",
                "METER UPLOADED ONLINE", null);
        reading.setAddress("12 Vijay Nagar\nIndore");
        // The changed address is written back through the DAO. Without this update the export
        // would still read the address Readings.store saved.
        Readings.dao(app).update(reading);
        ExportReadingActivity export = openExport();

        export.findViewById(R.id.export_pmr_record).performClick();

        File csv = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "SURVEY/survey.csv");
        // Read as raw bytes rather than lines, so the line break inside the quoted address and the
        // final newline are both compared exactly.
        String written = new String(Files.readAllBytes(csv.toPath()), StandardCharsets.UTF_8);
        // A field holding a comma, a quote or a line break is wrapped in double quotes, and each
        // inner quote is doubled. Sharma, Mohan "Lal" therefore becomes "Sharma, Mohan ""Lal""".
        // Rows end with \n. With no photo, all 17 columns after Status are null, which is the 15
        // extras plus both photo columns.
        assertEquals(HEADER + "\nN2510107001,\"Sharma, Mohan \"\"Lal\"\"\",\"12 Vijay Nagar\nIndore\",NORMAL,05.03.2024,Ramesh Patel,1001,"
                + "22.75,75.89,OK,NA,NA,12,70,3425101,read,4321,METER UPLOADED ONLINE,null,null,null,null,null,null,null,"
                + "null,null,null,null,null,null,null,null,null,null,\n", written);
    }

    @Test
    public void viewReportShowsOnceAGroupAnRdAndAMonthArePicked() {
        Readings.store(app, "N2510107001", "Mohan Lal Sharma", "12", "70", "4321", "METER UPLOADED ONLINE", null);
        Readings.store(app, "N2510107101", "Suresh Yadav", "12", "71", "77", "UPLOAD TRIED N FAILED", null);
        ExportReadingActivity export = openExport();

        // Each click made while a spinner is still unpicked stops at the first missing choice, in
        // the order group, rd, month.
        Jobs.pick(export.findViewById(R.id.group_spinner), "12");
        export.findViewById(R.id.view_report).performClick();
        assertEquals(export.getString(R.string.select_rd), ShadowToast.getTextOfLatestToast());
        Jobs.pick(export.findViewById(R.id.rd_spinner), "71");
        export.findViewById(R.id.view_report).performClick();
        assertEquals(export.getString(R.string.select_month), ShadowToast.getTextOfLatestToast());
        // The month is picked in MM.yyyy form, matching the 05.03.2024 survey date of the stored
        // readings.
        Jobs.pick(export.findViewById(R.id.month_spinner), "03.2024");
        export.findViewById(R.id.view_report).performClick();
        // With all three picks made, the result layout becomes visible.
        assertEquals(View.VISIBLE, export.findViewById(R.id.result_layout).getVisibility());
    }

    @Test
    public void viewReportWithTheGroupPlaceholderStopsWithItsMessage() {
        Readings.store(app, "N2510107001", "Mohan Lal Sharma", "12", "70", "4321", "METER UPLOADED ONLINE", null);
        ExportReadingActivity export = openExport();

        // Nothing is picked yet, so the group spinner still holds its placeholder. The click stops
        // at the group check, and the result layout stays GONE.
        export.findViewById(R.id.view_report).performClick();

        assertEquals(export.getString(R.string.select_group), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, export.findViewById(R.id.result_layout).getVisibility());
    }
}
