/*
 * Shows the policy page in a full-screen WebView with JavaScript and automatic image loading on,
 * and keeps every link the user follows inside that same view.
 */
package apps.village.videocall;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class Provid_PolicyActivity extends AppCompatActivity {

    private WebView webView;
    String url = "https://policy.example/" ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);

        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new PolicyWebViewClient());
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.loadUrl(url);

    }

    private class PolicyWebViewClient extends WebViewClient {

        /**
         * Loads the requested address into this WebView and returns true, so a followed link never
         * leaves the app for a separate browser.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
