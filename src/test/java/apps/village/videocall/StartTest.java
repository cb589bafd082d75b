package apps.village.videocall;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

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
        Intent next = TestApp.start();

        assertEquals(singActi.class.getName(), next.getComponent().getClassName());
        assertEquals(Arrays.asList("149", "349", "999", "villagecall@upi"), Arrays.asList(StartKAroActivity.bannerAdId,
                StartKAroActivity.nativeAdId, StartKAroActivity.interstitialAdId, StartKAroActivity.interstitialAdKey));
        assertEquals(4, StartKAroActivity.videoUrls.size());
        assertEquals("Registered apps.village.videocall", ShadowToast.getTextOfLatestToast());
    }
}
