/*
 * Builds the main screen by wiring four tab views to one fragment container. Every tap creates a
 * new fragment for that tab, marks only the tapped tab as selected and replaces whatever the
 * container held. onCreate runs the same path once for the videos tab.
 */
package apps.village.videocall;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Main screen: one container for the four platform fragments and a bar of four tabs that swaps
 * them in. The first tab shows on start.
 */
public class AllActivitySupport extends AppCompatActivity {

    /**
     * Both the listener loop and the selection loop read this array. An id added here but not in
     * the switch falls through to the videos fragment.
     */
    private final int[] tabs = {R.id.tab_videos, R.id.tab_near, R.id.tab_chats, R.id.tab_menu};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_support);

        for (int tab : tabs) {
            findViewById(tab).setOnClickListener(this::showTab);
        }
        showTab(findViewById(R.id.tab_videos));
    }

    private void showTab(View tab) {
        Fragment fragment;
        switch (tab.getId()) {
            case R.id.tab_near:
                fragment = new NearGirlFragment();
                break;
            case R.id.tab_chats:
                fragment = new CallCardsFragment();
                break;
            case R.id.tab_menu:
                fragment = new NavigationFragment();
                break;
            // The videos tab has no case of its own: this branch handles it, and any unknown id
            // lands here too.
            default:
                fragment = new VideoCallListFragment();
        }
        for (int other : tabs) {
            findViewById(other).setSelected(other == tab.getId());
        }
        // replace, not add, so the container holds one fragment at a time. Each visit gets a new
        // instance with no state from the last one.
        getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
