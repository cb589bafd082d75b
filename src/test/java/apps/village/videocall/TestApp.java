/*
 * Helpers for the app tests. They run the stub HTTP server once per test JVM as a child java
 * process, then launch the app's launcher activity under Robolectric. The main looper is then
 * driven until the splash screen has queued its next activity and has stored the registration
 * answer. start calls serve before anything else, then launch, then await.
 */
package apps.village.videocall;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.Socket;
import java.net.URI;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: the stub server at the videocall.server setting, and the app started as
 * its host starts it.
 */
final class TestApp {

    /**
     * Shared by every test in the JVM. It stays null until the first serve and is never set back
     * to null here, so later calls reuse the same process.
     */
    private static Process server;

    /** Starts stubs/server/StubServer at the videocall.server setting, once for the run. */
    static synchronized void serve() throws Exception {
        if (server == null) {
            server = startServer(URI.create(System.getProperty("videocall.server")).getPort(), "stubs/server");
        }
    }

    static Process startServer(int port, String dataFolder) throws Exception {
        // Uses the java binary of the JDK running the tests. The relative path means the working
        // folder must be the project folder.
        String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
        // Output is discarded, so the child never stalls on an unread pipe.
        Process process = new ProcessBuilder(java, "stubs/server/StubServer.java", String.valueOf(port), dataFolder)
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // Kills the server when the test JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        // Polls up to 300 times, 100 ms apart (about 30 s). The first TCP connect that succeeds
        // means the server is listening, and try-with-resources closes that probe socket at once.
        for (int i = 0; i < 300; i++) {
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                return process;
            } catch (IOException notYet) {
                Thread.sleep(100);
            }
        }
        throw new IllegalStateException("StubServer did not start on " + port);
    }

    /** Runs the main looper, 100 ms of its clock at a time, until the condition holds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 300 rounds, which is 30 s of looper clock. The short real sleep gives background
        // threads, such as network calls, time to finish.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // Fails the test if the condition still does not hold after the last round.
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Starts the launcher activity that the manifest names and returns the intent it goes on with,
     * once this start's own answers are in.
     */
    static Intent start() throws Exception {
        serve();
        Context app = RuntimeEnvironment.getApplication();
        // Drops activities queued by earlier tests, so the peek below sees only this launch.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Resets the static key, so the wait needs this start's answer rather than one left over
        // from an earlier test.
        StartKAroActivity.interstitialAdKey = "";
        Activity splash = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        await(() -> shadowOf(splash).peekNextStartedActivity() != null
                && StartKAroActivity.interstitialAdKey.equals("villagecall@upi"));
        // getNext removes the intent from the queue as well as returning it.
        return shadowOf(splash).getNextStartedActivity();
    }

    /** Creates, starts and shows the activity that the intent names. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup takes the activity through create, start, resume and visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
