/*
 * Runs Robolectric tests for the payment SDK's bank list dialog. Each test hosts the dialog in a
 * blank activity with ten fixed names, then checks case-free sorting, the sticky index letter,
 * search filtering, row taps and dismissal, advancing the main looper by hand. The helpers share
 * state: show stores the dialog and its recycler in fields that every other helper reads, so show
 * must come first and run again after the dialog closes. picks collects every reported selection,
 * with its tag, across all shows within one test.
 */
package apps.village.videocall;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.bank.list.BankListFragment;
import app.payment.sdk.R;

import com.payumoney.core.entity.PaymentEntity;
import com.payumoney.sdkui.ui.widgets.StickyHeaderIndex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BankListTest {

    /**
     * Cases are mixed so that sorting must ignore case: the lower-case a name comes first. Eight
     * of the ten contain "bank" in some case, which the filter counts rely on.
     */
    private static final String[] BANKS = {"yes Bank", "HDFC Bank", "axis", "Bank of Baroda", "Canara Bank",
            "ICICI", "Kotak Bank", "Federal Bank", "Punjab Bank", "State Bank"};

    private final List<String> picks = new ArrayList<>();
    private BankListFragment dialog;
    private RecyclerView list;

    /**
     * The tests expect type 1 to tag picks net_banking_list_dialog and type 2
     * emi_banking_list_dialog.
     */
    private void show(int type) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ArrayList<PaymentEntity> banks = new ArrayList<>();
        for (String name : BANKS) {
            banks.add(new PaymentEntity(name));
        }
        dialog = BankListFragment.newInstance("payment", "100", false, banks, type);
        dialog.setBankSelectionListener((bank, tag) -> picks.add(bank.getName() + " " + tag));
        dialog.show(host.getSupportFragmentManager(), "banks");
        // 400 ms of looper time lets the dialog show and lay out its rows before the recycler is
        // looked up.
        idle(400);
        list = dialog.requireView().findViewById(R.id.enabled_bank_recycler_view);
    }

    private static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Only laid-out children are read, not the whole adapter. Positions are therefore relative to
     * the current scroll.
     */
    private List<String> rows() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return names;
    }

    private String letter() {
        StickyHeaderIndex index = dialog.requireView().findViewById(R.id.sticky_index_container);
        // The letter is the header view's current text; the tests expect it to be empty when
        // nothing matches.
        return ((TextView) index.getHeaderView()).getText().toString();
    }

    private void type(String query, int count) throws InterruptedException {
        SearchView search = dialog.requireView().findViewById(R.id.bank_filter_search_view);
        search.setQuery(query, false);
        // TestApp.await waits until the adapter count matches. Only then does the looper run, so
        // the rows and the index letter redraw.
        TestApp.await(() -> list.getAdapter().getItemCount() == count);
        idle(100);
    }

    private void tap(int row) {
        View view = list.getChildAt(row);
        long now = SystemClock.uptimeMillis();
        // Aiming 5 px inside the row's top-left corner, in recycler coordinates, lands the touch
        // on that row.
        float x = view.getX() + 5, y = view.getY() + 5;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up 50 ms apart at the same point make one tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(100);
    }

    private void scrollRows(int rows) {
        // One extra pixel past rows × row height pushes the last of those rows fully off screen.
        // With 100 px rows, scrollRows(3) moves 301 px and the fourth row becomes child 0.
        list.scrollBy(0, list.getChildAt(0).getHeight() * rows + 1);
        idle(100);
    }

    private boolean showing() {
        // True while the fragment is attached or its dialog window still shows. Either one is
        // enough.
        return dialog.isAdded() || dialog.getDialog() != null && dialog.getDialog().isShowing();
    }

    /** The banks come sorted ignoring case; the index letter is that of the top row, also after a scroll. */
    @Test
    public void listsBanksSortedWithTheirLetters() {
        show(1);
        assertEquals(Arrays.asList("axis", "Bank of Baroda", "Canara Bank", "Federal Bank"), rows().subList(0, 4));
        assertEquals("A", letter());
        scrollRows(3);
        assertEquals("Federal Bank", rows().get(0));
        assertEquals("F", letter());
    }

    /** Typing keeps only matching banks, rebuilds the letters for them, and clearing brings all back. */
    @Test
    public void typingFiltersTheListAndTheLettersFollow() throws Exception {
        show(1);
        // Eight names match; the lower-case a name drops out, so the B name leads.
        type("bank", 8);
        assertEquals(Arrays.asList("Bank of Baroda", "Canara Bank", "Federal Bank"), rows().subList(0, 3));
        assertEquals("B", letter());
        scrollRows(1);
        assertEquals("Canara Bank", rows().get(0));
        assertEquals("C", letter());
        // "zz" matches nothing, so the index is empty. The empty query then brings back all ten
        // names.
        type("zz", 0);
        assertEquals("", letter());
        type("", 10);
        assertEquals(Arrays.asList("axis", "Bank of Baroda"), rows().subList(0, 2));
        assertEquals("A", letter());
    }

    /** A tap on a filtered row reports that bank once, tagged by list type, and closes the dialog. */
    @Test
    public void tapReportsThatBankOnceWithItsTagAndCloses() throws Exception {
        show(1);
        type("bank", 8);
        // The first tap picks the second filtered row and closes the dialog. The following tap on
        // row 0 must add nothing, so picks keeps one entry.
        tap(1);
        tap(0);
        assertEquals(Arrays.asList("Canara Bank net_banking_list_dialog"), picks);
        assertFalse(showing());
        // picks is not cleared between shows, so the type 2 pick lands at index 1.
        show(2);
        tap(0);
        assertEquals("axis emi_banking_list_dialog", picks.get(1));
        assertFalse(showing());
    }

    /** The cross closes the dialog 200 ms later, Back at once, neither reporting a bank. */
    @Test
    public void crossAndBackCloseWithoutAPick() {
        show(1);
        // The cross delays the dismissal: the dialog still shows after 100 ms and is gone after
        // 250 ms.
        dialog.requireView().findViewById(R.id.img_dismiss_dialog).performClick();
        idle(100);
        assertTrue(showing());
        idle(150);
        assertFalse(showing());
        show(1);
        // Back is sent as a key down then up through the dialog window. It closes the dialog
        // within 100 ms without reporting a bank.
        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(100);
        assertFalse(showing());
        assertTrue(picks.isEmpty());
    }
}
