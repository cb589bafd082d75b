/*
 * Collects a name and terms consent, then records the registration and moves on to the next
 * screen. onCreate asks for camera, microphone and storage permissions, binds the views, and sets
 * click listeners on the policy link and on the two gender tiles. The gender tiles only swap
 * images and text colours. letsstart is bound as a view click handler. It checks the input, writes
 * two flags to the preferences held statically by StartKAroActivity and the name to a separate
 * file, then starts AllActivitySupport and closes itself.
 */
package apps.village.videocall;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

public class singActi extends AppCompatActivity {
    ImageView menImage, womenImage;
    EditText nameInput;
    LinearLayout menLayout, womenLayout;
    private TextView tvMale,tvFemale;

    private CheckBox termsCheckBox;

    public void letsstart(View view) {
        // Only an exactly empty string is rejected, so a name made of spaces passes. The name is
        // checked before the terms, so each tap shows at most one toast.
        if (nameInput.getText().toString().equals("")) {
            Toast.makeText(singActi.this, "Please Enter Full Name.", Toast.LENGTH_SHORT).show();
        } else if (!termsCheckBox.isChecked()) {
            Toast.makeText(singActi.this, "Please Accept Terms & Condition.", Toast.LENGTH_SHORT).show();
        } else {
            // Set preferences to mark the user as registered
            SharedPreferences.Editor prefsEditor = StartKAroActivity.preferences.edit();
            prefsEditor.putBoolean("registeractivity", true);
            prefsEditor.putBoolean("matching", true);
            // commit writes synchronously, so both flags are stored before the activity switch
            // below. The name that follows is written with apply, which saves in the background.
            prefsEditor.commit();

            // Save the user's name in a separate SharedPreferences file
            SharedPreferences.Editor nameEditor = getSharedPreferences("MY_PREFS_NAME22", MODE_PRIVATE).edit();
            nameEditor.putString("name", String.valueOf(nameInput.getText()));
            nameEditor.apply();

            // Navigate to the next activity
            startActivity(new Intent(singActi.this, AllActivitySupport.class));
            // finish removes this screen from the back stack, so pressing Back on the next screen
            // does not return to sign-up.
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sgin_act);

        // Request necessary permissions for camera, microphone, and storage
        ActivityCompat.requestPermissions(singActi.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 2500);

        // Open Privacy Policy activity when the policy condition text is clicked
        TextView policyConditionText = findViewById(R.id.policycondition);
        policyConditionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(singActi.this, Provid_PolicyActivity.class);
                startActivity(intent);
            }
        });

        // Initialize UI elements
        tvMale = findViewById(R.id.tv_male);
        tvFemale = findViewById(R.id.tv_female);
        menImage = findViewById(R.id.btn_men);
        womenImage = findViewById(R.id.btn_women);
        nameInput = findViewById(R.id.et_msg);
        menLayout = findViewById(R.id.btn_men_layout);
        womenLayout = findViewById(R.id.btn_women_layout);
        termsCheckBox = findViewById(R.id.radio_btn);

        // Ensure the terms and conditions checkbox is unchecked by default
        if (termsCheckBox.isChecked()) {
            // This forces fresh consent each time the screen is created, even if the layout or
            // restored state left the box ticked.
            termsCheckBox.setChecked(false);
        }

        // Change the appearance when men's profile is selected
        menLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tiles act as a pair in look only: the tapped one turns green with its active
                // image and the other goes grey. The choice is not stored anywhere.
                menImage.setImageResource(R.drawable.boyimg);
                womenImage.setImageResource(R.drawable.girl2_bg);
                tvFemale.setTextColor(Color.parseColor("#C1C1C1"));
                tvMale.setTextColor(Color.parseColor("#79BC19"));
            }
        });

        // Change the appearance when women's profile is selected
        womenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menImage.setImageResource(R.drawable.boysimg);
                womenImage.setImageResource(R.drawable.hhd);
                tvFemale.setTextColor(Color.parseColor("#79BC19"));
                tvMale.setTextColor(Color.parseColor("#C1C1C1"));
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for the request made with code 2500 in onCreate arrive here and are only
        // forwarded to super, so no grant or denial changes what this screen does.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
