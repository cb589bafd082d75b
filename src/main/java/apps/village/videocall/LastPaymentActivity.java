/*
 * Reads a plan's days and price from the starting intent and builds a UPI pay URI when the button
 * is tapped. The URI goes through a chooser, and the UPI app's answer returns in onActivityResult,
 * which looks for a whole status=success field. Success marks the user paid and closes the screen.
 * Any other answer leaves the screen open with a failure toast, so the user can pay again.
 */
package apps.village.videocall;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Pays for one plan: shows its days ("type") and price, starts a UPI payment to
 * StartKAroActivity.interstitialAdKey for that price, and stores "staus" = "true" in
 * "MyPrefsFile2" only when the UPI app reports success.
 */
public class LastPaymentActivity extends AppCompatActivity {

    /**
     * The request code lets onActivityResult ignore results started for other reasons.
     */
    private static final int UPI_PAYMENT = 1;
    /**
     * The price is kept in a field because the click handler reads it later, as the "am" amount.
     */
    private String price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_last_payment);

        price = getIntent().getStringExtra("price");
        ((TextView) findViewById(R.id.plan_days)).setText(getString(R.string.plan_days, getIntent().getStringExtra("type")));
        ((TextView) findViewById(R.id.plan_price)).setText(getString(R.string.plan_price, price));

        findViewById(R.id.pay).setOnClickListener(view -> {
            // Uri.Builder percent-encodes each value. pa is the payee address, pn the payee name,
            // am the amount and cu the currency.
            Uri upi = Uri.parse("upi://pay").buildUpon()
                    .appendQueryParameter("pa", StartKAroActivity.interstitialAdKey)
                    .appendQueryParameter("pn", getString(R.string.app_name))
                    .appendQueryParameter("am", price)
                    .appendQueryParameter("cu", "INR")
                    .build();
            startActivityForResult(Intent.createChooser(new Intent(Intent.ACTION_VIEW, upi), getString(R.string.pay)), UPI_PAYMENT);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != UPI_PAYMENT) {
            return;
        }
        // UPI apps answer with a "response" such as "txnId=..&responseCode=00&Status=SUCCESS".
        String response = data == null ? null : data.getStringExtra("response");
        boolean success = false;
        if (resultCode == RESULT_OK && response != null) {
            // Fields are compared whole and without case. For
            // "txnId=1&responseCode=00&Status=SUCCESS" the third field sets success, while
            // "Status=FAILURE" or "Status=SUCCESSFUL" would not.
            for (String field : response.split("&")) {
                success |= field.equalsIgnoreCase("status=success");
            }
        }
        if (success) {
            // Other screens read the same key in "MyPrefsFile2" to decide between the call or chat
            // and the plans screen.
            getSharedPreferences("MyPrefsFile2", MODE_PRIVATE).edit().putString("staus", "true").apply();
            Toast.makeText(this, R.string.payment_done, Toast.LENGTH_LONG).show();
            finish();
        } else {
            Toast.makeText(this, R.string.payment_failed, Toast.LENGTH_LONG).show();
        }
    }
}
