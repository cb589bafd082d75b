/*
 * Welcome screen that renders the policy agreement line, asks for camera and storage-write
 * permission as it opens, and leads on to AllActivitySupport or to the policy page.
 */
package apps.village.videocall;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

public class SecondStartActivity extends AppCompatActivity {
    /**
     * Public, void and taking a View, which is the shape a layout onClick attribute needs; policy
     * below has the same shape.
     */
    public void letsstart(View v) {
        Intent intent = new Intent(SecondStartActivity.this, AllActivitySupport.class);
        startActivity(intent);
    }
    public void policy(View v) {
        Intent intent = new Intent(SecondStartActivity.this, Provid_PolicyActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_start_welcome );

        TextView policyLink = findViewById(R.id.policylink);
        String policyText = "By Continuing, you agree to our <a href='test'>Privacy Policy</a>";
        // Html.fromHtml turns the anchor markup into styled text rather than raw tags.
        policyLink.setText(Html.fromHtml(policyText));

        ActivityCompat.requestPermissions(SecondStartActivity.this, new String[]
                {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,

                }, 200);

    }



}
