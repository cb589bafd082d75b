/*
 * Plays a scripted conversation into a chat list. A handler adds one line at a time to the shared
 * messages list that the adapter renders, and paid users' own text is appended to the same list in
 * arrival order. Both paths go through addMessage, which refreshes the adapter and scrolls to the
 * newest row.
 */
package apps.village.videocall;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Second scripted chat (pos "2"): the ChatMessages.chatTexts lines arrive on the left one every
 * 5 s through MediaChatAdapter, which shows the fifth as the image card. Sending is paid-only.
 */
public class videocallVid_LetsChatActivity2 extends AppCompatActivity {
    EditText messageInput;
    RecyclerView chatRecycler;
    MediaChatAdapter chatAdapter;
    /**
     * The adapter holds this same list. Changes reach the screen only through refreshMessages in
     * addMessage.
     */
    ArrayList<String> messages = new ArrayList<>();
    int messageIndex = 0; // Track the current index of the message to display

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.letscall_chat);

        messageInput = findViewById(R.id.et_msg);
        chatRecycler = findViewById(R.id.rcv_chat);
        ((TextView) findViewById(R.id.tv_username)).setText(getIntent().getStringExtra("name"));

        // The adapter receives the list, the "dp" drawable id (0 if missing), null and the "pos"
        // extra.
        chatAdapter = new MediaChatAdapter(this, messages, getIntent().getIntExtra("dp", 0), null, getIntent().getStringExtra("pos"));
        chatRecycler.setLayoutManager(new LinearLayoutManager(this));
        chatRecycler.setAdapter(chatAdapter);

        // Created on the main thread in onCreate, so the runnable and addMessage run on the UI
        // thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                // With N lines the runnable runs N+1 times, at 5 s, 10 s and so on. The last run
                // finds the index equal to the length, adds nothing and stops rescheduling.
                if (messageIndex != ChatMessages.chatTexts.length) {
                    addMessage(ChatMessages.chatTexts[messageIndex]);
                    messageIndex++;
                    handler.postDelayed(this, 5000);
                }
            }
        }, 5000);

        // Unpaid taps open the plans screen and leave the typed text in place.
        findViewById(R.id.img_send).setOnClickListener(view -> {
            // Sending needs "staus" == "true" in "MyPrefsFile2", as in the first chat.
            String chatStatus = getSharedPreferences("MyPrefsFile2", MODE_PRIVATE).getString("staus", "No name defined");
            if (!chatStatus.equals("true")) {
                startActivity(new Intent(videocallVid_LetsChatActivity2.this, Videocall_PaymentActivity.class));
            } else if (messageInput.length() != 0) {
                addMessage(messageInput.getText().toString());
                messageInput.getText().clear();
            }
        });
    }

    private void addMessage(String message) {
        messages.add(message);
        chatAdapter.refreshMessages();
        // Always scrolls to the last index; after a third message, for example, that is 2.
        chatRecycler.scrollToPosition(messages.size() - 1);
    }
}
