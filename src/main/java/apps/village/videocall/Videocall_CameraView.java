/*
 * Wraps one android.hardware.Camera at a time inside a SurfaceView. Callers choose an id with
 * resolveFacing, call start to open and preview it, and call stop to release it. The surface
 * callbacks reattach the preview when the surface appears and pause it when the surface goes away.
 * Display orientation is recomputed on start, on surface changes and, if enabled, on every
 * orientation event, from the sensor orientation and the display rotation.
 */
package apps.village.videocall;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * The app's own camera preview on android.hardware.Camera, used by the call screens.
 */
public class Videocall_CameraView extends SurfaceView implements SurfaceHolder.Callback {

    private Camera camera;
    /**
     * Stays -1 until start runs. It is kept so updateOrientation can look up the open camera's
     * info.
     */
    private int cameraId = -1;
    private OrientationEventListener orientationListener;

    public Videocall_CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    /**
     * The id of the first camera with the given Camera.CameraInfo facing, or -1 if there is none.
     */
    public static int resolveFacing(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Ids are tried in order, so with two front cameras the lower id wins.
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == facing) {
                return id;
            }
        }
        return -1;
    }

    /**
     * Opens the camera and starts its preview on this view.
     */
    public void start(int id) {
        // A -1 from resolveFacing ends up here and leaves the view without a camera.
        if (id < 0) {
            return;
        }
        cameraId = id;
        camera = Camera.open(id);
        updateOrientation();
        // If no surface exists yet, surfaceCreated runs startPreview again once one does.
        startPreview();
    }

    /**
     * Stops the preview and releases the camera.
     */
    public void stop() {
        if (camera != null) {
            // The preview is stopped before release. Clearing the field then lets surfaceCreated,
            // surfaceDestroyed and updateOrientation skip the released camera.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Keeps the preview turned with the device while it is on.
     */
    public void setUseOrientationListener(boolean use) {
        // The listener is created once and reused, so repeated calls only switch it on or off.
        if (orientationListener == null) {
            orientationListener = new OrientationEventListener(getContext()) {
                @Override
                public void onOrientationChanged(int orientation) {
                    updateOrientation();
                }
            };
        }
        if (use) {
            orientationListener.enable();
        } else {
            orientationListener.disable();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This only stops orientation events. The camera stays open until stop.
        if (orientationListener != null) {
            orientationListener.disable();
        }
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(getHolder());
            camera.startPreview();
        } catch (IOException e) {
            Log.e("Videocall_CameraView", "preview: " + e.getMessage());
        }
    }

    private void updateOrientation() {
        // getDisplay is null until the view is attached. Before then, rotation waits for
        // surfaceChanged or the listener.
        if (camera == null || getDisplay() == null) {
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        // getRotation returns 0 to 3 for 0, 90, 180 and 270 degrees.
        int degrees = getDisplay().getRotation() * 90;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The front preview is mirrored, so the angle is negated. For example, sensor 270 with
            // the display at 90 gives (270+90)%360 = 0, then (360-0)%360 = 0.
            camera.setDisplayOrientation((360 - (info.orientation + degrees) % 360) % 360);
        } else {
            // For the back camera, sensor 90 gives 90 at rotation 0 and (90-90+360)%360 = 0 at
            // rotation 90.
            camera.setDisplayOrientation((info.orientation - degrees + 360) % 360);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        updateOrientation();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            // Only the preview stops here. The camera stays open so a recreated surface can resume
            // it.
            camera.stopPreview();
        }
    }
}
