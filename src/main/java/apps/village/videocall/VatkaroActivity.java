/*
 * Shows the activity_vatkaro layout, with no state or behaviour of its own.
 */
package apps.village.videocall;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class VatkaroActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vatkaro);

    }
}
