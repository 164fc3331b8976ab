package testsupport;

import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.UncheckedIOException;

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

    /** The back end failing: every call is answered with this HTTP status and no body while the body runs. */
    public static void answering(int status, Runnable body) {
        StandInServer.shared().stop();
        HttpsServer failing;
        try {
            failing = StandInServer.listen(9090);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        failing.createContext("/", ex -> {
            ex.getRequestBody().readAllBytes();
            ex.sendResponseHeaders(status, -1);
            ex.close();
        });
        failing.start();
        try {
            body.run();
        } finally {
            failing.stop(0);
            Jobs.backEnd();
        }
    }
}
