package apps.village.videocall;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Only shows activity_vatkaro. It holds no state and no logic.
 */
public class VatkaroActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_vatkaro);

    }
}
