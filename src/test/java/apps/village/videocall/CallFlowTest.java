/*
 * Runs Robolectric tests for the path from the near tab to a call. nearTab launches the start
 * screen, signs up and opens the main activity. prompt adds the radar tap and the 2.5 s wait. Each
 * test then drives the dialog, the plans screen and the incoming call by clicking views and
 * advancing the main looper. main is set by nearTab and read by the tests. Started intents come
 * from shadow queues, where getNextStartedActivity consumes an intent and peekNextStartedActivity
 * leaves it.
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
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CallFlowTest {

    private Activity main;

    private static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        // Peeking leaves the queue for later reads. The result is null when nothing was started.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Starts the app, signs up and shows the Find-a-girl tab of the main screen. */
    private View nearTab() throws Exception {
        // Sign-up needs a name and the checked box before letsstart queues the main screen.
        Activity signUp = TestApp.launch(TestApp.start());
        ((EditText) signUp.findViewById(R.id.et_msg)).setText("Asha");
        ((CheckBox) signUp.findViewById(R.id.radio_btn)).setChecked(true);
        ((singActi) signUp).letsstart(null);
        main = TestApp.launch(shadowOf(signUp).getNextStartedActivity());
        // Clearing the sign-up screen's queue leaves no earlier intents for later reads.
        shadowOf(signUp).clearNextStartedActivities();
        main.findViewById(R.id.tab_near).performClick();
        // idle(0) runs pending work so the fragment transaction commits before its button is
        // looked up.
        idle(0);
        return main.findViewById(R.id.neargirlbtn);
    }

    private Dialog prompt() throws Exception {
        nearTab().performClick();
        // 2.5 s matches the delay before the prompt opens.
        idle(2500);
        return ShadowDialog.getLatestDialog();
    }

    /** The tap shows the radar, blocks repeat taps and opens the prompt 2.5 s later; close dismisses. */
    @Test
    public void radarTapOpensCallPromptAfterTwoAndAHalfSeconds() throws Exception {
        View button = nearTab();
        button.performClick();
        // Splitting the wait into 2,400 ms and 100 ms pins the prompt to exactly 2.5 s.
        idle(2400);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.VISIBLE, main.findViewById(R.id.radar).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.topimgview).getVisibility());
        assertFalse(button.isClickable());

        idle(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog instanceof CallPromptDialog);
        assertNotNull(((RoundedImageView) dialog.findViewById(R.id.girlimg)).getDrawable());
        assertEquals(View.GONE, main.findViewById(R.id.radar).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.topimgview).getVisibility());
        assertTrue(button.isClickable());
        // One dialog in total shows for the single tap.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        dialog.findViewById(R.id.closebtn).performClick();
        assertFalse(dialog.isShowing());
        // Close only dismisses the dialog; nothing is started from main.
        assertNull(next(main));
    }

    /** Leaving the tab before the 2.5 s are up opens no prompt. */
    @Test
    public void leavingTabBeforePromptOpensNone() throws Exception {
        nearTab().performClick();
        // Switching tabs replaces the fragment before the delay runs out, and no prompt may appear
        // afterwards.
        main.findViewById(R.id.tab_videos).performClick();
        idle(2500);
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Unpaid call now opens the plans, then the incoming call 15 s later. */
    @Test
    public void callNowUnpaidOpensPlansThenIncomingCall() throws Exception {
        Dialog dialog = prompt();
        dialog.findViewById(R.id.vicallnow).performClick();
        assertFalse(dialog.isShowing());
        // This consumes the plans intent, so later reads see only activities started afterwards.
        Intent plans = shadowOf(main).getNextStartedActivity();
        assertEquals(Videocall_PaymentActivity.class.getName(), plans.getComponent().getClassName());
        TestApp.launch(plans);

        // Waiting 14,900 ms and then 100 ms pins the incoming call to 15 s after call now.
        idle(14900);
        assertNull(next(main));
        idle(100);
        Activity call = TestApp.launch(shadowOf(main).getNextStartedActivity());
        assertTrue(call instanceof CallavaniActivity);
        assertNotNull(((ImageView) call.findViewById(R.id.caller_image)).getDrawable());
    }

    /** Paid call now (set by this test) opens the video call and no incoming call follows. */
    @Test
    public void callNowPaidOpensVideocall() throws Exception {
        Dialog dialog = prompt();
        // The flag is written after the prompt opens and before the tap. This shows the paid check
        // reads preferences at click time.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsFile2", 0).edit()
                .putString("staus", "true").commit();
        dialog.findViewById(R.id.vicallnow).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(TestApp.launch(shadowOf(main).getNextStartedActivity()) instanceof VideocallActivity);
        // A full 15 s passes with nothing started, so the paid path schedules no incoming call.
        idle(15000);
        assertNull(next(main));
    }

    /** Decline closes the incoming call; accept opens plans when unpaid and the video call when paid. */
    @Test
    public void incomingCallAcceptAndDecline() throws Exception {
        Dialog dialog = prompt();
        dialog.findViewById(R.id.vicallnow).performClick();
        // Discards the plans intent so the next read is the incoming call.
        shadowOf(main).getNextStartedActivity();
        idle(15000);
        Intent incoming = shadowOf(main).getNextStartedActivity();

        // The same incoming intent is launched three times, giving a fresh screen for decline,
        // unpaid accept and paid accept.
        Activity call = TestApp.launch(incoming);
        call.findViewById(R.id.decline).performClick();
        assertTrue(call.isFinishing());
        assertNull(next(call));

        call = TestApp.launch(incoming);
        call.findViewById(R.id.accept).performClick();
        assertTrue(call.isFinishing());
        assertEquals(Videocall_PaymentActivity.class.getName(), next(call));

        // The flag goes into the same "MyPrefsFile2" file that the accept handler reads.
        call.getSharedPreferences("MyPrefsFile2", 0).edit().putString("staus", "true").commit();
        call = TestApp.launch(incoming);
        call.findViewById(R.id.accept).performClick();
        assertTrue(call.isFinishing());
        assertEquals(VideocallActivity.class.getName(), next(call));
    }
}
