/*
 * Runs the same simulated call as RandomeCallActiivty, but with no answer timeout. The camera
 * preview runs while a video drawn at random from StartKAroActivity.videoUrls plays as the caller,
 * starting once it is prepared after the 2.1 s delay. Tapping disconnect simply finishes, and
 * playback completion or an error also closes the screen. The camera runs only between onResume
 * and onPause, and the front or back choice lives in a static flag shared by all instances of this
 * class.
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
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

public class VideocallActivity extends AppCompatActivity {

    Videocall_CameraView cameraView;
    ImageView disconnectButton;
    ImageView flipCameraButton;
    ImageView soundButton;
    ImageView micButton;
    VideoView videoView;
    TextView callStatusText;

    boolean micOn = true;
    boolean soundOn = false;
    boolean callConnecting;

    /**
     * Static, so a flip carries over to later instances of this class; true means front. It is
     * separate from the flag of the same name in RandomeCallActiivty.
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
     * Also reached from the error listener; pauses and stops the video only when it is playing,
     * then releases the camera before finishing.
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
        setContentView(R.layout.videocall_videocall);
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
        Log.e("VideocallActivity", "onCreate: ");

        Random random = new Random();
        // Each entry is equally likely; the list must be non-empty, since nextInt(0) throws
        // IllegalArgumentException.
        final Uri uri = Uri.parse(StartKAroActivity.videoUrls.get(random.nextInt(StartKAroActivity.videoUrls.size())));
        final AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Music volume starts at index 1 with flags 0, so no volume panel appears; the sound
        // button later raises or mutes it.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);


        // Toggles micOn and shows the matching icon.
        micButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (micOn) {
                    micButton.setImageResource(R.drawable.videocalic_mic_off);
                    micOn = false;
                } else {

                    micButton.setImageResource(R.drawable.ic_mic_on);
                    micOn = true;

                }
            }
        });


        soundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The first tap unmutes and raises the volume because soundOn starts false; later
                // taps alternate between mute and unmute.
                if (soundOn) {


                    audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
                    soundButton.setImageResource(R.drawable.ic_volume_off);
                    soundOn = false;
                } else {

                    int volumeLevel = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    Log.e("VideocallActivity", volumeLevel + "");
                    audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
                    soundButton.setImageResource(R.drawable.ic_volume_up);
                    // 70% of the maximum, truncated to an int: a maximum of 25 gives 17.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (volumeLevel * 0.7F), 0);
                    soundOn = true;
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
                // Ends the call without the explicit video and camera stop that onBackPressed
                // does; onPause stops the camera as the screen leaves.
                finish();
            }
        });


        cameraView.setUseOrientationListener(true);
        cameraView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleCamera();

            }
        });

        // Delays setVideoURI by 2100 ms, so the pulsing status text shows a connecting phase
        // before preparation starts.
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
                // Playback begins only once the player is prepared, and at that point the status
                // text is cleared and set to GONE.
                callConnecting = false;
                videoView.start();
                callStatusText.clearAnimation();
                callStatusText.setVisibility(View.GONE);
            }
        });

        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                // Any playback error closes the screen through onBackPressed.
                onBackPressed();
                return false;
            }
        });
    }

    /**
     * Volume keys control the music stream while this screen is in the foreground.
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
        // Unmutes the music stream on teardown so a mute from the sound button does not outlast
        // the screen.
        super.onDestroy();
        ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).setStreamMute(AudioManager.STREAM_MUSIC, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        startCamera();
    }

    // function to toggle between the cameras
    public void toggleCamera() {
        // The flag flips before the restart so startCamera opens the opposite camera.
        cameraFacing = !cameraFacing;
        stopCamera();
        startCamera();
    }
}
