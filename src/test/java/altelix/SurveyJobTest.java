/*
 * Drives the survey flow end to end under Robolectric. It covers the consumer-number screen with
 * its suggestions and refusals, the consumer details list with its verify footer, and the feeder
 * and DTR page. That page's submit goes to the test's server, or with no network only to the local
 * store. Each test starts logged in as user 1001 with three consumers of group 12 rd 70 in the DAO
 * and a global location set, and most page tests first download the feeder and DTR masters from
 * the main screen. Outcomes are read from the server's recorded surveys and readings, stored
 * UploadedRecordsModel2 rows, toasts, dialogs and the snackbar.
 */
package altelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rensavel.newsurvey.GlobalApplication;
import com.rensavel.newsurvey.MainActivity;
import com.rensavel.newsurvey.R;
import com.rensavel.newsurvey.download_feeder.model.DTRMaster;
import com.rensavel.newsurvey.download_feeder.model.DaoSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import altelix.controller.UploadSnapController;
import altelix.db.UploadedRecordsModel2;
import altelix.view.CustomArrayAdapter;
import altelix.view.IVRSDetailsActivity;
import altelix.view.IVRSDetailsPage2Activity;
import altelix.view.MeterReadingAlertActivity;
import altelix.view.SpinnerAdapter;
import backend.StandInServer;
import testsupport.BackEndDown;
import testsupport.Jobs;
import testsupport.Readings;
import utils.AppConstant;
import velritia.db.MasterModel;

@RunWith(RobolectricTestRunner.class)
public class SurveyJobTest {

    /**
     * Recreated before each test, so its recorded surveys and readings start empty and the counts
     * asserted below are per test.
     */
    private StandInServer server;

    @Before
    public void storedConsumersAndALocation() {
        server = Jobs.backEnd();
        // User id 1001 set here is the one the online submit sends as userid.
        Jobs.loggedIn(RuntimeEnvironment.getApplication(), "1001", "3425101");
        // Location permission is granted up front so screens built from MainActivity need no
        // permission step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The consumers of group 12 rd 70 as the assignment download stores them.
        store("N2510107001", "Mohan Lal Sharma");
        store("N2510107002", "Kavita Joshi");
        store("N2510107003", "Shree Ganesh Traders");
        // The page reads the location from these statics; the online submit sends lat 22.7533 from
        // here.
        AppConstant.GLOBAL_LAT = "22.7533";
        AppConstant.GLOBAL_LONG = "75.8937";
    }

    @After
    public void noLocation() {
        // The statics outlive a single test unless cleared, so each test starts with no location
        // left over.
        AppConstant.GLOBAL_LAT = null;
        AppConstant.GLOBAL_LONG = null;
    }

    private static DaoSession db() {
        return ((GlobalApplication) RuntimeEnvironment.getApplication()).getDaoSession();
    }

    private static void store(String consno, String name) {
        // Every stored consumer gets group 12, rd 70 and the same address, with values derived
        // from the number. For N2510107002, substring(9) is 02, giving 3425101702, and
        // substring(8) is 002, giving MT70002.
        db().getMasterModelDao().insert(new MasterModel("3425101", consno, "12", "34251017" + consno.substring(9),
                name, "Vijay Nagar, Indore", "2", "KW", "0", "KVA", "MT70" + consno.substring(8), "1",
                "LV1.2", "N", "NORMAL", "70", null));
    }

