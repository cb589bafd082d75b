/*
 * Shows a static screen from the refund layout, with no logic of its own.
 */
package apps.village.videocall;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the refund text.
 */
public class PachaapvaniActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund);
    }
}
