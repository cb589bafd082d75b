/*
 * Fills a profile screen from the extras of the intent that started it: a drawable id under "img"
 * and four strings.
 */
package apps.village.videocall;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Profile of one trending item: the picture, name, city, age and number that TrendingAdapter
 * passes as extras.
 */
public class Image_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);

        // No extra is checked here. A missing "img" falls back to resource id 0.
        Intent intent = getIntent();
        ((ImageView) findViewById(R.id.profile_image)).setImageResource(intent.getIntExtra("img", 0));
        ((TextView) findViewById(R.id.profile_name)).setText(intent.getStringExtra("name"));
        ((TextView) findViewById(R.id.profile_city)).setText(intent.getStringExtra("city"));
        ((TextView) findViewById(R.id.profile_age)).setText(intent.getStringExtra("age"));
        ((TextView) findViewById(R.id.profile_number)).setText(intent.getStringExtra("number"));
    }
}
