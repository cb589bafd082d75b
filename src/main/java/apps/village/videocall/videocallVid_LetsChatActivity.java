/*
 * Plays a scripted chat with a profile passed in the intent, adding canned lines from ChatMessages
 * to a RecyclerView through ChatAdapter. The intent's "pos" extra picks the script: "1" uses
 * replyTexts and any other value uses chatTexts. Every timed runnable and the send button's
 * delayed reply advance one shared messageIndex, so they all read from the same place in the
 * script. On first launch the opening lines appear at once, and later lines follow every five
 * seconds until the fourth, which opens CallavaniActivity. Sending depends on a stored status
 * flag; without it the payment screen opens instead.
 */
package apps.village.videocall;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class videocallVid_LetsChatActivity extends AppCompatActivity {
    ImageView sendButton;
    EditText messageInput;
    RecyclerView chatRecycler;
    String userName;
    TextView statusText, usernameText;
    CircleImageView profileImage;
    ChatAdapter chatAdapter;
    DisplayMetrics screenMetrics;

    Typeface typeface;
    private SharedPreferences prefs;
    private String chatStatus;
    private String[] primaryMessages;
    private String[] secondaryMessages;
    private String[] tertiaryMessages;
    private String prefsName = "xyz"; // Name of the first SharedPreferences file
    private String secondPrefsName = "abc"; // Name of the second SharedPreferences file
    private String flagValue = "true";
    private String message, position;
    private SharedPreferences.Editor prefsEditor;
    ArrayList<String> leftMessages = new ArrayList<>();
    ArrayList<String> rightMessages = new ArrayList<>();
    int messageIndex = 0; // Track the current index of the message to display
    int avatarRes;
    Handler handler = new Handler();

    // Function to check if the app is running for the first time
    private boolean isFirstRun() {
        // This uses the activity's own private preferences file. A missing RanBefore is set to
        // true at once, so only the very first call returns true.
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        boolean ranBefore = preferences.getBoolean("RanBefore", false);

        if (!ranBefore) {
            // First run
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("RanBefore", true);
            editor.commit();

            return true;
        } else {
            prefs = getSharedPreferences(secondPrefsName, MODE_PRIVATE);
            // This loads the flag later handed to ChatAdapter from the "abc" file. The key is
            // literally "true", and the default is returned until the send button first writes
            // there.
            flagValue = prefs.getString("true", "No name defined");
            Handler handler = new Handler();
            final Runnable runnable = new Runnable() {
                public void run() {
                    // Adds primaryMessages at zero delay, one per pass, until messageIndex equals
                    // the length of either primaryMessages or secondaryMessages. For example, with
                    // lengths 6 and 4, entries 0 to 3 are shown.
                    if (messageIndex != primaryMessages.length) {
                        if (messageIndex != secondaryMessages.length) {
                            if (messageIndex != primaryMessages.length) {
                                leftMessages.add(primaryMessages[messageIndex]);
                                messageIndex++; // Increment the index for the next message
                                // Posted runnables wait for the main loop, so this runs after
                                // onCreate returns. By then chatAdapter is assigned, even though
                                // isFirstRun is called before the adapter is built.
                                chatAdapter.refreshMessages();
                                chatRecycler.scrollToPosition(leftMessages.size() - 1);
                            }
                            handler.postDelayed(this, 0);
                        }
                    }
                }
            };
            handler.postDelayed(runnable, 0);
        }

        return !ranBefore;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.letscall_chat);

        screenMetrics = getResources().getDisplayMetrics();

        // Initialize views
        profileImage = findViewById(R.id.img_dp);
        sendButton = findViewById(R.id.img_send);
        messageInput = findViewById(R.id.et_msg);
        chatRecycler = findViewById(R.id.rcv_chat);
        statusText = findViewById(R.id.tv_status);
        usernameText = findViewById(R.id.tv_username);
        messageInput.setTypeface(typeface);
        statusText.setTypeface(typeface);
        usernameText.setTypeface(typeface);

        // Get user information from the intent
        Bundle bundle = getIntent().getExtras();
        position = bundle.getString("pos");

        if (bundle != null) {
            userName = bundle.getString("name");
            avatarRes = bundle.getInt("dp");
            if (userName != null) {
                usernameText.setText(userName);
            }
            // An absent int extra reads as 0, so in that case the layout's default image stays.
            if (avatarRes != 0) {
                profileImage.setImageResource(avatarRes);
            }
        }

        // Choose message set based on position
        if (position.equals("1")) {
            primaryMessages = ChatMessages.replyTexts;
            secondaryMessages = ChatMessages.introTexts;
        } else {
            tertiaryMessages = ChatMessages.chatTexts;
            primaryMessages = tertiaryMessages;
            secondaryMessages = ChatMessages.sampleTexts;
        }

        // Initial message display logic
        if (isFirstRun()) {
            final Runnable runnable = new Runnable() {

                public void run() {
                    if (messageIndex != primaryMessages.length) {
                        // This burst reposts at zero delay only while messageIndex is 0 or 1. It
                        // shows entries 0 and 1 immediately, if the array has that many, and then
                        // stops.
                        if (messageIndex <= 1) {
                            if (messageIndex != primaryMessages.length) {
                                leftMessages.add(primaryMessages[messageIndex]);
                                messageIndex++; // Increment the index for the next message
                                chatAdapter.refreshMessages();
                                chatRecycler.scrollToPosition(leftMessages.size() - 1);
                            }
                            handler.postDelayed(this, 0);
                        }
                    }
                }
            };
            handler.postDelayed(runnable, 0);
            // Starts five seconds after the burst and reposts every five seconds. The burst leaves
            // messageIndex at 2, so entry 2 appears at 5 s and entry 3 at 10 s, when messageIndex
            // reaches 4 and the call screen opens.
            handler.postDelayed(new Runnable() {

                public void run() {
                    if (messageIndex != primaryMessages.length) {
                        leftMessages.add(primaryMessages[messageIndex]);
                        messageIndex++; // Increment the index for the next message
                        chatAdapter.refreshMessages();
                        chatRecycler.scrollToPosition(leftMessages.size() - 1);

                        if (messageIndex == 4) {
                            startActivity(new Intent(videocallVid_LetsChatActivity.this, CallavaniActivity.class));
                            finish();
                        }
                    }
                    // This keeps rescheduling even once the script runs out or finish has been
                    // called. Only onDestroy's removeCallbacksAndMessages stops it.
                    handler.postDelayed(this, 5000); // Run this code every 5000 milliseconds, until onDestroy


                }
            }, 5000);
        }

        // Initialize chat adapter
        chatAdapter = new ChatAdapter(videocallVid_LetsChatActivity.this, leftMessages, avatarRes, flagValue, position);
        LinearLayoutManager layoutManager = new LinearLayoutManager(videocallVid_LetsChatActivity.this);
        chatRecycler.setLayoutManager(layoutManager);
        // The adapter was built with leftMessages. A line reaches the screen by being added to
        // that list and then calling refreshMessages.
        chatRecycler.setAdapter(chatAdapter);

        // Send button logic
        sendButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                SharedPreferences prefs1 = getSharedPreferences("MyPrefsFile2", MODE_PRIVATE);
                // The status is read on every tap from "MyPrefsFile2" under the key "staus". Only
                // the exact string "true" allows sending; any other value, including the default,
                // opens the payment screen.
                chatStatus = prefs1.getString("staus", "No name defined");
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                if (chatStatus.equals("true")) {
                    if (messageInput.length() != 0) {
                        // With pos "1" the typed line joins the adapter's list. Otherwise it goes
                        // to rightMessages, and the reply below reads from tertiaryMessages.
                        if (position.equals("1")) {
                            leftMessages.add(messageInput.getText().toString());
                        } else {
                            rightMessages.add(messageInput.getText().toString());
                        }
                        message = messageInput.getText().toString();
                        prefsEditor = getSharedPreferences(prefsName, MODE_PRIVATE).edit();
                        // The last sent text is kept in the "xyz" file under the key "true",
                        // replacing the previous one.
                        prefsEditor.putString("true", message);
                        prefsEditor.apply();
                        chatAdapter.refreshMessages();

                        chatRecycler.scrollToPosition(leftMessages.size() - 1);
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(messageInput.getWindowToken(), 0);

                        messageInput.getText().clear();

                        // Each send schedules one reply five seconds later on a new Handler. The
                        // reply advances the same messageIndex as the timed runnables, so it
                        // continues from wherever the script has reached.
                        new Handler().postDelayed(new Runnable() {

                            public void run() {
                                if (messageIndex != primaryMessages.length) {
                                    if (position.equals("1")) {
                                        leftMessages.add(primaryMessages[messageIndex]);
                                        messageIndex++; // Increment the index for the next message
                                        chatAdapter.refreshMessages();
                                        chatRecycler.scrollToPosition(leftMessages.size() - 1);
                                    } else {
                                        rightMessages.add(tertiaryMessages[messageIndex]);
                                        messageIndex++; // Increment the index for the next message
                                        chatAdapter.refreshMessages();
                                        chatRecycler.scrollToPosition(rightMessages.size() - 1);
                                    }

                                }

                            }
                        }, 5000);

                    }
                } else {
                    startActivity(new Intent(videocallVid_LetsChatActivity.this, Videocall_PaymentActivity.class));
                }
                // This runs after every tap, whether a message was sent or not. It writes "false"
                // under the key "true" in the "abc" file, and if flagValue was still "true" it is
                // reread and so becomes "false".
                prefsEditor = getSharedPreferences(secondPrefsName, MODE_PRIVATE).edit();
                prefsEditor.putString("true", "false");
                prefsEditor.apply();
                if (flagValue.equals("true")) {
                    SharedPreferences flagPrefs = getSharedPreferences(secondPrefsName, MODE_PRIVATE);
                    flagValue = flagPrefs.getString("true", "No name defined");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null clears every pending runnable on the field handler, which ends the
        // first-run burst and the five-second loop.
        handler.removeCallbacksAndMessages(null);
    }

}
