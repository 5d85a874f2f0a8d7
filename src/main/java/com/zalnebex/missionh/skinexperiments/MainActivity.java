/*
 * Shows a live preview of the front camera in a TextureView and, on a tap, saves the JPEG it takes
 * as DIR/photo.jpg and then starts Validation. The preview needs two things that arrive
 * separately: the camera, opened in onResume and released in onPause, and the surface, handed over
 * by the TextureView listener. Both paths call startPreview, and it does nothing until both exist,
 * so whichever arrives second starts the preview.
 */
package com.zalnebex.missionh.skinexperiments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Ecran d'accueil : apercu de la camera frontale et prise de la photo
 */
public class MainActivity extends Activity implements TextureView.SurfaceTextureListener {

	// dossier de la photo prise
	public static final String DIR = Environment.getExternalStorageDirectory() + "/SkinExperiments";

	/**
	 * Null when the device has no front camera or after onPause, so every use checks it first.
	 */
	private Camera mCamera;
	/**
	 * Set by onSurfaceTextureAvailable and cleared by onSurfaceTextureDestroyed.
	 */
	private SurfaceTexture mSurface;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android throws if a window feature is requested after setContentView, so this must come
		// before that call.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.main);

		// l'apercu s'affiche dans la TextureView
		TextureView texture = (TextureView) findViewById(R.id.texture);
		// Without this listener the surface is never handed over and the preview never starts.
		texture.setSurfaceTextureListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// ouvre la camera frontale
		Camera.CameraInfo info = new Camera.CameraInfo();
		// The first front-facing camera wins; if none is found mCamera stays null, and
		// startPreview and takePicture do nothing.
		for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
			Camera.getCameraInfo(i, info);
			if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				mCamera = Camera.open(i);
				break;
			}
		}
		// After a pause the TextureView may still hold its surface, so the preview must restart
		// here rather than wait for the listener.
		startPreview();
	}

	@Override
	public void onPause() {
		// libere la camera pour les autres applications
		if (mCamera != null) {
			mCamera.stopPreview();
			mCamera.release();
			// Cleared so that a tap after release does not reach a freed camera.
			mCamera = null;
		}
		super.onPause();
	}

	private void startPreview() {
		// Either value may still be missing, because onResume and onSurfaceTextureAvailable can
		// come in either order.
		if (mCamera == null || mSurface == null) return;
		try {
			mCamera.setPreviewTexture(mSurface);
			mCamera.startPreview();
		} catch (IOException e) {
			// The failure is only logged, and the screen then shows no preview.
			e.printStackTrace();
		}
	}

	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
		mSurface = surface;
		startPreview();
	}

	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
	}

	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
		mSurface = null;
		return true;
	}

	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture surface) {
	}

	/**
	 * Reached by a click on btn_takepicture, as MainActivityTest shows.
	 */
	public void takePicture(View vue) {
		if (mCamera == null) return;
		mCamera.takePicture(null, null, new Camera.PictureCallback() {
			@Override
			public void onPictureTaken(byte[] data, Camera camera) {
				// enregistre le JPEG sous DIR/photo.jpg
				new File(DIR).mkdirs();
				FileOutputStream fOut = null;
				try {
					// Each picture overwrites the one before; if the write fails, the error is
					// only logged and Validation still starts.
					fOut = new FileOutputStream(new File(DIR, "photo.jpg"));
					fOut.write(data);
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					try {
						if (fOut != null) fOut.close();
					} catch (IOException e) { e.printStackTrace(); }
				}

				// charge l'activite suivante
				startActivity(new Intent(getApplicationContext(), Validation.class));
			}
		});
	}
}