    /** The feeder and DTR masters, downloaded from the main screen. */
    private static void downloadFeeders() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The download reports its end with a toast, so the wait is on any toast appearing. The
        // reset that follows stops later toast() checks from seeing the download's message.
        main.findViewById(R.id.btn_download_feeder).performClick();
        Jobs.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        ShadowToast.reset();
    }

    private static void idle() {
        // Runs everything posted to the main looper, so handlers, dialog clicks and broadcasts
        // take effect before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    // ------------------------------------------------------------ consumer number screen

    private static MeterReadingAlertActivity surveyScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The survey button is the only path tested into this screen, so its intent extras, such
        // as APP_TYPE, are the ones the main screen sets.
        main.findViewById(R.id.btn_survey).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        MeterReadingAlertActivity activity = Robolectric.buildActivity(MeterReadingAlertActivity.class, next).setup().get();
        AutoCompleteTextView input = activity.findViewById(R.id.ivrs_input);
        // The suggestions adapter is not there right after setup, so every test on this screen
        // waits for it before typing or reading.
        Jobs.waitUntil(() -> input.getAdapter() != null);
        return activity;
    }

    private static void submitNumber(MeterReadingAlertActivity activity, String number) {
        ((AutoCompleteTextView) activity.findViewById(R.id.ivrs_input)).setText(number);
        activity.findViewById(R.id.submit_ivrs).performClick();
    }

    @Test
    public void surveyScreenSuggestsStoredConsumersAndOpensTheChosenOnesDetails() {
        MeterReadingAlertActivity activity = surveyScreen();
        assertEquals("PMRONLY", activity.getIntent().getStringExtra("APP_TYPE"));
        assertEquals(activity.getString(R.string.pmr_only), ((TextView) activity.findViewById(R.id.note)).getText().toString());

        AutoCompleteTextView input = activity.findViewById(R.id.ivrs_input);
        ListAdapter suggestions = input.getAdapter();
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < suggestions.getCount(); i++) {
            items.add(suggestions.getItem(i));
        }
        assertEquals(Arrays.asList("N2510107001", "N2510107002", "N2510107003"), items);
        // A threshold of one means suggestions open after a single typed character.
        assertEquals(1, input.getThreshold());

        submitNumber(activity, "N2510107002");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IVRSDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("N2510107002", next.getStringExtra("IVRS_SEND"));
    }

    @Test
    public void surveyScreenStopsOnAnEmptyUnknownOrSurveyedNumber() {
        // A stored survey row for N2510107003 marks that consumer as already surveyed. Its reader
        // name, group and rd make up the refusal text: Vijay Nagar, 12 and 70 give the toast
        // asserted below.
        UploadedRecordsModel2 done = new UploadedRecordsModel2();
        done.setConsumerno("N2510107003");
        done.setMeterReaderName("Vijay Nagar");
        done.setGroupno("12");
        done.setRdno("70");
        done.setStatus("SAVED_OFFLINE");
        db().getUploadedRecordsModel2Dao().insert(done);
        MeterReadingAlertActivity activity = surveyScreen();

        // The empty number is reported as an error on the input itself, not as a toast.
        submitNumber(activity, "");
        assertEquals(activity.getString(R.string.field_empt),
                ((AutoCompleteTextView) activity.findViewById(R.id.ivrs_input)).getError().toString());

        // N2510199999 is not among the three stored consumers, so it is refused as not found.
        submitNumber(activity, "N2510199999");
        assertEquals(activity.getString(R.string.ivrs_not_found), toast());

        submitNumber(activity, "N2510107003");
        assertEquals("Survey is already taken by Vijay Nagar For Group 12 & Rd 70", toast());
        // None of the three refused numbers started any activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void consumerAdapterSuggestsStoredConsumersByName() {
        MeterReadingAlertActivity activity = surveyScreen();
        CustomArrayAdapter adapter = new CustomArrayAdapter(activity, R.layout.simple_list_item_1, db().getMasterModelDao().loadAll());
        boolean[] done = {false};
        // Filtering runs off the calling thread and reports through the listener, so a one-element
        // array stands in for a flag the lambda can set. The lower-case query kavita still matches
        // Kavita Joshi, so the match ignores case.
        adapter.getFilter().filter("kavita", count -> done[0] = true);
        Jobs.waitUntil(() -> done[0]);

        assertEquals(1, adapter.getCount());
        assertEquals("N2510107002", adapter.getItem(0).getConsno());
        View row = adapter.getView(0, null, new FrameLayout(activity));
        assertEquals("Kavita Joshi", text(row, R.id.textView));
    }

    @Test
    public void spinnerAdapterShowsTheItemWhenClosed() {
        MeterReadingAlertActivity activity = surveyScreen();
        SpinnerAdapter adapter = new SpinnerAdapter(activity, Arrays.asList("Meter OK", "Meter Stop"));
        // Position 1 of the two items is the second, Meter Stop, and the closed view shows it in
        // name_spins.
        assertEquals("Meter Stop", text(adapter.getView(1, null, new FrameLayout(activity)), R.id.name_spins));
    }

    // ------------------------------------------------------------ consumer details

    private static RecyclerView laidOut(RecyclerView list) {
        // A RecyclerView binds no holders until it is measured and laid out. The 6000-pixel height
        // lets every row, down to the footer, bind, so findViewHolderForAdapterPosition does not
        // return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 6000);
        return list;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void detailsShowTheConsumerAndOpenTheSurveyPageOnceVerified() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IVRSDetailsActivity.class)
                .putExtra("IVRS_SEND", "N2510107002");
        IVRSDetailsActivity activity = Robolectric.buildActivity(IVRSDetailsActivity.class, intent).setup().get();
        RecyclerView list = laidOut(activity.findViewById(R.id.recycler_view));

        // Row 0 is a header with the name in upper case; rows 1 and 3 pair a label with its value.
        assertEquals("KAVITA JOSHI", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.address_header));
        View name = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Name Kavita Joshi", text(name, R.id.paramter) + " " + text(name, R.id.value));
        View number = list.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("Customer Id N2510107002", text(number, R.id.paramter) + " " + text(number, R.id.value));

        // The verify footer is the last adapter position, whatever the number of rows above it.
        View footer = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;
        CheckBox box = footer.findViewById(R.id.agree_verify_checkbox);
        // The tick box stays disabled, and submit only toasts and starts nothing, until the verify
        // text has been clicked.
        assertFalse(box.isEnabled());
        footer.findViewById(R.id.submit_verify_btn).performClick();
        assertEquals("Kindly read and verify details. ", toast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        footer.findViewById(R.id.verify_text).performClick();
        assertTrue(box.isEnabled());
        box.performClick();
        footer.findViewById(R.id.submit_verify_btn).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IVRSDetailsPage2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("N2510107002", next.getStringExtra("IVRS_SEND"));
        // The next page always receives a PREVIOUS_RDG extra; only its presence is checked, not
        // its value.
        assertTrue(next.hasExtra("PREVIOUS_RDG"));
    }

    @Test
    public void detailsOfAConsumerStoredWithoutANameStillShow() {
        // Stored with a null name, the details screen still binds: the header reads NULL and the
        // number row at position 3 is unchanged.
        store("N2510107004", null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IVRSDetailsActivity.class)
                .putExtra("IVRS_SEND", "N2510107004");
        IVRSDetailsActivity activity = Robolectric.buildActivity(IVRSDetailsActivity.class, intent).setup().get();
        RecyclerView list = laidOut(activity.findViewById(R.id.recycler_view));

        assertEquals("NULL", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.address_header));
        View number = list.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("Customer Id N2510107004", text(number, R.id.paramter) + " " + text(number, R.id.value));
    }

    // ------------------------------------------------------------ feeder, DTR and submit

    private static IVRSDetailsPage2Activity surveyPage(String consno) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IVRSDetailsPage2Activity.class)
                .putExtra("IVRS_SEND", consno)
                .putExtra("PREVIOUS_RDG", (String) null);
        IVRSDetailsPage2Activity activity = Robolectric.buildActivity(IVRSDetailsPage2Activity.class, intent).setup().get();
        // The feeder spinner is filled after setup, so the page is handed back only once its items
        // exist.
        Jobs.waitUntil(() -> feeder(activity).getItems() != null);
        return activity;
    }

    private static MaterialSpinner feeder(Activity activity) {
        return activity.findViewById(R.id.feeder_spinner);
    }

    private static MaterialSpinner dtr(Activity activity) {
        return activity.findViewById(R.id.dtr_spinner);
    }

    private static void tickAndSubmit(Activity activity) {
        ((CheckBox) activity.findViewById(R.id.agree_verify_checkbox)).setChecked(true);
        submit(activity);
    }

    private static void submit(Activity activity) {
        activity.findViewById(R.id.submit_verify_btn).performClick();
    }

    private static AlertDialog answerDialog() {
        // The wait is for a support-library AlertDialog, the answer to a submit. A framework
        // ProgressDialog is not one, so a progress dialog does not end the wait.
        Jobs.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static List<UploadedRecordsModel2> surveys() {
        return db().getUploadedRecordsModel2Dao().loadAll();
    }

    /** The device loses its network: no active network is reported. */
    private static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, Utils.isNetworkAvailable returns false, because
        // getActiveNetworkInfo gives null.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    @Test
    public void onlineSubmitSendsTheSurveyAndStoresItOnceAccepted() {
        downloadFeeders();
        IVRSDetailsPage2Activity activity = surveyPage("N2510107002");
        // Each feeder shows as name:code, and the placeholder is the last item rather than the
        // first.
        assertEquals(Arrays.asList("Vijay Nagar 11kV:11K0101", "Scheme 54 11kV:11K0102", "Select Feeder"), feeder(activity).getItems());

        Jobs.pick(feeder(activity), "Scheme 54 11kV:11K0102");
        // The DTR list holds only the chosen feeder's DTRs, each as name: new code, again with the
        // placeholder last.
        assertEquals(Arrays.asList("Scheme 54 PU4: NDT-3425101-0201", "Scheme 54 Market: NDT-3425101-0202", "Select DTR"),
                dtr(activity).getItems());
        Jobs.pick(dtr(activity), "Scheme 54 Market: NDT-3425101-0202");
        tickAndSubmit(activity);
        AlertDialog dialog = answerDialog();

        // The server got exactly one survey for this submit. The DTR picked by its label
        // NDT-3425101-0202 is sent with its stored code DT010202 and location LOC010202, while the
        // label's code travels as newdtrcode.
        assertEquals(1, server.surveys().size());
        Map<String, String> sent = server.surveys().get(0);
        assertEquals("N2510107002", sent.get("consno"));
        assertEquals("11K0102", sent.get("feedercode"));
        assertEquals("DT010202", sent.get("dtrcode"));
        assertEquals("LOC010202", sent.get("dtrlocid"));
        assertEquals("1001", sent.get("userid"));
        assertEquals("22.7533", sent.get("lat"));
        assertEquals("NDT-3425101-0202", sent.get("newdtrcode"));
        assertTrue(message(dialog).startsWith(activity.getString(R.string.uploaded)));
        // The local row is written only after the server accepted, and carries status
        // SAVED_ONLINE.
        List<UploadedRecordsModel2> stored = surveys();
        assertEquals(1, stored.size());
        assertEquals("SAVED_ONLINE", stored.get(0).getStatus());
        assertEquals("N2510107002", stored.get(0).getConsumerno());
        assertEquals("DT010202", stored.get(0).getDtrcode());

        // The dialog's OK returns to the main screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // OK on the answer starts the main screen and finishes this one.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineSubmitStoresTheSurveyAsSavedOffline() {
        downloadFeeders();
        IVRSDetailsPage2Activity activity = surveyPage("N2510107001");
        Jobs.pick(feeder(activity), "Vijay Nagar 11kV:11K0101");
        Jobs.pick(dtr(activity), "LIG Colony: NDT-3425101-0102");
        // The network is dropped only after both spinners were picked, so the choice between
        // sending and storing is made at submit time.
        offline();
        tickAndSubmit(activity);

        // Offline, nothing reaches the server, but the row is stored as SAVED_OFFLINE with the
        // feeder and DTR codes resolved from the picks.
        assertTrue(message(answerDialog()).startsWith(activity.getString(R.string.saved_offline)));
        assertEquals(0, server.surveys().size());
        List<UploadedRecordsModel2> stored = surveys();
        assertEquals(1, stored.size());
        assertEquals("SAVED_OFFLINE", stored.get(0).getStatus());
        assertEquals("N2510107001", stored.get(0).getConsumerno());
        assertEquals("11K0101", stored.get(0).getFeedercode());
        assertEquals("DT010102", stored.get(0).getDtrcode());
    }

    @Test
    public void refusedSurveyShowsTheServersMessageAndStoresNothing() {
        downloadFeeders();
        DTRMaster unknown = new DTRMaster();
        unknown.setDtrcode("DT019999");
        unknown.setDtrname("Not On Record");
        unknown.setNewcode("NDT-X");
        // The DTR is tied to feeder 11K0101, so it shows under Vijay Nagar 11kV, labelled from its
        // name and new code as Not On Record: NDT-X.
        unknown.setFeedercode11("11K0101");
        db().getDTRMasterDao().insert(unknown);
        IVRSDetailsPage2Activity activity = surveyPage("N2510107001");
        Jobs.pick(feeder(activity), "Vijay Nagar 11kV:11K0101");
        Jobs.pick(dtr(activity), "Not On Record: NDT-X");
        tickAndSubmit(activity);

        // A refusal shows the server's own text both in the answer dialog and as a toast, and
        // stores no row.
        assertEquals("Survey refused, unknown DTR code DT019999", message(answerDialog()));
        assertEquals("Survey refused, unknown DTR code DT019999", toast());
        assertEquals(0, server.surveys().size());
        assertEquals(0, surveys().size());
    }

    @Test
    public void unreachableServerToastsAndLeavesTheScreenFreeToSubmitAgain() {
        downloadFeeders();
        IVRSDetailsPage2Activity activity = surveyPage("N2510107001");
        Jobs.pick(feeder(activity), "Vijay Nagar 11kV:11K0101");
        Jobs.pick(dtr(activity), "LIG Colony: NDT-3425101-0102");
        BackEndDown.during(() -> {
            tickAndSubmit(activity);
            Jobs.waitUntil(() -> "Api Call Error".equals(toast()));
        });

        // After the failure no dialog is left showing and nothing is stored, so the same screen
        // can submit again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, surveys().size());

        // Submitted again to a server that answers with an error status, and so with no body.
        ShadowToast.reset();
        // The 500 answer yields the same toast as an unreachable server, and the screen is not
        // finished.
        BackEndDown.answering(500, () -> {
            submit(activity);
            Jobs.waitUntil(() -> "Api Call Error".equals(toast()));
        });
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
        assertEquals(0, surveys().size());
    }

    @Test
    public void submitStopsWithoutLocationFeederDTROrTick() {
        downloadFeeders();
        IVRSDetailsPage2Activity activity = surveyPage("N2510107001");

        // The checks run in a fixed order: location, then feeder, then DTR, then the tick. Either
        // coordinate being null stops the submit at the first check.
        AppConstant.GLOBAL_LAT = null;
        tickAndSubmit(activity);
        assertEquals(activity.getString(R.string.location_not_found), toast());
        AppConstant.GLOBAL_LAT = "22.7533";
        AppConstant.GLOBAL_LONG = null;
        submit(activity);
        assertEquals(activity.getString(R.string.location_not_found), toast());
        AppConstant.GLOBAL_LONG = "75.8937";

        submit(activity);
        assertEquals(activity.getString(R.string.select_feeder), toast());

        // A feeder, then the placeholder picked again: no feeder.
        Jobs.pick(feeder(activity), "Vijay Nagar 11kV:11K0101");
        Jobs.pick(feeder(activity), activity.getString(R.string.select_feeder));
        // The toast is reset so the assert below cannot pass on the identical toast of the earlier
        // submit.
        ShadowToast.reset();
        submit(activity);
        assertEquals(activity.getString(R.string.select_feeder), toast());

        Jobs.pick(feeder(activity), "Vijay Nagar 11kV:11K0101");
        submit(activity);
        assertEquals(activity.getString(R.string.select_dtr), toast());

        // A DTR, then the placeholder picked again: no DTR.
        Jobs.pick(dtr(activity), "Vijay Nagar Square: NDT-3425101-0101");
        Jobs.pick(dtr(activity), activity.getString(R.string.select_dtr));
        ShadowToast.reset();
        submit(activity);
        assertEquals(activity.getString(R.string.select_dtr), toast());

        Jobs.pick(dtr(activity), "Vijay Nagar Square: NDT-3425101-0101");
        ((CheckBox) activity.findViewById(R.id.agree_verify_checkbox)).setChecked(false);
        submit(activity);
        assertEquals("Please enable checkbox.", toast());

        // Pending main-looper work is run first, so an upload posted by any of the stopped submits
        // would be counted.
        idle();
        assertEquals(0, server.surveys().size());
        assertEquals(0, surveys().size());
    }

    @Test
    public void readingUploadFromTheSurveyPageReportsARefusal() throws Exception {
        downloadFeeders();
        IVRSDetailsPage2Activity activity = surveyPage("N2510107001");
        File photo = new File(URI.create(Readings.photo(activity, "meter")));

        // The first upload is for a stored consumer and is accepted: the server records one
        // reading and no toast appears.
        new UploadSnapController(activity).uploadData(photo, Readings.store(activity, "N2510107001",
                "Mohan Lal Sharma", "12", "70", "4521", "METER UPLOADED ONLINE", null));
        Jobs.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, server.readings().size());
        assertNull(toast());

        // N2510199999 is not stored, so the upload is refused with Error in uploading. and the
        // server's reading count stays at one.
        new UploadSnapController(activity).uploadData(photo, Readings.store(activity, "N2510199999",
                "Not On Record", "12", "70", "4521", "METER UPLOADED ONLINE", null));
        Jobs.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Error in uploading.", toast());
        assertEquals(1, server.readings().size());
    }

    private static String snackbar(Activity activity) {
        // Searches the window's view tree breadth first for the snackbar's text view, returning
        // null when no snackbar is showing.
        List<View> views = new ArrayList<>();
        views.add(activity.getWindow().getDecorView());
        while (!views.isEmpty()) {
            View view = views.remove(0);
            if (view.getId() == R.id.snackbar_text) {
                return ((TextView) view).getText().toString();
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    views.add(((ViewGroup) view).getChildAt(i));
                }
            }
        }
        return null;
    }

    @Test
    public void networkChangeShowsTheSnackbar() {
        downloadFeeders();
        IVRSDetailsPage2Activity activity = surveyPage("N2510107001");
        offline();
        // With no active network, the connectivity broadcast leads the page to show the offline
        // snackbar once the looper is idled.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals("Internet is off. Reading will save offline.", snackbar(activity));
    }
}
