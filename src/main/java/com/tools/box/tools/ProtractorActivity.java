/*
 * Shows a full-screen camera preview on a SurfaceView, switched on and off by a toggle button. The
 * preview can only be bound once the surface exists. setupSurface binds at once when surfaceReady
 * is set; otherwise it registers this activity as the holder callback and lets surfaceCreated do
 * the binding. onResume and checking the toggle both call setupSurface, while unchecking and
 * onPause stop and close the camera through the shared CameraHelper instance.
 */
package com.tools.box.tools;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.tools.box.Layout;
import com.tools.box.camera.CameraHelper;
import com.tools.box.IdRes;

import java.io.IOException;

import app.statusbar.StatusBar;
import app.statusbar.StatusBarFlags;

public class ProtractorActivity extends Activity implements SurfaceHolder.Callback, CompoundButton.OnCheckedChangeListener
{

		SurfaceView surfaceView;
		private ToggleButton cameraSwitch;
		/**
		 * Set by surfaceCreated and cleared by surfaceDestroyed; it decides whether setupSurface
		 * binds now or waits for the callback.
		 */
		private boolean surfaceReady;

		private void bindPreview(SurfaceHolder surfaceHolder)
		{
				try
				{
						CameraHelper.getInstance().startPreview(surfaceHolder);
				}
				catch (IOException e)
				{
						Toast.makeText(this, "相机不可用", Toast.LENGTH_SHORT).show();
						// Unchecking fires onCheckedChanged with false, which hides the surface
						// and stops the camera; if the switch was already off, no listener call
						// happens.
						cameraSwitch.setChecked(false);
				}
				catch (RuntimeException r)
				{
						Toast.makeText(this, "相机不可用", Toast.LENGTH_SHORT).show();
						cameraSwitch.setChecked(false);
				}
		}

		private void stopCamera()
		{
				CameraHelper.getInstance().stopPreview();
				CameraHelper.getInstance().closeCamera();
		}

		private void setupSurface()
		{
				surfaceView = (SurfaceView) findViewById(IdRes.surface);

				SurfaceHolder holder = surfaceView.getHolder();
				if (surfaceReady)
				{
						bindPreview(holder);
				}
				else
				{
						// wait for surfaceCreated before binding the preview
						holder.addCallback(this);
						// Push buffers were required for camera preview on older Android versions;
						// newer versions set the type themselves and ignore this call.
						holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
				}
		}

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
		{
				if (isChecked)
				{
						if (surfaceView != null)
						{
								surfaceView.setVisibility(View.VISIBLE);
						}

						setupSurface();

				}
				else
				{
						if (surfaceView != null)
						{
								surfaceView.setVisibility(View.INVISIBLE);
						}

						stopCamera();
				}
		}

		@Override
		protected void onCreate(Bundle savedInstanceState)
		{
				super.onCreate(savedInstanceState);
				setContentView(Layout.activity_protractor);

				final StatusBar statusBar = StatusBar.with(this);
				statusBar.hideBar(StatusBarFlags.FLAG_HIDE_BAR);
				statusBar.fullScreen(true);
				statusBar.init();

				// Runs before any getInstance call in this class, since onResume and the toggle
				// handlers only run after onCreate.
				CameraHelper.init(getApplication());
				surfaceReady = false;

				DisplayMetrics metrics = new DisplayMetrics();
				this.getWindowManager().getDefaultDisplay().getMetrics(metrics);

				cameraSwitch = (ToggleButton) findViewById(IdRes.camera_swicth);
				cameraSwitch.setOnCheckedChangeListener(this);
		}

		@Override
		protected void onPause()
		{
				super.onPause();
				stopCamera();
		}

		@Override
		protected void onResume()
		{
				super.onResume();
				setupSurface();
		}

		@Override
		protected void onDestroy()
		{
				CameraHelper.getInstance().stopPreview();
				super.onDestroy();
		}

		@Override
		public void surfaceCreated(SurfaceHolder holder)
		{
				// Binds only on the first surfaceCreated after the surface was marked not ready.
				if (!surfaceReady)
				{
						surfaceReady = true;
						bindPreview(holder);
				}
		}

		@Override
		public void surfaceChanged(SurfaceHolder p1, int p2, int p3, int p4)
		{
		}

		@Override
		public void surfaceDestroyed(SurfaceHolder p1)
		{
			  surfaceReady = false;
		}
}
