// Camera stand-in (a device): a Robolectric shadow of android.hardware.Camera, registered in
// robolectric.properties for every run. It reports one front camera and hands the JPEG callback of
// takePicture the bytes of the file named by the system property "camera.photo", by default the
// sample photo stubs/photo.jpg (a skin-coloured oval on a blue background).

import android.hardware.Camera;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

@Implements(Camera.class)
public class CameraStub extends ShadowCamera {

	@RealObject
	private Camera camera;

	@Implementation
	protected static int getNumberOfCameras() {
		return 1;
	}

	@Implementation
	protected static void getCameraInfo(int cameraId, Camera.CameraInfo info) {
		info.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
		info.orientation = 270;
	}

	/**
	 * Calls back inside the call and skips raw; Android calls back later, raw included.
	 */
	@Implementation
	protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
			Camera.PictureCallback jpeg) {
		byte[] photo;
		try {
			photo = Files.readAllBytes(Paths.get(System.getProperty("camera.photo", "stubs/photo.jpg")));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		if (shutter != null) shutter.onShutter();
		if (jpeg != null) jpeg.onPictureTaken(photo, camera);
	}
}
