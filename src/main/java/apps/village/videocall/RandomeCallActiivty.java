/*
 * Simulates an incoming video call. The camera preview is the local picture, while a video picked
 * at random from StartKAroActivity.videoUrls plays as the caller once prepared, with a pulsing
 * status text until then. The screen closes when the video ends or fails, on disconnect or back,
 * or ten seconds after creation, whichever comes first. The preview runs between onResume and
 * onPause, and the front or back choice sits in a static flag.
 */
package apps.village.videocall;

import android.content.Context;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

public class RandomeCallActiivty extends AppCompatActivity {

    Videocall_CameraView cameraView;
    ImageView disconnectButton;
    ImageView flipCameraButton;
    ImageView soundButton;
    ImageView micButton;
    VideoView videoView;
    TextView callStatusText;

    boolean micOn =true;
    boolean soundOn =false;
    boolean callConnecting;

    private Handler handler;
    /**
     * Static, so the side last chosen here carries over to the next instance of this class; true
     * means front.
     */
    private static boolean cameraFacing = true;

    private void stopCamera() {
        cameraView.stop();
    }

    // The front camera while cameraFacing is set, otherwise the back one
    private int getCameraFacing() {
        return cameraFacing ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
    }

    private void startCamera() {
        cameraView.start(Videocall_CameraView.resolveFacing(getCameraFacing()));
    }


    /**
     * Stops the video only while it is playing, then releases the camera and finishes; the timeout
     * and the error listener also end the call through here.
     */
    @Override
    public void onBackPressed() {
        if (videoView.isPlaying()) {
            videoView.pause();
            videoView.stopPlayback();
        }
        stopCamera();
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_randome_call_actiivty);

        cameraView = findViewById(R.id.cameracmr);
        videoView = findViewById(R.id.fullscreen_video_view);
        disconnectButton = findViewById(R.id.disconnect);
        micButton = findViewById(R.id.mice);
        soundButton = findViewById(R.id.sound);
        flipCameraButton = findViewById(R.id.flipcamera);
        callStatusText = findViewById(R.id.callStatus);


        Animation animationPulse = AnimationUtils.loadAnimation(this, R.anim.call_status_pulse);
        callStatusText.setVisibility(View.VISIBLE);
        callStatusText.startAnimation(animationPulse);
        prepareAudio();
        Log.e("RandomeCallActiivty", "onCreate: " );
        // Each entry is equally likely; the list must not be empty, because Random.nextInt(0)
        // throws IllegalArgumentException.
        final Uri uri = Uri.parse(StartKAroActivity.videoUrls.get(new Random().nextInt(StartKAroActivity.videoUrls.size())));
        final AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Music volume starts at index 1 with flags 0, so no volume panel shows; the sound button
        // raises it later.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);

        handler = new Handler();
        // Fires 10000 ms after creation unless the screen is destroyed first. It ends the screen
        // through onBackPressed and shows the toast.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                onBackPressed();
                Toast.makeText(getApplicationContext(), "Call not answering..", Toast.LENGTH_SHORT).show();
            }
        }, 10000);

        // Toggles micOn and shows the matching mic icon.
        micButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(micOn){
                    micButton.setImageResource(R.drawable.videocalic_mic_off);
                    micOn=false;
                }
                else {

                    micButton.setImageResource(R.drawable.ic_mic_on);
                    micOn=true;

                }
            }
        });

        soundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // soundOn starts false, so the first tap unmutes and raises the volume; after
                // that, taps alternate between mute and unmute.
                if(soundOn) {

                    audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
                    soundButton.setImageResource(R.drawable.ic_volume_off);
                    soundOn=false;
                }  else{

                    int volumeLevel= audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    Log.e("RandomeCallActiivty",volumeLevel+"");
                    audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
                    soundButton.setImageResource(R.drawable.ic_volume_up);
                    // 70% of the maximum, truncated: a maximum of 15 gives (int) 10.5 = 10.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,(int) (volumeLevel*0.7F),0);
                    soundOn=true;
                }

            }
        });

        flipCameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleCamera();
            }
        });

        disconnectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls finish directly instead of onBackPressed; onPause still stops the camera
                // as the screen goes away.
                finish();

                Toast.makeText(getApplicationContext(), "Call not answering..", Toast.LENGTH_SHORT).show();
            }
        });



        cameraView.setUseOrientationListener(true);
        cameraView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleCamera();
            }
        });

        // The address is set only after 2100 ms, so the pulsing status shows for at least that
        // long before preparation can start.
        Handler videoHandler = new Handler();
        videoHandler.postDelayed(new Runnable() {
            public void run() {
                videoView.setVideoURI(uri);
            }
        }, 2100);

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                finish();
            }
        });

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Preparation ends the connecting phase: playback starts, and the status text
                // stops pulsing and leaves the layout.
                callConnecting = false;
                videoView.start();
                callStatusText.clearAnimation();
                callStatusText.setVisibility(View.GONE);
            }
        });

        videoView.setOnErrorListener( new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                onBackPressed();
                return false;
            }
        });
    }

    /**
     * While this screen is in front, the volume keys adjust the music stream, which is the stream
     * the sound button changes.
     */
    public void prepareAudio() {
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    @Override
    public void onPause() {
        super.onPause();
        stopCamera();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the pending ten-second timeout so it cannot act on a destroyed screen; the
        // unmute that follows undoes a mute left by the sound button.
        handler.removeCallbacksAndMessages(null);
        ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).setStreamMute(AudioManager.STREAM_MUSIC, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        startCamera();
    }

    // function to toggle between the cameras
    public void toggleCamera() {
        // Flips the static flag first so startCamera opens the other side, then restarts the
        // preview to apply it.
        cameraFacing = !cameraFacing;
        stopCamera();
        startCamera();
    }
}
