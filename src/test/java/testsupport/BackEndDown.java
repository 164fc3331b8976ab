package testsupport;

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
            Jobs.backEnd();
        }
    }
}
