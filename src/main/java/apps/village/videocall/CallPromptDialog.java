/*
 * Shows a dialog with a random picture, a call button and a close button. Tapping call reads a
 * status string from "MyPrefsFile2": the exact value "true" opens the video call activity. Any
 * other value, a missing key included, opens the payment activity and schedules another activity
 * 15 s later. Close dismisses inside the switch, and every click path also reaches the dismiss
 * after it.
 */
package apps.village.videocall;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Random;

public class CallPromptDialog extends Dialog implements View.OnClickListener {
    private String status;
    public Activity activity;
    public RoundedImageView girlImage;
    ImageView closeButton;
    public RelativeLayout callNowButton;


    /**
     * 45 drawable ids; onCreate shows one of them, chosen at random.
     */
    int girlImages[] = {R.drawable.vids1, R.drawable.vids2, R.drawable.vids3, R.drawable.vids4, R.drawable.vids5, R.drawable.vids6, R.drawable.vids7,
            R.drawable.vids8, R.drawable.vids9, R.drawable.vids10, R.drawable.vids11, R.drawable.vids12, R.drawable.vids13, R.drawable.vids14, R.drawable.vids15,
            R.drawable.vids16, R.drawable.vids17, R.drawable.vids18, R.drawable.vids19, R.drawable.vids20, R.drawable.vids21, R.drawable.vids22, R.drawable.vids23,
            R.drawable.vids24, R.drawable.vids25, R.drawable.vids26, R.drawable.vids27, R.drawable.vids28, R.drawable.vids29, R.drawable.vids30, R.drawable.vids31,
            R.drawable.vids32, R.drawable.vids33, R.drawable.vids34, R.drawable.vids35, R.drawable.vids36, R.drawable.vids37, R.drawable.vids38, R.drawable.vids39
            , R.drawable.vids40, R.drawable.vids41, R.drawable.vids42, R.drawable.vids43, R.drawable.vids44, R.drawable.vids45};


    /**
     * The activity is kept so the click handler can start screens from it.
     */
    public CallPromptDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id. onCreate registers this dialog as the listener for
        // both buttons.
        switch (view.getId()) {

            case R.id.closebtn:
                dismiss();
                break;


            case R.id.vicallnow:
                SharedPreferences get = getContext().getSharedPreferences("MyPrefsFile2", Context.MODE_PRIVATE);
                // The key is read as "staus", so whatever stores the status must use that same
                // key.
                status = get.getString("staus", "No name defined");//"No name defined" is the default value.

                // Sets full-screen on this dialog's window just before the dialog is dismissed
                // below.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);

                if (status.equals("true")) {
                    activity.startActivity(new Intent(activity, VideocallActivity.class));
                } else {
                    activity.startActivity(new Intent(activity, Videocall_PaymentActivity.class));

                    // This post is not cancelled on dismiss, so CallavaniActivity still starts 15 s
                    // later after the dialog is gone.
                    Handler handler3 = new Handler();
                    handler3.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getContext().startActivity(new Intent(getContext(), CallavaniActivity.class));
                        }
                    }, 15000);

                }
                break;

            default:
                break;
        }
        // Runs for every id, the default case included, after the switch has finished.
        dismiss();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bakunigirl_dialog);
        closeButton = findViewById(R.id.closebtn);
        girlImage = findViewById(R.id.girlimg);
        callNowButton = findViewById(R.id.vicallnow);

        callNowButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        Random rand = new Random();
        // Any index of girlImages, the first included.
        int n = rand.nextInt(girlImages.length);

        // onCreate runs once per dialog instance, so each new dialog may show a different picture
        // while a reopened one keeps its picture.
        girlImage.setImageResource(girlImages[n]);

    }
}
