/*
 * Shows a fake incoming call with a randomly picked drawable. The accept button routes on the
 * stored paid flag, and both buttons close the screen.
 */
package apps.village.videocall;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

/**
 * Incoming video call with a random picture. Accept takes the same paid check as
 * CallPromptDialog; decline closes the screen.
 */
public class CallavaniActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_callavani);

        // nextInt(70) gives 0 to 69, so the name runs from vids1 to vids70. getIdentifier looks
        // the name up among drawables at runtime and returns 0 when none has that name.
        int picture = getResources().getIdentifier("vids" + (new Random().nextInt(70) + 1), "drawable", getPackageName());
        ((ImageView) findViewById(R.id.caller_image)).setImageResource(picture);

        // The flag is read at click time, so a payment made while this screen is open is honoured
        // on the next accept.
        findViewById(R.id.accept).setOnClickListener(view -> {
            // Only "staus" == "true" in "MyPrefsFile2" counts as paid.
            String status = getSharedPreferences("MyPrefsFile2", MODE_PRIVATE).getString("staus", "No name defined");
            if (status.equals("true")) {
                startActivity(new Intent(CallavaniActivity.this, VideocallActivity.class));
            } else {
                startActivity(new Intent(CallavaniActivity.this, Videocall_PaymentActivity.class));
            }
            // finish runs on both branches, so the incoming-call screen never stays beneath the
            // screen it opened.
            finish();
        });
        findViewById(R.id.decline).setOnClickListener(view -> finish());
    }
}
