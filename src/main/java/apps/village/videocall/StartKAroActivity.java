/*
 * Splash screen that sends two independent requests on the shared RequestManager queue at start. A
 * POST with the app's package name returns ad identifiers that overwrite the static ad fields. A
 * GET returns the video list that fills the static videoUrls the call screens pick from. Whatever
 * the video request's outcome, 1.5 s later the screen routes to singActi on a first run or to
 * AllActivitySupport otherwise, and finishes itself.
 */
package apps.village.videocall;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StartKAroActivity extends AppCompatActivity {

    /**
     * Shared with the call screens, which draw a random entry from it; loadVideos fills it and
     * never clears it, so each call appends.
     */
    public static List<String> videoUrls = new ArrayList<>();
    /**
     * Built when the activity object is constructed, so the videocall.server property is read at
     * that moment.
     */
    String videoDataUrl = serverUrl("https://videos.example/wallpaper_app/webservices/video_data.php");

    /**
     * The written address, or its path on the server that the videocall.server setting names.
     */
    static String serverUrl(String url) {
        // With the property set, scheme and host are replaced and only the path is kept, dropping
        // any query or fragment: a server value S turns the video data address into S +
        // "/wallpaper_app/webservices/video_data.php".
        String server = System.getProperty("videocall.server");
        return server == null ? url : server + Uri.parse(url).getPath();
    }


    /**
     * These defaults hold until the registration response replaces them; they are static so other
     * screens read the latest values.
     */
    public static String bannerAdId = "199";
    public static String nativeAdId = "499";
    public static String interstitialAdId = "899";
    public static String interstitialAdKey = "payee@ybl";

    private void registerPackage(final String mainpackagename) {
        String registerUrl = serverUrl("https://api.example/adminer/api_admob.php");
        StringRequest registerReq = new StringRequest(Request.Method.POST, registerUrl, new Response.Listener<String>() {
            @SuppressLint("NewApi")
            @Override
            public void onResponse(String response) {
                Log.d("ShowAdsData", "Register Response: " + response.toString());
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    // getJSONArray throws when a key is absent, which skips all three loops and
                    // the toast.
                    JSONArray jsonBannerIdsArray = jsonObject.getJSONArray("banner");
                    JSONArray jsonNativeIdsArray = jsonObject.getJSONArray("native");
                    JSONArray jsonInterstitialIdsArray = jsonObject.getJSONArray("Interstitial");
                    // Each element overwrites the same field, so the last element's "0" value wins
                    // and an empty array leaves the previous value: banner [{"0":"a"},{"0":"b"}]
                    // leaves bannerAdId at "b".
                    for (int i = 0; i < jsonBannerIdsArray.length(); i++) {
                        JSONObject newsObj = jsonBannerIdsArray.getJSONObject(i);
                        String bannerAdIdFromRes = newsObj.getString("0");
                        bannerAdId = bannerAdIdFromRes;
                    }
                    for (int i = 0; i < jsonNativeIdsArray.length(); i++) {
                        JSONObject newsObj = jsonNativeIdsArray.getJSONObject(i);
                        String nativeAdIdFromRes = newsObj.getString("0");
                        nativeAdId = nativeAdIdFromRes;
                    }
                    for (int i = 0; i < jsonInterstitialIdsArray.length(); i++) {
                        JSONObject newsObj = jsonInterstitialIdsArray.getJSONObject(i);
                        interstitialAdId = newsObj.getString("0");
                        // The id and key are read from the same element, so a completed loop
                        // leaves both taken from the last entry.
                        interstitialAdKey = newsObj.getString("1");
                    }
                    // Runs only after all three arrays are parsed; a missing error_msg throws and
                    // is caught below, with the ad fields already updated.
                    Toast.makeText(StartKAroActivity.this, jsonObject.getString("error_msg"), Toast.LENGTH_LONG).show();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A network or HTTP failure leaves the static ad fields at their previous values.
                Log.e("ShowAdsData", "Registration Error: " + volleyError.getMessage());
                Toast.makeText(StartKAroActivity.this.getApplicationContext(), volleyError.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) {

            @Override
            public Map<String, String> getParams() {

                // Sent as the form-encoded POST body field package_name.
                Map<String, String> params = new HashMap<>();
                params.put("package_name", mainpackagename);
                return params;
            }
        };
        // Tagged "register" on the RequestManager queue, which loadVideos shares.
        RequestManager.getInstance(this.getApplicationContext()).addToRequestQueue(registerReq, "register");
    }

    public static SharedPreferences preferences;

    /**
     * True until the activity's private preferences hold true under registeractivity; a missing
     * key reads as false, so a fresh install counts as a first run. Also publishes the preferences
     * through the static field.
     */
    private boolean isFirstRun() {
        preferences = getPreferences(MODE_PRIVATE);
        if (!preferences.getBoolean("registeractivity", false)) {
            return true;
        }
        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        registerPackage(getPackageName());

        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.slowfade);
        View logo = findViewById(R.id.logo);
        logo.startAnimation(myAnim);

        loadVideos();

    }

    /**
     * GETs the video list and, after success or failure, waits 1500 ms and replaces this screen
     * with the next one.
     */
    public void loadVideos() {
        RequestQueue requestQueue = RequestManager.getInstance(this.getApplicationContext()).getRequestQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, videoDataUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {

                        try {
                            JSONObject videojsonObject = new JSONObject(s);
                            JSONArray videoJSONArray = videojsonObject.getJSONArray("videos");
                            for (int i = 0; i < videoJSONArray.length(); i++) {
                                JSONObject json = videoJSONArray.getJSONObject(i);
                                // Each entry's videodata string is appended; an entry without that
                                // key throws and stops the loop, keeping the entries added before
                                // it.
                                videoUrls.add(json.getString("videodata"));
                            }
                            // Shuffles the whole shared list, including anything an earlier call
                            // added.
                            Collections.shuffle(videoUrls);

                        } catch (JSONException e) {
                            // Malformed JSON ends the parse early; the routing below still runs.
                            e.printStackTrace();
                        }

                        // Calling finish after startActivity removes the splash from the back
                        // stack, so back does not return to it.
                        if (isFirstRun()) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    startActivity(new Intent(StartKAroActivity.this, singActi.class));
                                    finish();
                                }
                            }, 1500);


                        } else {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    startActivity(new Intent(StartKAroActivity.this, AllActivitySupport.class));
                                    finish();
                                }
                            }, 1500);


                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        Log.e("sdkloaderror", "onErrorResponse: " + volleyError.getMessage());
                        // On a failed request the list is left as it was, yet routing follows the
                        // same rule as on success.
                        if (isFirstRun()) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    startActivity(new Intent(StartKAroActivity.this, singActi.class));
                                    finish();

                                }
                            }, 1500);


                        } else {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    startActivity(new Intent(StartKAroActivity.this, AllActivitySupport.class));
                                    finish();

                                }
                            }, 1500);


                        }

                    }
                }
        );
        requestQueue.add(stringRequest);
    }


}
