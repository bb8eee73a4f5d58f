/*
 * Controls the camera torch through one lazily created, shared instance. open stores the id of the
 * first camera that reports a flash unit, and release clears it. turnOn and turnOff both go
 * through setTorch, which needs that id. So open must run before any torch change, and after
 * release every change throws until open runs again.
 */
package flash;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

/**
 * The camera torch, through CameraManager: open finds a camera with a flash unit, release lets it
 * go; turning the torch on or off needs it open.
 */
public class FlashlightController {
    public static FlashlightController instance;
    public final CameraManager cameraManager;
    public String cameraId;

    public FlashlightController(Context context) {
        // The service comes from the application context, so the controller keeps no reference to
        // the calling screen.
        cameraManager = (CameraManager) context.getApplicationContext().getSystemService(Context.CAMERA_SERVICE);
    }

    public static FlashlightController getInstance(Context context) {
        // Only the first caller's context is used; every later call returns the same instance.
        if (instance == null) {
            instance = new FlashlightController(context);
        }
        return instance;
    }

    public void open() throws CameraAccessException {
        for (String id : cameraManager.getCameraIdList()) {
            // The characteristic can be null, and Boolean.TRUE.equals treats a missing value as no
            // flash.
            Boolean flash = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
            if (Boolean.TRUE.equals(flash)) {
                cameraId = id;
                return;
            }
        }
        // Reached when the id list is empty or no camera reports a flash; any cameraId from an
        // earlier open is kept.
        throw new IllegalStateException("No camera with a flash unit");
    }

    public void turnOn() throws CameraAccessException {
        setTorch(true);
    }

    public void turnOff() throws CameraAccessException {
        setTorch(false);
    }

    public void setTorch(boolean on) throws CameraAccessException {
        if (cameraId == null) {
            throw new IllegalStateException("The torch is not open");
        }
        cameraManager.setTorchMode(cameraId, on);
    }

    public void release() {
        // Only forgets the id and does not switch the torch off, so call turnOff first if the
        // torch is lit.
        cameraId = null;
    }
}
