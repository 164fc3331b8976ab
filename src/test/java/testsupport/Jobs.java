package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.function.BooleanSupplier;

import backend.StandInServer;
import utils.SharedPref;

/** What the job tests share: the stand-in back end, waiting for the app, and the spinners. */
public final class Jobs {

    private Jobs() {
    }

    /**
     * The back-end stand-in, holding only its seed again. Retrofit is first set up as on a
     * device: it picks its platform by the VM's name, and on Android it answers on the main
     * looper.
     */
    public static StandInServer backEnd() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        StandInServer server = StandInServer.shared();
        server.reset();
        return server;
    }

    /** Runs the main looper, where the app's callbacks arrive, until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app did not get there in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks an item of a spinner as a user does, from its drop-down list. */
    public static void pick(MaterialSpinner spinner, String item) {
        int index = spinner.getItems().indexOf(item);
        if (index < 0) {
            throw new AssertionError(item + " is not in " + spinner.getItems());
        }
        int shown = index > spinner.getSelectedIndex() ? index - 1 : index;
        spinner.getListView().performItemClick(null, shown, shown);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Saves a reader's login as the login screen does. */
    public static void loggedIn(Context context, String userId, String location) {
        SharedPref pref = new SharedPref(context);
        pref.setStringData("USER_ID", userId);
        pref.setStringData("ROLE", "PMRONLY");
        pref.setStringData("USERNAME", "Vijay Nagar");
        pref.setStringData("USEROFFICENAME", "Vijay Nagar");
        pref.setStringData("USERLOCATION", location);
    }
}
