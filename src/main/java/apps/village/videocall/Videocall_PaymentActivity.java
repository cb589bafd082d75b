/*
 * Shows three purchase tiles whose prices come from static strings on StartKAroActivity. Each tile
 * opens LastPaymentActivity with its type code and price, then closes this screen; the close
 * button only finishes.
 */
package apps.village.videocall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Videocall_PaymentActivity extends AppCompatActivity {
    /**
     * Copied once in onCreate and used only for the labels; the click handlers read the static
     * fields again, so a change between display and tap sends a price other than the one shown.
     */
    private String smallPrice,mediumPrice,largePrice;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);

        LinearLayout small = findViewById(R.id.small);
        TextView small1 = findViewById(R.id.small1);

        LinearLayout midium = findViewById(R.id.midium);
        TextView midium1 = findViewById(R.id.midium1);

        LinearLayout large = findViewById(R.id.large);
        TextView large1 = findViewById(R.id.large1);

        // These static fields must be set before this screen opens; a null one appears as "null
        // INR", because string concatenation turns null into that text.
        smallPrice = StartKAroActivity.bannerAdId;
        mediumPrice = StartKAroActivity.nativeAdId;
        largePrice = StartKAroActivity.interstitialAdId;

        small1.setText(smallPrice+" INR");
        midium1.setText(mediumPrice+" INR");
        large1.setText(largePrice+" INR");

        small.setOnClickListener(view -> {
            startActivity(new Intent(Videocall_PaymentActivity.this, LastPaymentActivity.class)
                    .putExtra("type","30")
                    .putExtra("price",StartKAroActivity.bannerAdId));
            // Finishing here removes this screen, so going back from LastPaymentActivity skips it.
            finish();
        });

        midium.setOnClickListener(view -> {
            startActivity(new Intent(Videocall_PaymentActivity.this, LastPaymentActivity.class)
                    .putExtra("type","90")
                    .putExtra("price",StartKAroActivity.nativeAdId));
            finish();
        });

        large.setOnClickListener(view -> {
            startActivity(new Intent(Videocall_PaymentActivity.this, LastPaymentActivity.class)
                    .putExtra("type","365")
                    .putExtra("price",StartKAroActivity.interstitialAdId));
            finish();
        });

        ImageView closebtn = findViewById(R.id.closebtn);
        closebtn.setOnClickListener(view -> finish());
    }
}
