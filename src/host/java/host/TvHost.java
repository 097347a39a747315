package host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import stubserver.StubServer;

/**
 * The start command's entry (README, "Start"): starts the stub server on 127.0.0.1, points the app
 * at it, then runs {@link TvSession} on Robolectric, which launches the app and reads remote-control
 * commands from standard input.
 */
public final class TvHost {
    private TvHost() {
    }

    public static void main(String[] args) {
        // What surefire's argLine gives the tests, set before Robolectric starts.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // Set before the session starts, so the app's channel strategy reads this server's address
        // as its base URL.
        StubServer server = StubServer.start();
        System.setProperty("ixvavel.baseUrl", server.baseUrl());
        System.out.println("stub server: " + server.baseUrl());
        // Runs the one session test in this JVM; failures are printed rather than thrown, so the
        // server is still stopped and the exit code follows them.
        Result result = new JUnitCore().run(TvSession.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("host failed: " + failure.getTrace());
        }
        server.stop();
        // App and server threads would keep the JVM (and exec:java) alive.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
