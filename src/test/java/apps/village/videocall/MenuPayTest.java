/*
 * Checks the menu tab and the payment flow: the plans screen, the pay screen opened for each plan,
 * the UPI request it sends and how payment results change the paid check. click() taps a view,
 * drains the main looper and returns the intent that was started. plan() goes from the plans
 * screen to one plan's pay screen, and paidCheck() reads the paid state from where the incoming
 * call's accept button leads. Each test starts from a start run made in start().
 */
package apps.village.videocall;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MenuPayTest {

    /**
     * The intent for the screen the start run routes to, made fresh before each test.
     */
    private Intent next;

    @Before
    public void start() throws Exception {
        StartKAroActivity.videoUrls.clear();
        // These values are kept when nothing is served. The start run below replaces them with the
        // served ones, which is why the plans later show 149, 349 and 999.
        StartKAroActivity.bannerAdId = "199";
        StartKAroActivity.nativeAdId = "499";
        StartKAroActivity.interstitialAdId = "899";
        StartKAroActivity.interstitialAdKey = "payee@ybl";
        next = TestApp.start();
    }

    /**
     * Returns null when the tap starts nothing.
     */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Each plan tap must finish the plans screen; the returned activity is that plan's pay screen.
     */
    private static Activity plan(int id) throws Exception {
        Activity plans = TestApp.launch(new Intent(RuntimeEnvironment.getApplication(), Videocall_PaymentActivity.class));
        Intent pay = click(plans, id);
        assertTrue(plans.isFinishing());
        return TestApp.launch(pay);
    }

    /** Sign-up, then the menu tab: the name shows and each row opens its screen. */
    @Test
    public void menuRowsOpenTheirScreens() throws Exception {
        // Signs up, finding the start control by its label text rather than by id.
        Activity signUp = TestApp.launch(next);
        ((EditText) signUp.findViewById(R.id.et_msg)).setText("Asha");
        signUp.findViewById(R.id.radio_btn).performClick();
        ArrayList<View> start = new ArrayList<>();
        signUp.getWindow().getDecorView().findViewsWithText(start, signUp.getString(R.string.lets_start), View.FIND_VIEWS_WITH_TEXT);
        start.get(0).performClick();
        Activity main = TestApp.launch(shadowOf(signUp).getNextStartedActivity());
        click(main, R.id.tab_menu);
        assertEquals("Asha", text(main, R.id.txt_my_name));

        // The store row opens the last-payment screen with "365" and "999", the same values as the
        // largest plan.
        Intent store = click(main, R.id.nav_store);
        assertEquals(LastPaymentActivity.class.getName(), screen(store));
        assertEquals("365", store.getStringExtra("type"));
        assertEquals("999", store.getStringExtra("price"));
        assertEquals(Videocall_PaymentActivity.class.getName(), screen(click(main, R.id.nav_vip)));
        Activity refund = TestApp.launch(click(main, R.id.nav_refund));
        // The refund screen's first content child is the text view that holds refund_text.
        View refundText = ((ViewGroup) refund.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(refund.getString(R.string.refund_text), ((TextView) refundText).getText().toString());

        // Invite wraps an ACTION_SEND intent in a chooser, and its text carries the store link
        // with the app's package id.
        Intent share = click(main, R.id.nav_invite);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=apps.village.videocall"));
    }

    /** Each plan shows its served price and opens the pay screen with its days and price. */
    @Test
    public void planOpensPayScreenWithItsDaysAndPrice() throws Exception {
        Activity plans = TestApp.launch(new Intent(RuntimeEnvironment.getApplication(), Videocall_PaymentActivity.class));
        assertEquals("149 INR", text(plans, R.id.small1));
        assertEquals("349 INR", text(plans, R.id.midium1));
        assertEquals("999 INR", text(plans, R.id.large1));
        // Tapping small, midium and large shows "30 days"/"149 INR", "90 days"/"349 INR" and "365
        // days"/"999 INR" on the pay screen.
        int[] ids = {R.id.small, R.id.midium, R.id.large};
        String[][] expected = {{"30", "149"}, {"90", "349"}, {"365", "999"}};
        for (int i = 0; i < ids.length; i++) {
            Activity pay = plan(ids[i]);
            assertEquals(expected[i][0] + " days", text(pay, R.id.plan_days));
            assertEquals(expected[i][1] + " INR", text(pay, R.id.plan_price));
        }
        click(plans, R.id.closebtn);
        assertTrue(plans.isFinishing());
    }

    /** Pay asks for a UPI payment to the served UPI id for the plan's price. */
    @Test
    public void payIntentNamesServedUpiIdAndPrice() throws Exception {
        Activity pay = plan(R.id.midium);
        pay.findViewById(R.id.pay).performClick();
        // Pay starts for a result, so the request is read from the for-result queue; the chooser
        // wraps the UPI view intent.
        Intent chooser = shadowOf(pay).getNextStartedActivityForResult().intent;
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri upi = view.getData();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The pa, am and cu query parameters carry the served payee id, the plan's price and the
        // currency.
        assertEquals("upi://pay", upi.getScheme() + "://" + upi.getHost());
        assertEquals("villagecall@upi", upi.getQueryParameter("pa"));
        assertEquals("349", upi.getQueryParameter("am"));
        assertEquals("INR", upi.getQueryParameter("cu"));
    }

    /** No answer, a cancel or a failure leaves the app unpaid; only a success unlocks the paid check. */
    @Test
    public void onlySuccessResultUnlocksPaidCheck() throws Exception {
        Activity pay = plan(R.id.small);
        pay.findViewById(R.id.pay).performClick();
        ShadowActivity shadow = shadowOf(pay);
        Intent chooser = shadow.getNextStartedActivityForResult().intent;
        // Four results that must not count, all sent to the same chooser request: cancelled with
        // no data, OK with no data, OK with a failure status, and cancelled even though the
        // response says SUCCESS.
        shadow.receiveResult(chooser, Activity.RESULT_CANCELED, null);
        shadow.receiveResult(chooser, Activity.RESULT_OK, null);
        shadow.receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("response", "txnId=7&responseCode=ZD&Status=FAILURE"));
        shadow.receiveResult(chooser, Activity.RESULT_CANCELED, new Intent().putExtra("response", "Status=SUCCESS"));
        // After those four, the latest toast reports failure, the pay screen stays open and the
        // paid check still leads to the plans.
        assertEquals("Payment failed", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        assertEquals(Videocall_PaymentActivity.class.getName(), screen(paidCheck()));

        // Only result OK together with Status=SUCCESS in the response unlocks the app. It shows
        // the success toast and finishes the pay screen, and accept now starts the video call.
        shadow.receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("response", "txnId=8&responseCode=00&Status=SUCCESS"));
        assertEquals("Payment successful", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
        assertEquals(VideocallActivity.class.getName(), screen(paidCheck()));
    }

    /**
     * Launches the incoming-call screen and taps accept, which starts the plans screen while
     * unpaid and VideocallActivity once paid.
     */
    private static Intent paidCheck() throws Exception {
        Activity call = TestApp.launch(new Intent(RuntimeEnvironment.getApplication(), CallavaniActivity.class));
        return click(call, R.id.accept);
    }
}
