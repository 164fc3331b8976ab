package testsupport;

import java.lang.reflect.Field;

import backend.StandInServer;

/** The back end out of reach: nothing answers on its port while the body runs. */
public final class BackEndDown {

    private BackEndDown() {
    }

    public static void during(Runnable body) {
        StandInServer.shared().stop();
        try {
            body.run();
        } finally {
            // A fresh stand-in takes the stopped one's place for the tests that follow.
            try {
                Field shared = StandInServer.class.getDeclaredField("shared");
                shared.setAccessible(true);
                shared.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            StandInServer.shared();
        }
    }
}
