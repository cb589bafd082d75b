/*
 * Builds a screen of two chat cards, each opening its own chat activity when tapped. onCreateView
 * reads saved names, last messages and flags from two preference files, then calls checkFirstRun.
 * On the first launch checkFirstRun records that it ran and returns true; on later launches it
 * fills any flagged rows from the saved values and returns false. Only on the first launch do
 * timed posts on the main thread reveal the first row with intro texts at about 5 s and 10 s, and
 * the second row with a random text at 15 s. checkFirstRun reads fields and views set earlier in
 * onCreateView, so it must run after them.
 */
package apps.village.videocall;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Random;

public class CallCardsFragment extends Fragment {
    private String currentMsg;
    private String randomMsg;
    private RelativeLayout firstCard, secondCard;
    private String name;
    private TextView nameText;
    private TextView msgText;
    private TextView name1Text;
    private TextView msg1Text;
    private LinearLayout firstRow;
    private LinearLayout secondRow;
    private Handler handler;
    private String savedId;
    private String savedId1;
    private SharedPreferences.Editor prefsEditor;
    /**
     * Preference file that the first-run branch writes the "true" key into. The flags read below
     * come from "MyPrefsFile" and "MyPrefsFile1", so this write does not change savedFlag.
     */
    private String prefsName = "xyz";
    private String partnerName;
    private String savedFlag;
    private String savedFlag1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.vidfrag_lay3, container, false);
        SharedPreferences pref = getActivity().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        SharedPreferences pref1 = getActivity().getSharedPreferences("MyPrefsFile1", Context.MODE_PRIVATE);

        name = pref.getString("name", "No name defined");
        savedId = pref.getString("idName", "No name defined");
        // The key is literally "true". The first row is restored only when its stored value is
        // also the string "true"; the default never matches, so a missing value leaves the row as
        // laid out.
        savedFlag = pref.getString("true", "No name defined");

        partnerName = pref1.getString("name1", "No name defineds");
        savedId1 = pref1.getString("idName1", "No name defineds");
        // Same rule for the second row, which needs the value "true1" under the key "true1".
        savedFlag1 = pref1.getString("true1", "No name defineds");

        nameText = rootView.findViewById(R.id.name);
        msgText = rootView.findViewById(R.id.msg);
        name1Text = rootView.findViewById(R.id.name1);
        msg1Text = rootView.findViewById(R.id.msg1);

        firstCard = rootView.findViewById(R.id.main);
        secondCard = rootView.findViewById(R.id.main1);
        firstRow = rootView.findViewById(R.id.first);
        secondRow = rootView.findViewById(R.id.seconds);

        //Show First Chat
        if (checkFirstRun()) {
            // Reached only when checkFirstRun returned true, so this runs once per install of the
            // hosting activity's preferences.
            prefsEditor = getActivity().getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();

            prefsEditor.putString("true", "false");
            prefsEditor.apply();

            // A one-element array lets the nested Runnable change the index, since anonymous
            // classes can capture only effectively final locals.
            final int[] i = {0};

            handler = new Handler();

            // Fires 5000 ms after creation and shows introTexts[0], then schedules a second post
            // 5000 ms later that shows introTexts[1]. The second message therefore appears about
            // 10 s after the view is built.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    currentMsg = ChatMessages.introTexts[i[0]];
                    firstRow.setVisibility(View.VISIBLE);
                    nameText.setText("Radhika");
                    msgText.setText(currentMsg);


                    Handler nextLineHandler = new Handler();
                    nextLineHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The index goes from 0 to 1 only, so two of introTexts's seven
                            // entries are ever shown here.
                            i[0]++;
                            currentMsg = ChatMessages.introTexts[i[0]];
                            msgText.setText(currentMsg);

                        }
                    }, 5000);


                }
            }, 5000);


            // These checks run right after the posts are scheduled and before they fire. Any post
            // that fires later overwrites the text of the row it targets.
            if (savedFlag.equals("true")) {
                firstRow.setVisibility(View.VISIBLE);
                nameText.setText("Radhika");
                msgText.setText(savedId);
            }
            if (savedFlag1.equals("true1")) {
                secondRow.setVisibility(View.VISIBLE);
                name1Text.setText("Priyanka");
                msg1Text.setText(savedId1);
            }

            // Reassigning the field does not cancel the first Handler's queued post. Both Handlers
            // bind to the main looper because onCreateView runs on the main thread.
            handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // nextInt(length) returns 0 or 1 for the two-entry randomTexts, each equally
                    // likely.
                    int random = new Random().nextInt(ChatMessages.randomTexts.length);
                    randomMsg = ChatMessages.randomTexts[random];
                    secondRow.setVisibility(View.VISIBLE);
                    name1Text.setText("Priyanka");
                    msg1Text.setText(randomMsg);


                }
            }, 15000);
        }

        // The first card sends name from "MyPrefsFile" with pos "1". The second card sends
        // partnerName from "MyPrefsFile1" with pos "2", to a different activity class.
        firstCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), videocallVid_LetsChatActivity.class).putExtra("name", name).putExtra("pos", "1"));
            }
        });

        secondCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), videocallVid_LetsChatActivity2.class).putExtra("name", partnerName).putExtra("pos", "2"));
            }
        });


        return rootView;
    }


    // Marks the first run; on later runs shows the saved chats instead
    private boolean checkFirstRun() {

        // getPreferences uses a file private to the hosting activity class, so the run marker is
        // kept apart from the files read in onCreateView.
        SharedPreferences prefs = getActivity().getPreferences(Context.MODE_PRIVATE);
        boolean ranBefores = prefs.getBoolean("RanBefores", false);

        if (!ranBefores) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("RanBefores", true);
            // commit writes synchronously, so the marker is stored before true is returned and the
            // next creation takes the else branch.
            editor.commit();
            return true;
        } else {

            if (savedFlag.equals("true")) {
                firstRow.setVisibility(View.VISIBLE);
                nameText.setText("Radhika");
                msgText.setText(savedId);
            }
            if (savedFlag1.equals("true1")) {
                secondRow.setVisibility(View.VISIBLE);
                name1Text.setText("Priyanka");
                msg1Text.setText(savedId1);
            }

            return false;
        }
    }
}
