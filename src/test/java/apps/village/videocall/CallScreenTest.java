/*
 * Runs Robolectric tests for the call screens. @Before uses reflection to set a static
 * cameraFacing flag on both call activities to true, registers a front camera as id 0 and a back
 * camera as id 1, clears the served video list, sets the payee key and pauses the choreographer.
 * Tests launch screens directly or through the incoming call and read the camera view's private
 * camera field by reflection. They advance the main looper to check when the video is set and when
 * the random call closes itself.
 */
package apps.village.videocall;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.media.AudioManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CallScreenTest {

    private static final int FRONT = 0;
    private static final int BACK = 1;

    @Before
    public void start() throws Exception {
        // setBoolean(null, true) writes the static field on each screen. The front-camera
        // assertions rely on it being true.
        for (Class<?> screen : new Class<?>[] {VideocallActivity.class, RandomeCallActiivty.class}) {
            Field facing = screen.getDeclaredField("cameraFacing");
            facing.setAccessible(true);
            facing.setBoolean(null, true);
        }
        // Clearing first makes ids 0 and 1 the only cameras, so resolveFacing finds the front
        // camera at 0.
        ShadowCamera.clearCameraInfo();
        addCamera(FRONT, Camera.CameraInfo.CAMERA_FACING_FRONT);
        addCamera(BACK, Camera.CameraInfo.CAMERA_FACING_BACK);
        // The list is shared static state. It is cleared so only entries added during this test
        // count in the contains checks.
        StartKAroActivity.videoUrls.clear();
        // This static value is the payee that LastPaymentActivity puts in its UPI link. It is set
        // before every test so screens never read a leftover.
        StartKAroActivity.interstitialAdKey = "payee@ybl";
        TestApp.start();
        // With the choreographer paused, frame callbacks run only when the test advances the
        // looper clock.
        ShadowChoreographer.setPaused(true);
    }

    private static void addCamera(int id, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        ShadowCamera.addCameraInfo(id, info);
    }

    private static void idleFor(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static Intent screen(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    private static int icon(Activity call, int id) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, which can be
        // compared with R.drawable ids.
        return shadowOf(((ImageView) call.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static Camera camera(Activity call) throws Exception {
        Field camera = Videocall_CameraView.class.getDeclaredField("camera");
        camera.setAccessible(true);
        // Reads the view's private camera field, which is null once stop has run.
        return (Camera) camera.get(call.findViewById(R.id.cameracmr));
    }

    /** A paid accept opens the call: front camera preview, music-stream audio, a served video after 2.1 s. */
    @Test
    public void videoCallPreviewsFrontCameraAndSetsServedVideo() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsFile2", Context.MODE_PRIVATE)
                .edit().putString("staus", "true").commit();
        Activity incoming = TestApp.launch(screen(CallavaniActivity.class));
        incoming.findViewById(R.id.accept).performClick();
        // Accept finishes the incoming screen and queues the call. Launching that intent follows
        // the paid path.
        Activity call = TestApp.launch(shadowOf(incoming).getNextStartedActivity());

        assertTrue(call instanceof VideocallActivity);
        assertEquals(FRONT, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(camera(call)).isPreviewing());
        assertEquals(AudioManager.STREAM_MUSIC, call.getVolumeControlStream());
        assertEquals(View.VISIBLE, call.findViewById(R.id.callStatus).getVisibility());
        assertNotNull(call.findViewById(R.id.callStatus).getAnimation());
        VideoView video = call.findViewById(R.id.fullscreen_video_view);
        // Waiting 2,000 ms and then 100 ms pins the video to 2.1 s after launch.
        idleFor(2000);
        assertNull(shadowOf(video).getVideoURIString());
        idleFor(100);
        assertTrue(StartKAroActivity.videoUrls.contains(shadowOf(video).getVideoURIString()));

        call.findViewById(R.id.disconnect).performClick();
        assertTrue(call.isFinishing());
    }

    /** Flip and a tap on the preview each switch camera, releasing the one before; Back releases the last. */
    @Test
    public void flipSwitchesCamera() throws Exception {
        Activity call = TestApp.launch(screen(VideocallActivity.class));
        Camera front = camera(call);
        // Taps alternate cameras: flip moves to the back camera (id 1), and a tap on the preview
        // returns to the front (id 0).
        call.findViewById(R.id.flipcamera).performClick();
        assertEquals(BACK, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(front).isReleased());
        Camera back = camera(call);
        assertTrue(shadowOf(back).isPreviewing());
        call.findViewById(R.id.cameracmr).performClick();
        assertEquals(FRONT, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(back).isReleased());
        call.onBackPressed();
        assertTrue(call.isFinishing());
        // A null field after Back shows the view's stop ran.
        assertNull(camera(call));
    }

    /** Mic toggles its icon; sound first raises the music volume to 70% of max, then mutes. */
    @Test
    public void micAndSoundTapsChangeIconsAndVolume() throws Exception {
        Activity call = TestApp.launch(screen(VideocallActivity.class));
        AudioManager audio = (AudioManager) call.getSystemService(Context.AUDIO_SERVICE);
        // The test expects a music volume of 1 at the start, so the first sound tap must change
        // it.
        assertEquals(1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        call.findViewById(R.id.mice).performClick();
        assertEquals(R.drawable.videocalic_mic_off, icon(call, R.id.mice));
        call.findViewById(R.id.mice).performClick();
        assertEquals(R.drawable.ic_mic_on, icon(call, R.id.mice));

        call.findViewById(R.id.sound).performClick();
        assertEquals(R.drawable.ic_volume_up, icon(call, R.id.sound));
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The cast truncates: if max were 15, 15 × 0.7 = 10.5 becomes 10.
        assertEquals((int) (max * 0.7F), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        call.findViewById(R.id.sound).performClick();
        assertEquals(R.drawable.ic_volume_off, icon(call, R.id.sound));
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
    }

    /** The random call previews the front camera and sets a served video after 2.1 s; after 10 s it says it was not answered, stops the camera and closes. */
    @Test
    public void randomCallEndsItselfAfterTenSeconds() throws Exception {
        Activity call = TestApp.launch(screen(RandomeCallActiivty.class));
        assertEquals(FRONT, ShadowCamera.getLastOpenedCameraId());
        assertEquals(AudioManager.STREAM_MUSIC, call.getVolumeControlStream());
        idleFor(2100);
        assertTrue(StartKAroActivity.videoUrls.contains(shadowOf((VideoView) call.findViewById(R.id.fullscreen_video_view)).getVideoURIString()));
        // 2,100 + 7,800 = 9,900 ms, so the screen is still open. At 10,000 ms it has finished.
        idleFor(7800);
        assertFalse(call.isFinishing());
        idleFor(100);
        assertTrue(call.isFinishing());
        assertNull(camera(call));
        assertEquals("Call not answering..", ShadowToast.getTextOfLatestToast());
    }

    /** Vatkaro shows its (empty) frame layout. */
    @Test
    public void vatkaroShowsItsLayout() throws Exception {
        Activity vatkaro = TestApp.launch(screen(VatkaroActivity.class));
        // The content view's first child is the root of the inflated layout.
        View root = ((ViewGroup) vatkaro.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(root instanceof FrameLayout);
        assertEquals(0, ((ViewGroup) root).getChildCount());
    }
}
