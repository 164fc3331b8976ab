package testsupport;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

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
        HttpServer failing;
        try {
            failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 9090), 0);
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
