/*
 * Runs MainActivity's permission flow, treating five permissions as one group.
 * needsPermissionWithPermissionCheck does one of three things: it calls needsPermission at once,
 * hands onShowRationale a request object, or asks the system directly. The system's answer comes
 * back with request code 0 through onRequestPermissionsResult, and it reaches this class only if
 * MainActivity passes it on.
 */
package com.quaridor.modules.view.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MainActivityPermissionsDispatcher {
  private static final int REQUEST_NEEDSPERMISSION = 0;
  
  private static final String[] PERMISSION_NEEDSPERMISSION = new String[]{"android.permission.CALL_PHONE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.ACCESS_COARSE_LOCATION"};
  
  private MainActivityPermissionsDispatcher() {
  }
  
  static void needsPermissionWithPermissionCheck(MainActivity target) {
    // hasSelfPermissions checks the whole array together, so the action runs only when every
    // permission in the group is already granted.
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDSPERMISSION)) {
      target.needsPermission();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDSPERMISSION)) {
      target.onShowRationale(new MainActivityNeedsPermissionPermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_NEEDSPERMISSION, REQUEST_NEEDSPERMISSION);
    }
  }
  
  static void onRequestPermissionsResult(MainActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_NEEDSPERMISSION:
      // verifyPermissions fails if any result is denied. For example, 4 of 5 granted still fails.
      // After a denial, if no rationale is advised, the user has chosen never to be asked again,
      // so onNeverAskAgain runs; otherwise onPermissionDenied runs.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.needsPermission();
      } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDSPERMISSION)) {
        target.onNeverAskAgain();
      } else {
        target.onPermissionDenied();
      }
      break;
      default:
      break;
    }
  }
  
  private static final class MainActivityNeedsPermissionPermissionRequest implements PermissionRequest {
    /**
     * The reference is weak so that a request held by a rationale dialog does not keep a destroyed
     * activity alive. proceed and cancel do nothing if the activity has already been collected.
     */
    private final WeakReference<MainActivity> weakTarget;
    
    private MainActivityNeedsPermissionPermissionRequest(MainActivity target) {
      this.weakTarget = new WeakReference<MainActivity>(target);
    }
    
    @Override
    public void proceed() {
      MainActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_NEEDSPERMISSION, REQUEST_NEEDSPERMISSION);
    }
    
    @Override
    public void cancel() {
      MainActivity target = weakTarget.get();
      if (target == null) return;
      target.onPermissionDenied();
    }
  }
}
