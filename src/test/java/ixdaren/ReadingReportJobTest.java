/*
 * Checks the reading report screen opened from the main screen. Consumers inserted into the master
 * table set the total for each group and rd. Readings stored through Readings with an
 * online-uploaded status count as done, and pending is total minus done. The second test shows the
 * view-report button refusing to count until both group and rd are picked, leaving the result
 * layout hidden. Both tests use the application context, so the activities read the rows inserted
 * here.
 */
package ixdaren;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.rensavel.newsurvey.GlobalApplication;
import com.rensavel.newsurvey.MainActivity;
import com.rensavel.newsurvey.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ixdaren.view.ReadingReportActivity;
import testsupport.Jobs;
import testsupport.Readings;
import velritia.db.MasterModel;
import velritia.db.MasterModelDao;

@RunWith(RobolectricTestRunner.class)
public class ReadingReportJobTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /** A consumer as the assignment download stores it (rd without its leading zeros). */
    private void consumer(String consno, String grno, String rdno) {
        // Only location, consumer number, group and rd are set on the row. Every other master
        // field stays unset.
        MasterModel m = new MasterModel();
        m.setLoccd("3425101");
        m.setConsno(consno);
        m.setGrno(grno);
        m.setRdno(rdno);
        // Inserted through the application's DAO session, the one the report activity counts from.
        MasterModelDao dao = ((GlobalApplication) app).getDaoSession().getMasterModelDao();
        dao.insert(m);
    }

    private ReadingReportActivity openReport() {
        // No login is saved before MainActivity is built here, unlike in the export test.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_report).performClick();
        return Robolectric.buildActivity(ReadingReportActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static String text(ReadingReportActivity report, int id) {
        return ((TextView) report.findViewById(id)).getText().toString();
    }

    @Test
    public void viewReportCountsTheGroupAndRdsConsumersReadingsDoneAndPending() {
        // Three consumers are in group 12 rd 70 and one is in rd 71. The rd 71 consumer and its
        // reading must stay out of the rd 70 counts.
        consumer("N2510107001", "12", "70");
        consumer("N2510107002", "12", "70");
        consumer("N2510107003", "12", "70");
        consumer("N2510107101", "12", "71");
        Readings.store(app, "N2510107001", "Mohan Lal Sharma", "12", "70", "4321", "METER UPLOADED ONLINE", null);
        // This reading's upload failed, so it does not count as done.
        Readings.store(app, "N2510107002", "Kavita Joshi", "12", "70", "1200", "UPLOAD TRIED N FAILED", null);
        Readings.store(app, "N2510107101", "Suresh Yadav", "12", "71", "77", "METER UPLOADED ONLINE", null);
        ReadingReportActivity report = openReport();

        Jobs.pick(report.findViewById(R.id.group_spinner), "12");
        Jobs.pick(report.findViewById(R.id.rd_spinner), "70");
        report.findViewById(R.id.view_report).performClick();

        assertEquals(View.VISIBLE, report.findViewById(R.id.result_layout).getVisibility());
        // Total 3 counts the rd 70 consumers. Done 1 counts only N2510107001, whose status is
        // METER UPLOADED ONLINE. Pending is 3 - 1 = 2, covering the failed upload and N2510107003,
        // which has no reading.
        assertEquals("3", text(report, R.id.value_total_consumers));
        assertEquals("1", text(report, R.id.value_reading_done));
        assertEquals("2", text(report, R.id.value_reading_pending));
    }

    @Test
    public void anUnpickedSpinnerStopsWithItsMessage() {
        Readings.store(app, "N2510107001", "Mohan Lal Sharma", "12", "70", "4321", "METER UPLOADED ONLINE", null);
        ReadingReportActivity report = openReport();

        // Neither spinner is picked, so the group message comes first.
        report.findViewById(R.id.view_report).performClick();
        assertEquals(report.getString(R.string.select_group), ShadowToast.getTextOfLatestToast());

        Jobs.pick(report.findViewById(R.id.group_spinner), "12");
        report.findViewById(R.id.view_report).performClick();
        // With a group picked but no rd, the rd message follows. The result layout still stays
        // GONE after both refusals.
        assertEquals(report.getString(R.string.select_rd), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, report.findViewById(R.id.result_layout).getVisibility());
    }
}
