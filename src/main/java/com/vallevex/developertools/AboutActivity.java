package com.vallevex.developertools;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import b.b.c.h;

import app.contrast.BackPressListener;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Shows the app's name and version; the toolbar's back icon leaves.
 */
public class AboutActivity extends h {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_about);

    MaterialToolbar toolbar = findViewById(R.id.toolbar);
    toolbar.setNavigationOnClickListener(new BackPressListener(this));

    ((TextView) findViewById(R.id.txtAppName)).setText(R.string.app_name);
    try {
      ((TextView) findViewById(R.id.txtVersion)).setText(
          getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
    } catch (PackageManager.NameNotFoundException e) {
      // the app's own package is always installed
    }
  }
}
