/*
 * Robolectric tests that drive the assignment screen the way a reader does. Each test saves a
 * login, opens the screen from the main screen, and runs the main looper until the list arrives or
 * a toast appears. It then clicks rows, spinners, menu items and dialog buttons, and checks both
 * what the rows show and what the MasterModel table holds. The back end is reset before every
 * test, so the groups, rds and consumer numbers expected here come from its seed. Calls made
 * inside BackEndDown are expected to fail, and those tests look for the error toast.
 */
package velritia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rensavel.newsurvey.GlobalApplication;
import com.rensavel.newsurvey.MainActivity;
import com.rensavel.newsurvey.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import testsupport.BackEndDown;
import testsupport.Jobs;
import velritia.db.MasterModel;
import velritia.db.MasterModelDao;
import velritia.view.GetAssignmentActivity;

@RunWith(RobolectricTestRunner.class)
public class GetAssignmentJobTest {

    @Before
    public void backEnd() {
        // This runs before any activity is built because it also sets Retrofit up for the Android
        // platform, so answers arrive on the main looper that Jobs.waitUntil runs.
        Jobs.backEnd();
    }

    /** Opens the assignments from the main screen, as the reader does, and waits for the list. */
    private GetAssignmentActivity open(String userId, String location) {
        // The user id and location decide which assignments come back: 1001 at 3425101 gets three
        // rows, 1002 at 3434201 gets rd 0022, and 1003 at 3425102 gets none.
        Jobs.loggedIn(RuntimeEnvironment.getApplication(), userId, location);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_assignments).performClick();
        // Building the screen from the intent the click started carries over whatever MainActivity
        // put in it.
        Intent next = shadowOf(main).getNextStartedActivity();
        GetAssignmentActivity activity = Robolectric.buildActivity(GetAssignmentActivity.class, next).setup().get();
        // Waiting for either an adapter (success) or a toast (failure) lets the failing-call tests
        // return at once instead of running out the 15-second limit.
        Jobs.waitUntil(() -> list(activity).getAdapter() != null || ShadowToast.getLatestToast() != null);
        return activity;
    }

    private static RecyclerView list(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The list is measured and laid out by hand on every read so view holders are bound for
        // the adapter it holds now. The 4000-pixel height leaves room for all the rows these tests
        // expect.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    private static int rows(Activity activity) {
        return list(activity).getAdapter().getItemCount();
    }

    private static View row(Activity activity, int position) {
        // findViewHolderForAdapterPosition gives null for a position with no laid-out holder,
        // which would throw here.
        return list(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** What a row shows: its group and rd, then the stored count, or "download" while it has none. */
    private static String shown(Activity activity, int position) {
        // For example, a row for group 12 and rd 70 with its download button visible reads "12/70
        // download". After three consumers are stored it reads "12/70 " plus the total_consumers
        // text plus " 3".
        View row = row(activity, position);
        String state = row.findViewById(R.id.btn_download).getVisibility() == View.VISIBLE
                ? "download" : text(row, R.id.total_downloads).trim();
        return text(row, R.id.group) + "/" + text(row, R.id.assigned_rd) + " " + state;
    }

    private static MasterModelDao stored() {
        return ((GlobalApplication) RuntimeEnvironment.getApplication()).getDaoSession().getMasterModelDao();
    }

    private static void store(String consno, String grno, String rdno, String name) {
        // Puts a consumer straight into the table, as an earlier download would have, so counts
        // and deletes can be checked without a download.
        MasterModel row = new MasterModel();
        row.setConsno(consno);
        row.setGrno(grno);
        row.setRdno(rdno);
        row.setName(name);
        row.setLoccd("3425101");
        stored().insert(row);
    }

    private static void download(GetAssignmentActivity activity, int position) {
        // Counting toasts before the click lets the wait tell this answer's toast apart from
        // earlier ones.
        int before = ShadowToast.shownToastCount();
        row(activity, position).findViewById(R.id.btn_download).performClick();
        // Done once the answer is toasted and the last progress dialog (the save's) is gone.
        Jobs.waitUntil(() -> ShadowToast.shownToastCount() > before && !ShadowDialog.getLatestDialog().isShowing());
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void answer(int button) {
        latestDialog().getButton(button).performClick();
        // Idling after the click lets the dialog's handler, its toast and the list refresh all
        // finish before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheReadersAssignmentsFiltersThemAndViewsAllAgain() {
        GetAssignmentActivity activity = open("1001", "3425101");
        // For reader 1001 the seed gives three assignments, in the order 12/70, 12/71, 14/5.
        assertEquals(3, rows(activity));
        assertEquals("12/70 download", shown(activity, 0));
        assertEquals("12/71 download", shown(activity, 1));
        assertEquals("14/5 download", shown(activity, 2));

        // The search item shows the filter panel, and hides it again.
        View panel = activity.findViewById(R.id.layout_search);
        shadowOf(activity).clickMenuItem(R.id.action_search);
        assertEquals(View.VISIBLE, panel.getVisibility());

        MaterialSpinner group = activity.findViewById(R.id.group_spinner);
        MaterialSpinner rd = activity.findViewById(R.id.rd_spinner);
        // The group must be picked first; picking rd 71 then narrows the list to that single row.
        Jobs.pick(group, "12");
        Jobs.pick(rd, "71");
        assertEquals(1, rows(activity));
        assertEquals("12/71 download", shown(activity, 0));
        // A second rd of the same group is still found in the full list.
        Jobs.pick(rd, "70");
        assertEquals(1, rows(activity));
        assertEquals("12/70 download", shown(activity, 0));
        View viewAll = activity.findViewById(R.id.view_all_assigns);
        // The view-all button appears only after a filter has been applied.
        assertEquals(View.VISIBLE, viewAll.getVisibility());

        shadowOf(activity).clickMenuItem(R.id.action_search);
        assertEquals(View.GONE, panel.getVisibility());

        viewAll.performClick();
        // This is waited for rather than asserted at once, because the full list is not back yet
        // when the click returns.
        Jobs.waitUntil(() -> rows(activity) == 3);
        assertEquals("14/5 download", shown(activity, 2));
        assertEquals(View.GONE, viewAll.getVisibility());
    }

    @Test
    public void filterNeedsAGroupAndSaysWhenNothingMatches() {
        GetAssignmentActivity activity = open("1001", "3425101");
        MaterialSpinner group = activity.findViewById(R.id.group_spinner);
        MaterialSpinner rd = activity.findViewById(R.id.rd_spinner);

        // An rd picked with no group set only toasts select_group and leaves all three rows.
        Jobs.pick(rd, "70");
        assertEquals(activity.getString(R.string.select_group), ShadowToast.getTextOfLatestToast());
        assertEquals(3, rows(activity));

        Jobs.pick(group, "14");
        Jobs.pick(rd, "70");
        // Group 14 has no rd 70, so the list is empty and the no_records text shows in its place.
        assertEquals(0, rows(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_records).getVisibility());
    }

    @Test
    public void readerWithoutAssignmentsSeesTheNoAssignmentText() {
        GetAssignmentActivity activity = open("1003", "3425102");
        assertEquals(0, rows(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.text_no_assignment).getVisibility());
    }

    @Test
    public void failedCallToastsItsError() {
        BackEndDown.during(() -> {
            open("1001", "3425101");
            assertEquals("Error In Downloading..", ShadowToast.getTextOfLatestToast());
        });
        // Without this reset, the second check could pass on the first call's toast even if the
        // second call toasted nothing.
        ShadowToast.reset();
        // A 500 answer gives the same toast as no answer at all.
        BackEndDown.answering(500, () -> {
            open("1001", "3425101");
            assertEquals("Error In Downloading..", ShadowToast.getTextOfLatestToast());
        });
    }

    @Test
    public void downloadAnsweredWithAnErrorToastsItsError() {
        GetAssignmentActivity activity = open("1001", "3425101");
        // Only the download falls inside the failing block; the list was fetched before it.
        BackEndDown.answering(404, () -> download(activity, 0));

        assertEquals("Error In Downloading..", ShadowToast.getTextOfLatestToast());
        assertEquals(0, stored().count());
        // After the failed download, nothing is stored and the row still offers a download.
        assertEquals("12/70 download", shown(activity, 0));
    }

    @Test
    public void viewAllThatFailsLeavesTheFilterWorking() {
        GetAssignmentActivity activity = open("1001", "3425101");
        MaterialSpinner group = activity.findViewById(R.id.group_spinner);
        MaterialSpinner rd = activity.findViewById(R.id.rd_spinner);
        Jobs.pick(group, "12");
        Jobs.pick(rd, "71");
        View viewAll = activity.findViewById(R.id.view_all_assigns);
        BackEndDown.during(() -> {
            viewAll.performClick();
            // This waits on the toast text itself because view-all has no helper of its own to
            // wait for its answer.
            Jobs.waitUntil(() -> "Error In Downloading..".equals(ShadowToast.getTextOfLatestToast()));
        });

        // An rd picked while there is no list to filter is taken without a crash.
        Jobs.pick(rd, "70");

        // A later view-all that succeeds brings filtering back with the full three rows.
        viewAll.performClick();
        Jobs.waitUntil(() -> viewAll.getVisibility() == View.GONE);
        assertEquals(3, rows(activity));
        Jobs.pick(group, "12");
        Jobs.pick(rd, "71");
        assertEquals(1, rows(activity));
        assertEquals("12/71 download", shown(activity, 0));
    }

    @Test
    public void downloadStoresTheConsumersAndTheRowShowsTheirCount() {
        GetAssignmentActivity activity = open("1001", "3425101");
        download(activity, 0);

        // Downloading row 0 (12/70) stores its three consumers, toasts their count and switches
        // only that row from "download" to the count with a delete button.
        assertEquals("3 data downloaded", ShadowToast.getTextOfLatestToast());
        List<MasterModel> consumers = stored().queryBuilder().orderAsc(MasterModelDao.Properties.Consno).list();
        assertEquals(3, consumers.size());
        assertEquals("N2510107001", consumers.get(0).getConsno());
        assertEquals("Mohan Lal Sharma", consumers.get(0).getName());
        assertEquals("12/70 " + activity.getString(R.string.total_consumers) + " 3", shown(activity, 0));
        assertEquals("12/71 download", shown(activity, 1));
        assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.delete_btn).getVisibility());
    }

    @Test
    public void downloadReplacesByConsumerNumberAndStripsTheRdsLeadingZeros() {
        // An old copy of consumer N2510107001 is stored under group 99 and rd 9.
        store("N2510107001", "99", "9", "Old copy");
        GetAssignmentActivity activity = open("1001", "3425101");
        download(activity, 0);
        download(activity, 0);

        List<MasterModel> consumers = stored().queryBuilder().orderAsc(MasterModelDao.Properties.Consno).list();
        // Two downloads plus the old copy still leave three rows, all under 12 and 70, so a
        // consumer number already stored is overwritten, not added again.
        assertEquals(3, consumers.size());
        for (MasterModel consumer : consumers) {
            assertEquals("70", consumer.getRdno());
            assertEquals("12", consumer.getGrno());
        }
        assertEquals("Mohan Lal Sharma", consumers.get(0).getName());
    }

    @Test
    public void anRdWithLeadingZerosCountsFiltersAndDeletesItsStoredConsumers() {
        GetAssignmentActivity activity = open("1002", "3434201");
        String total = activity.getString(R.string.total_consumers);
        // The row shows the rd with its zeros, as "0022".
        assertEquals("3/0022 download", shown(activity, 0));

        download(activity, 0);
        assertEquals(2, stored().count());
        // The rd is stored as "22", yet the row still counts both consumers, so the stored rd and
        // the listed one are matched despite the zeros.
        assertEquals("22", stored().loadAll().get(0).getRdno());
        assertEquals("3/0022 " + total + " 2", shown(activity, 0));

        Jobs.pick(activity.findViewById(R.id.group_spinner), "3");
        Jobs.pick(activity.findViewById(R.id.rd_spinner), "0022");
        // The count survives filtering by "0022" and, below, a view-all.
        assertEquals("3/0022 " + total + " 2", shown(activity, 0));

        View viewAll = activity.findViewById(R.id.view_all_assigns);
        viewAll.performClick();
        Jobs.waitUntil(() -> viewAll.getVisibility() == View.GONE);
        assertEquals("3/0022 " + total + " 2", shown(activity, 0));

        row(activity, 0).findViewById(R.id.delete_btn).performClick();
        // Confirming the delete removes both consumers, so the delete also matches "0022" to "22".
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, stored().count());
        assertEquals("3/0022 download", shown(activity, 0));
    }

    @Test
    public void downloadFromTheFilteredListFetchesThatRowsGroupAndRd() {
        GetAssignmentActivity activity = open("1001", "3425101");
        Jobs.pick(activity.findViewById(R.id.group_spinner), "12");
        Jobs.pick(activity.findViewById(R.id.rd_spinner), "71");
        download(activity, 0);

        List<MasterModel> consumers = stored().queryBuilder().orderAsc(MasterModelDao.Properties.Consno).list();
        // Downloading from the filtered list fetches 12/71, the filtered row's own group and rd,
        // and stores its two consumers, not those of 12/70 at position 0 of the full list.
        assertEquals(2, consumers.size());
        assertEquals("N2510107101", consumers.get(0).getConsno());
        assertEquals("12/71 " + activity.getString(R.string.total_consumers) + " 2", shown(activity, 0));
    }

    @Test
    public void emptyDownloadToastsNoRecords() {
        GetAssignmentActivity activity = open("1001", "3425101");
        // Row 2 (14/5) gets an empty answer, so no_records is toasted and nothing is stored.
        download(activity, 2);

        assertEquals(activity.getString(R.string.no_records), ShadowToast.getTextOfLatestToast());
        assertEquals(0, stored().count());
        assertEquals("14/5 download", shown(activity, 2));
    }

    @Test
    public void deleteRemovesOneGroupAndRdAndClearAllRemovesEverything() {
        // These three stored consumers give 12/70 a count of 2 and 12/71 a count of 1 before any
        // download.
        store("N2510107001", "12", "70", "Mohan Lal Sharma");
        store("N2510107002", "12", "70", "Kavita Joshi");
        store("N2510107101", "12", "71", "Rakesh Yadav");
        GetAssignmentActivity activity = open("1001", "3425101");
        String total = activity.getString(R.string.total_consumers);
        assertEquals("12/70 " + total + " 2", shown(activity, 0));
        assertEquals("12/71 " + total + " 1", shown(activity, 1));

        // "No" keeps the rows.
        row(activity, 0).findViewById(R.id.delete_btn).performClick();
        // Answering "No" keeps all three rows.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(3, stored().count());

        row(activity, 0).findViewById(R.id.delete_btn).performClick();
        TextView question = latestDialog().findViewById(android.R.id.message);
        // The question names the row's group and rd.
        assertEquals("Do you want to delete\nGroup: 12 & Rd: 70?", question.getText().toString());
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.record_clear), ShadowToast.getTextOfLatestToast());
        // Only the 12/70 pair is deleted; the 12/71 consumer stays and its row keeps its count.
        assertEquals(1, stored().count());
        assertEquals("N2510107101", stored().loadAll().get(0).getConsno());
        assertEquals("12/70 download", shown(activity, 0));
        assertEquals("12/71 " + total + " 1", shown(activity, 1));

        // The clear-all menu item empties the whole table, and every row goes back to offering a
        // download.
        shadowOf(activity).clickMenuItem(R.id.clear_all_record);
        assertEquals(activity.getString(R.string.data_cleared), ShadowToast.getTextOfLatestToast());
        assertEquals(0, stored().count());
        assertEquals("12/71 download", shown(activity, 1));
    }
}
