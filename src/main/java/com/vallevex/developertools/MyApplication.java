/*
 * Starts Firebase Analytics once, when the application process is created, before any activity.
 */
package com.vallevex.developertools;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

public class MyApplication extends Application {
  @Override
  public void onCreate() {
    super.onCreate();
    FirebaseAnalytics.getInstance(this);
  }
}
