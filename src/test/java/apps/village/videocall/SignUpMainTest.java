/*
 * Covers the sign-up screen, the welcome screen, the policy page and the main screen's tabs and
 * grid. signUpScreen() runs a start on a fresh app, which lands on sign-up. signUp() fills the
 * name, ticks terms when asked and taps the button labelled lets_start, and mainScreen() chains
 * these two and launches the screen that sign-up starts. Tabs are checked through the framework
 * FragmentManager, and grid rows by their bound views.
 */
package apps.village.videocall;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flaviofaria.kenburnsview.KenBurnsView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SignUpMainTest {

    /**
     * Set before each test, and again partway through one, because this static keeps its value
     * from one test to the next.
     */
    @Before
    public void defaults() {
        StartKAroActivity.interstitialAdKey = "payee@ybl";
    }

    /** A first start signs up: gender taps swap pictures and colours, the name and flag are kept. */
    @Test
    public void signUpStoresNameAndRegistrationThenOpensMainScreen() throws Exception {
        singActi s = signUpScreen();
        // Tapping women swaps both pictures and gives the female label #79BC19 and the male label
        // #C1C1C1; tapping men swaps them back.
        s.findViewById(R.id.btn_women_layout).performClick();
        assertGender(s, R.drawable.boysimg, R.drawable.hhd, "#C1C1C1", "#79BC19");
        s.findViewById(R.id.btn_men_layout).performClick();
        assertGender(s, R.drawable.boyimg, R.drawable.girl2_bg, "#79BC19", "#C1C1C1");

        signUp(s, "Asha", true);

        // Signing up starts the main screen, finishes sign-up and stores the name under "name" in
        // MY_PREFS_NAME22.
        assertEquals(AllActivitySupport.class.getName(), next(s));
        assertTrue(s.isFinishing());
        assertEquals("Asha", s.getSharedPreferences("MY_PREFS_NAME22", 0).getString("name", null));
        // Sets the same static value as before the first start; a second start then routes
        // straight to the main screen, because the registration is kept.
        defaults();
        assertEquals(AllActivitySupport.class.getName(), TestApp.start().getComponent().getClassName());
    }

    /** An empty name is refused before the terms box, then unticked terms; nothing is stored. */
    @Test
    public void signUpRefusesEmptyNameThenUntickedTerms() throws Exception {
        singActi s = signUpScreen();
        // Counts toasts from here, so the two attempts must show exactly two.
        int toasts = ShadowToast.shownToastCount();
        // The name is checked first: an empty name with unticked terms gives the name toast, not
        // the terms one.
        signUp(s, "", false);
        assertEquals("Please Enter Full Name.", ShadowToast.getTextOfLatestToast());
        signUp(s, "Asha", false);
        assertEquals("Please Accept Terms & Condition.", ShadowToast.getTextOfLatestToast());

        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        // Neither attempt starts a screen, finishes sign-up or sets the registeractivity flag.
        assertNull(shadowOf(s).getNextStartedActivity());
        assertFalse(s.isFinishing());
        assertFalse(StartKAroActivity.preferences.getBoolean("registeractivity", false));
    }

    /** The policy text opens the policy page, which loads its address and keeps link taps inside. */
    @Test
    public void policyPageLoadsAddressAndKeepsLinksInside() throws Exception {
        singActi s = signUpScreen();
        s.findViewById(R.id.policycondition).performClick();
        // Tapping the policy text starts the policy activity, which is launched here so its
        // WebView can be inspected.
        Provid_PolicyActivity p = TestApp.launch(shadowOf(s).getNextStartedActivity());
        WebView web = p.findViewById(R.id.webview);
        assertEquals("https://policy.example/", shadowOf(web).getLastLoadedUrl());
        // For a link tap the client returns true and loads that address in the same WebView, and
        // no outside activity is started.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://policy.example/terms"));
        assertEquals("https://policy.example/terms", shadowOf(web).getLastLoadedUrl());
        assertNull(shadowOf(p).getNextStartedActivity());
    }

    /** The welcome screen shows picture and policy line; its buttons open main screen and policy. */
    @Test
    public void welcomeButtonsOpenMainScreenAndPolicy() throws Exception {
        SecondStartActivity w = TestApp.launch(new Intent(RuntimeEnvironment.getApplication(), SecondStartActivity.class));
        // The picture must be a KenBurnsView, and the policy line has fixed text.
        assertTrue(w.findViewById(R.id.girlsimage) instanceof KenBurnsView);
        assertEquals("By Continuing, you agree to our Privacy Policy",
                ((TextView) w.findViewById(R.id.policylink)).getText().toString());

        // The start button opens the main screen and the privacy button opens the policy page.
        click(w, R.string.lets_start);
        assertEquals(AllActivitySupport.class.getName(), next(w));
        click(w, R.string.privacy_policy);
        assertEquals(Provid_PolicyActivity.class.getName(), next(w));
    }

    /** The main screen starts on the grid; each tab puts its fragment alone in the container. */
    @Test
    public void mainScreenStartsOnGridAndEachTabShowsItsFragment() throws Exception {
        // Before any tap, the fragment shown is the video grid.
        AllActivitySupport m = mainScreen();
        assertShown(m, R.id.tab_videos, VideoCallListFragment.class);
        int[] tabs = {R.id.tab_near, R.id.tab_chats, R.id.tab_menu, R.id.tab_videos};
        Class<?>[] fragments = {NearGirlFragment.class, CallCardsFragment.class, NavigationFragment.class,
                VideoCallListFragment.class};
        // Taps each tab in turn, ending back on videos, and idles the looper so the fragment
        // transaction has run before the check.
        for (int i = 0; i < tabs.length; i++) {
            m.findViewById(tabs[i]).performClick();
            shadowOf(getMainLooper()).idle();
            assertShown(m, tabs[i], fragments[i]);
        }
    }

    /** A tapped grid item opens Image_Activity with that item's name, city, age, number and picture. */
    @Test
    public void gridItemOpensItsProfile() throws Exception {
        AllActivitySupport m = mainScreen();
        RecyclerView grid = m.findViewById(R.id.recy_id);
        // Waits until position 3 is laid out, because rows are bound only after the grid is
        // attached.
        TestApp.await(() -> grid.findViewHolderForAdapterPosition(3) != null);
        assertEquals(75, grid.getAdapter().getItemCount());
        View item = grid.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("Chumki", text(item, R.id.nameofuser));
        // The online badge shows only when the name contains a lowercase "a". "Chumki" at position
        // 3 has none, so its badge is GONE, while position 0 shows one.
        assertEquals(View.GONE, item.findViewById(R.id.onlinerl).getVisibility());
        assertEquals(View.VISIBLE, grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.onlinerl).getVisibility());
        // Scrolls 2000 px in 100 px steps so other rows are bound, then checks the same rule on
        // every row now on screen.
        for (int i = 0; i < 20; i++) {
            grid.scrollBy(0, 100);
        }
        for (int i = 0; i < grid.getChildCount(); i++) {
            View row = grid.getChildAt(i);
            assertEquals(text(row, R.id.nameofuser).contains("a") ? View.VISIBLE : View.GONE,
                    row.findViewById(R.id.onlinerl).getVisibility());
        }

        // Scrolls back and waits for position 3 again before tapping it.
        grid.scrollToPosition(0);
        TestApp.await(() -> grid.findViewHolderForAdapterPosition(3) != null);
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        Image_Activity p = TestApp.launch(shadowOf(m).getNextStartedActivity());
        View v = p.getWindow().getDecorView();
        // For position 3 the profile shows the name, the city, the age with " year" appended and
        // "+91 0000000004", with a picture made from vids4.
        assertEquals(Arrays.asList("Chumki", "Chennai", "24 year", "+91 0000000004"), Arrays.asList(text(v, R.id.profile_name),
                text(v, R.id.profile_city), text(v, R.id.profile_age), text(v, R.id.profile_number)));
        assertEquals(R.drawable.vids4,
                shadowOf(((ImageView) p.findViewById(R.id.profile_image)).getDrawable()).getCreatedFromResId());
    }

    /**
     * Drops intents queued during the start, so next() later returns only what sign-up starts.
     */
    private static singActi signUpScreen() throws Exception {
        singActi s = TestApp.launch(TestApp.start());
        shadowOf(s).clearNextStartedActivities();
        return s;
    }

    private static AllActivitySupport mainScreen() throws Exception {
        singActi s = signUpScreen();
        signUp(s, "Asha", true);
        return TestApp.launch(shadowOf(s).getNextStartedActivity());
    }

    private static void signUp(singActi s, String name, boolean terms) {
        ((EditText) s.findViewById(R.id.et_msg)).setText(name);
        if (terms) {
            s.findViewById(R.id.radio_btn).performClick();
        }
        click(s, R.string.lets_start);
    }

    /**
     * findViewsWithText matches any view whose text contains the label, ignoring case, so only
     * Buttons are clicked and text views that also contain the label are skipped.
     */
    private static void click(Activity a, int label) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, a.getString(label), View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v instanceof Button) {
                v.performClick();
            }
        }
    }

    private static String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Checks which drawable each picture was made from and the current colours of both labels.
     */
    private static void assertGender(singActi s, int men, int women, String male, String female) {
        assertEquals(men, shadowOf(((ImageView) s.findViewById(R.id.btn_men)).getDrawable()).getCreatedFromResId());
        assertEquals(women, shadowOf(((ImageView) s.findViewById(R.id.btn_women)).getDrawable()).getCreatedFromResId());
        assertEquals(Color.parseColor(male), ((TextView) s.findViewById(R.id.tv_male)).getCurrentTextColor());
        assertEquals(Color.parseColor(female), ((TextView) s.findViewById(R.id.tv_female)).getCurrentTextColor());
    }

    /**
     * Checks the fragment's class in the container, that the container holds exactly that
     * fragment's view and nothing else, and that only the given tab is selected.
     */
    private static void assertShown(AllActivitySupport m, int tab, Class<?> type) {
        Fragment f = m.getFragmentManager().findFragmentById(R.id.container);
        assertEquals(type, f.getClass());
        ViewGroup container = m.findViewById(R.id.container);
        assertEquals(1, container.getChildCount());
        assertSame(f.getView(), container.getChildAt(0));
        for (int other : new int[] {R.id.tab_videos, R.id.tab_near, R.id.tab_chats, R.id.tab_menu}) {
            assertEquals(other == tab, m.findViewById(other).isSelected());
        }
    }
}
