/*
 * Runs a step-counting screen. onCreate inflates the layout, and setupViews sets the title bar and
 * two looping animations, then shows a StepCountDialog. Confirming builds the StepService intent,
 * binds and starts the service, and plays the animations; cancelling closes the screen. Once the
 * service is bound, the connection registers a StepCallback that writes each new step count into
 * the stepRunNum text. serviceIntent also tells onDestroy whether there is a binding to release.
 */
package com.tools.box;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.tools.box.callback.StepCallback;
import com.tools.box.binding.RunLayoutBinding;
import com.tools.box.step.service.StepService;
import com.tools.box.utils.StepCountDialog;

import kotlin.jvm.internal.Intrinsics;

public final class RunningActivity extends AppCompatActivity {
   private Intent serviceIntent;
   private RunLayoutBinding binding;
   /**
    * Created along with the activity so that the same instance reaches both bindService and
    * unbindService, which Android matches by this object.
    */
   private ServiceConnection serviceConnection = new ServiceConnection() {
      public void onServiceConnected(ComponentName name, IBinder service) {
         // Assumes the service returns a StepService.StepBinder; any other binder type makes this
         // cast throw.
         StepService stepService = ((StepService.StepBinder)service).getService();
         stepService.setStepCallback(new StepCallback() {
            // Each callback replaces the whole text with the label prefix followed by stepNum, so
            // a count of 120 shows the prefix then "120".
            public void onStepChanged(int stepNum) {
               RunningActivity.bindingOf(RunningActivity.this).stepRunNum.setText(Intrinsics.stringPlus("运动步数: ", stepNum));
            }
         });
      }

      public void onServiceDisconnected(ComponentName name) {
      }
   };

   /**
    * Throws if called before onCreate has inflated the binding.
    */
   private final RunLayoutBinding getBinding() {
      RunLayoutBinding currentBinding = this.binding;
      Intrinsics.checkNotNull(currentBinding);
      return currentBinding;
   }

   /**
    * Static accessor that the anonymous callbacks use to reach the binding.
    */
   public static final RunLayoutBinding bindingOf(RunningActivity running) {
      return running.getBinding();
   }

   public static final Intent serviceIntentOf(RunningActivity running){
      return running.serviceIntent;
   }

   public static final void setServiceIntentOf(RunningActivity runningActivity,Intent intent){
      runningActivity.serviceIntent = intent;
   }

   private final void setupViews() {
      RunningActivity activity = this;
      getBinding().titleBar.backImage.setOnClickListener((view) -> {
         onCloseClick(activity, view);
      });
      getBinding().titleBar.titleText.setText("记步");
      getBinding().runAnimView.setAnimation("run_anim.json");
      getBinding().runAnimView.setRepeatMode(1);
      getBinding().runAnimView.setRepeatCount(-1);
      getBinding().runAnimBottomView.setAnimation("buttom_anim.json");
      getBinding().runAnimBottomView.setRepeatMode(1);
      getBinding().runAnimBottomView.setRepeatCount(-1);
      StepCountDialog stepDialog = new StepCountDialog((Context)this, AppResources.dialog);
      stepDialog.show();
      stepDialog.setListener(new StepCountDialog.StepCountCallback() {
         public void onConfirm() {
            // The intent is stored before binding so that onDestroy can tell a binding was made.
            serviceIntent = new Intent(RunningActivity.this, StepService.class);
            RunningActivity.this.bindService(RunningActivity.this.serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
            RunningActivity.this.startService(serviceIntent);
            bindingOf(RunningActivity.this).runAnimBottomView.playAnimation();
            bindingOf(RunningActivity.this).runAnimView.playAnimation();
            Toast.makeText((Context)RunningActivity.this, "开始记步", Toast.LENGTH_SHORT).show();
         }

         public void onCancel() {
            RunningActivity.this.finish();
         }
      });
   }

   private static final void onCloseClick(RunningActivity activity, View v) {
      activity.finish();
   }

   protected void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.binding = RunLayoutBinding.inflate(this.getLayoutInflater());
      this.setContentView((View)(this.binding == null ? null : this.binding.getRoot()));
      this.setupViews();
   }

   protected void onDestroy() {
      super.onDestroy();
      // Binding happens only in onConfirm, so if the dialog was cancelled or never confirmed,
      // serviceIntent stays null and nothing is unbound. The service started with startService is
      // not stopped here.
      if (this.serviceIntent != null) {
         this.unbindService(this.serviceConnection);
      }
   }

   public final ServiceConnection getServiceConnection() {
      return this.serviceConnection;
   }
}
