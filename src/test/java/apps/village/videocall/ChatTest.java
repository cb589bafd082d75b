/*
 * Drives the chat tab end to end under Robolectric. chats() signs up and lands on the main
 * screen's chat cards, open() taps a card and launches the chat it starts, and after() moves the
 * main looper's clock on so the screens' timed steps fire. shown() reads a chat's whole list
 * through its adapter as "L:text", "R:text" or "image" entries, so each test can compare the
 * conversation at each tick. The paid state comes from a shared-preferences value written in
 * sendingIsPaidOnly, so every test starts unpaid.
 */
package apps.village.videocall;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * Static fields of StartKAroActivity keep their values from one test to the next, so the key
     * and the video list are reset before each test.
     */
    @Before
    public void unserved() {
        StartKAroActivity.interstitialAdKey = "";
        StartKAroActivity.videoUrls.clear();
    }

    /** The chat cards fill in on their timers on a first run, and each opens its own chat. */
    @Test
    public void cardsFillInOnFirstRunAndOpenTheirChats() throws Exception {
        // Each Robolectric test starts with fresh app data, so this is a first run and the first
        // card starts hidden.
        Activity main = chats();
        View first = main.findViewById(R.id.first);
        View second = main.findViewById(R.id.seconds);
        assertEquals(View.GONE, first.getVisibility());

        // after(5) advances 5.5 s and shows the first card with its first intro line. Each later 5
        // s step moves the chat on, and by 16.5 s the second card has its name and one of the
        // random lines.
        after(5);
        assertEquals(View.VISIBLE, first.getVisibility());
        assertEquals("Radhika", text(main, R.id.name));
        assertEquals(ChatMessages.introTexts[0], text(main, R.id.msg));
        assertEquals(View.GONE, second.getVisibility());
        after(5);
        assertEquals(ChatMessages.introTexts[1], text(main, R.id.msg));
        after(5);
        assertEquals(View.VISIBLE, second.getVisibility());
        assertEquals("Priyanka", text(main, R.id.name1));
        assertTrue(Arrays.asList(ChatMessages.randomTexts).contains(text(main, R.id.msg1)));

        // Each card starts a different chat activity and tags it with its own pos extra: "1" for
        // the first card and "2" for the second.
        main.findViewById(R.id.main).performClick();
        Intent one = shadowOf(main).getNextStartedActivity();
        assertEquals(videocallVid_LetsChatActivity.class.getName(), one.getComponent().getClassName());
        assertEquals("1", one.getStringExtra("pos"));
        main.findViewById(R.id.main1).performClick();
        Intent two = shadowOf(main).getNextStartedActivity();
        assertEquals(videocallVid_LetsChatActivity2.class.getName(), two.getComponent().getClassName());
        assertEquals("2", two.getStringExtra("pos"));
    }

    /** Chat 1 shows two lines at once, one more every 5 s, and the fourth opens the incoming call; reopened, it shows all lines and no call. */
    @Test
    public void chatOneLinesArriveAndFourthOpensIncomingCall() throws Exception {
        Activity main = chats();
        Activity chat = open(main, R.id.main);
        // Opened from the first card, chat 1 shows two reply lines at once. The third arrives at
        // 5.5 s, while nothing has been started yet, and the fourth arrives at 11 s together with
        // the incoming-call screen and the chat finishing.
        String[] r = ChatMessages.replyTexts;
        assertEquals(Arrays.asList("L:" + r[0], "L:" + r[1]), shown(chat));
        after(5);
        assertEquals("L:" + r[2], shown(chat).get(2));
        assertNull(shadowOf(chat).getNextStartedActivity());
        after(5);
        assertEquals(Arrays.asList("L:" + r[0], "L:" + r[1], "L:" + r[2], "L:" + r[3]), shown(chat));
        assertEquals(CallavaniActivity.class.getName(),
                shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        assertTrue(chat.isFinishing());

        // A second open in the same run shows every reply line at once and starts no call, even 20
        // s later.
        Activity again = open(main, R.id.main);
        assertEquals(r.length, shown(again).size());
        after(20);
        assertEquals(r.length, shown(again).size());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    /** Opened with a pos other than "1" on a first run, chat 1 shows the chat texts on the left. */
    @Test
    public void chatOneWithOtherPosShowsChatTexts() throws Exception {
        // Launched directly, without the cards, with pos "2"; 5.5 s later three chat lines are
        // already on the left.
        Activity chat = TestApp.launch(new Intent(RuntimeEnvironment.getApplication(), videocallVid_LetsChatActivity.class)
                .putExtra("pos", "2"));
        after(5);
        String[] c = ChatMessages.chatTexts;
        assertEquals(Arrays.asList("L:" + c[0], "L:" + c[1], "L:" + c[2]), shown(chat));
    }

    /** Chat 2's lines arrive on the left one every 5 s, the fifth as the image card, then stop. */
    @Test
    public void chatTwoLinesArriveWithImageCardFifth() throws Exception {
        // Chat 2 starts empty and has one line at 5.5 s. At 26 s it has four lines plus the image
        // card in the fifth slot. At 41.5 s a sixth entry appears, which is chatTexts[5], because
        // the image card holds the fifth slot.
        Activity chat = open(chats(), R.id.main1);
        String[] c = ChatMessages.chatTexts;
        assertTrue(shown(chat).isEmpty());
        after(5);
        assertEquals(Arrays.asList("L:" + c[0]), shown(chat));
        after(20);
        assertEquals(Arrays.asList("L:" + c[0], "L:" + c[1], "L:" + c[2], "L:" + c[3], "image"), shown(chat));
        after(15);
        assertEquals(6, shown(chat).size());
        assertEquals("L:" + c[5], shown(chat).get(5));
    }

    /** In both chats sending opens the plans when unpaid; when paid it adds the typed text on the right and ignores an empty one. */
    @Test
    public void sendingIsPaidOnly() throws Exception {
        Activity main = chats();
        // While unpaid, a send in either chat opens the plans screen and leaves the list
        // unchanged.
        for (int card : new int[] {R.id.main, R.id.main1}) {
            Activity chat = open(main, card);
            int before = shown(chat).size();
            send(chat, "hi there");
            assertEquals(Videocall_PaymentActivity.class.getName(),
                    shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
            assertEquals(before, shown(chat).size());
        }
        // commit() writes synchronously, so the chats opened next already see this paid flag under
        // the key "staus", as it stands.
        main.getSharedPreferences("MyPrefsFile2", Context.MODE_PRIVATE).edit().putString("staus", "true").commit();
        for (int card : new int[] {R.id.main, R.id.main1}) {
            Activity chat = open(main, card);
            int before = shown(chat).size();
            // An empty message adds nothing. A typed one is appended at the end as a right-hand
            // line, the input is cleared and no screen is started.
            send(chat, "");
            assertEquals(before, shown(chat).size());
            send(chat, "hi there");
            List<String> shown = shown(chat);
            assertEquals(before + 1, shown.size());
            assertEquals("R:hi there", shown.get(before));
            assertEquals("", text(chat, R.id.et_msg));
            assertNull(shadowOf(chat).getNextStartedActivity());
        }
    }

    /**
     * Goes through sign-up with a name and ticked terms, then taps the last child of the form's
     * root layout, which is the control that starts the main screen.
     */
    private static Activity chats() throws Exception {
        Activity sign = TestApp.launch(TestApp.start());
        ((EditText) sign.findViewById(R.id.et_msg)).setText("Ravi");
        ((CheckBox) sign.findViewById(R.id.radio_btn)).setChecked(true);
        ViewGroup form = (ViewGroup) ((ViewGroup) sign.findViewById(android.R.id.content)).getChildAt(0);
        form.getChildAt(form.getChildCount() - 1).performClick();
        Activity main = TestApp.launch(shadowOf(sign).getNextStartedActivity());
        // Drops any intents queued while the main screen started, so the next
        // getNextStartedActivity() returns only what a card tap starts.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.tab_chats).performClick();
        // Runs the pending main-looper tasks so the chats tab's content is in place before the
        // caller looks for its cards.
        shadowOf(getMainLooper()).idle();
        return main;
    }

    /**
     * Taps the card and launches whatever activity that tap started, returning it as the chat
     * screen.
     */
    private static Activity open(Activity main, int card) throws Exception {
        main.findViewById(card).performClick();
        return TestApp.launch(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Idles the looper after the tap so any work the send handler posts has run before the caller
     * checks the list.
     */
    private static void send(Activity chat, String message) {
        ((EditText) chat.findViewById(R.id.et_msg)).setText(message);
        chat.findViewById(R.id.img_send).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Adds half a second past the whole seconds so a step due exactly at the boundary has fired.
     * after(5) advances the clock 5500 ms, so two calls reach 11000 ms.
     */
    private static void after(int seconds) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(seconds * 1000L + 500));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The unchecked cast lets the helper create and bind holders on the chat's adapter, whatever
     * its holder type is.
     */
    @SuppressWarnings("unchecked")
    private static List<String> shown(Activity chat) {
        RecyclerView list = chat.findViewById(R.id.rcv_chat);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<String> items = new ArrayList<>();
        // Binds every position into a new holder instead of reading laid-out rows, so entries
        // scrolled off screen are counted too.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            View left = holder.itemView.findViewById(R.id.layout_left);
            // A holder with no layout_left is the image card. Otherwise a visible layout_left
            // means a left line read from tv_msg1, and a hidden one means a right line read from
            // tv_msg2; for example, a sent "hi" gives "R:hi".
            if (left == null) {
                items.add("image");
            } else if (left.getVisibility() == View.VISIBLE) {
                items.add("L:" + ((TextView) holder.itemView.findViewById(R.id.tv_msg1)).getText());
            } else {
                items.add("R:" + ((TextView) holder.itemView.findViewById(R.id.tv_msg2)).getText());
            }
        }
        return items;
    }
}
