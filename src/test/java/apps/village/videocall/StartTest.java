/*
 * Checks where the splash routes and which server values it takes over. defaults() puts known
 * values into StartKAroActivity's statics. The tests then run a start against the stub server, a
 * closed port, a plain HTML page or a server with another package's data, and compare the statics
 * afterwards. startAt() points the videocall.server property at a local port for one splash run
 * and restores it afterwards.
 */
package apps.village.videocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Statics keep their values between tests, so each test starts from these, and the failure
     * cases expect them to survive unchanged.
     */
    @Before
    public void defaults() {
        StartKAroActivity.videoUrls.clear();
        StartKAroActivity.bannerAdId = "199";
        StartKAroActivity.nativeAdId = "499";
        StartKAroActivity.interstitialAdId = "899";
        StartKAroActivity.interstitialAdKey = "payee@ybl";
    }

    @Test
    public void firstStartTakesServedPricesAndVideosThenSignUp() throws Exception {
        // A fresh start takes the served prices, payee id and four video links, routes to sign-up
        // and toasts the registered package.
        Intent next = TestApp.start();

        assertEquals(singActi.class.getName(), next.getComponent().getClassName());
        assertEquals(Arrays.asList("149", "349", "999", "villagecall@upi"), Arrays.asList(StartKAroActivity.bannerAdId,
                StartKAroActivity.nativeAdId, StartKAroActivity.interstitialAdId, StartKAroActivity.interstitialAdKey));
        assertEquals(4, StartKAroActivity.videoUrls.size());
        assertEquals("Registered apps.village.videocall", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void laterStartOpensMainScreen() throws Exception {
        singActi signUp = TestApp.launch(TestApp.start());
        ((EditText) signUp.findViewById(R.id.et_msg)).setText("Asha");
        ((CheckBox) signUp.findViewById(R.id.radio_btn)).setChecked(true);
        // Calls the start button's handler directly, with no view; after that, a new start routes
        // to the main screen.
        signUp.letsstart(null);

        assertEquals(AllActivitySupport.class.getName(), TestApp.start().getComponent().getClassName());
    }

    /** A failed load, an unreadable answer and an unknown package all keep the default prices and still route. */
    @Test
    public void failedLoadAndUnknownPackageKeepDefaults() throws Exception {
        // Binds port 0 to get a free port and then closes it, so nothing is listening there and
        // the load cannot connect.
        int unusedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            unusedPort = socket.getLocalPort();
        }
        assertEquals(singActi.class, startAt(unusedPort));
        assertEquals("199", StartKAroActivity.bannerAdId);
        assertTrue(StartKAroActivity.videoUrls.isEmpty());

        HttpServer page = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Answers 200 with length 0, which sends the body chunked, and the body is an HTML page
        // instead of the expected data.
        page.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write("<html>Busy</html>".getBytes());
            exchange.close();
        });
        page.start();
        try {
            assertEquals(singActi.class, startAt(page.getAddress().getPort()));
        } finally {
            page.stop(0);
        }
        assertTrue(StartKAroActivity.videoUrls.isEmpty());

        Path data = Files.createTempDirectory("stub");
        // Registers only another package, so this server does not know the app's own package.
        Files.writeString(data.resolve("registrations.properties"), "other.app = 1, 2, 3, other@upi\n");
        Files.writeString(data.resolve("videos.txt"), "https://videos.example/clips/other.mp4\n");
        Process other = TestApp.startServer(unusedPort, data.toString());
        try {
            assertEquals(singActi.class, startAt(unusedPort));
            // The toast may arrive after routing, so the test waits for it; the four statics keep
            // their defaults.
            TestApp.await(() -> "Package not registered: apps.village.videocall".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(Arrays.asList("199", "499", "899", "payee@ybl"), Arrays.asList(StartKAroActivity.bannerAdId,
                    StartKAroActivity.nativeAdId, StartKAroActivity.interstitialAdId, StartKAroActivity.interstitialAdKey));
        } finally {
            other.destroy();
        }
    }

    /**
     * Starts the splash with setup(), waits until it has started an activity and returns that
     * activity's class, restoring the property afterwards.
     */
    private Class<?> startAt(int port) throws Exception {
        String setting = System.getProperty("videocall.server");
        System.setProperty("videocall.server", "http://127.0.0.1:" + port);
        try {
            Activity splash = Robolectric.buildActivity(StartKAroActivity.class).setup().get();
            TestApp.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
            return Class.forName(shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        } finally {
            System.setProperty("videocall.server", setting);
        }
    }
}
