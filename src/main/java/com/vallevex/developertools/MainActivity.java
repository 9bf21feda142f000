/*
 * Runs the main screen: a toolbar whose menu titles are recoloured black, a tab row that swaps one
 * of three fragments into main_content, and a rating banner. The banner relies on two values in
 * the SharedPreferences returned by b.q.a_2.a: a first-open time and an open count. onCreate reads
 * them to decide whether to show the banner. onClick records the user's choice by rewriting the
 * first-open time, which the next onCreate reads back.
 */
package com.vallevex.developertools;

import static java.util.concurrent.TimeUnit.DAYS;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import b.b.c.h;

import app.contrast.BaseFragment;
import app.contrast.ContrastPickerFragment;
import app.contrast.DateFlagsFragment;
import app.contrast.InputTypeFragment;
import app.contrast.ToolbarListener;
import app.util.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public class MainActivity extends h implements View.OnClickListener {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);

    // A stored first-open time of -1 turns the banner off for good. When no time is stored, the
    // current time is used and stored, so the week test below cannot pass on that launch.
    SharedPreferences pref = b.q.a_2.a(this);
    long firstOpen = pref.getLong(getString(R.string.pref_key_first_open),
        System.currentTimeMillis());
    if (!pref.contains(getString(R.string.pref_key_first_open))) {
      pref.edit().putLong(getString(R.string.pref_key_first_open), firstOpen).apply();
    }
    // -1 means the rating banner is turned off
    if (firstOpen > -1) {
      // The count is only incremented while the banner is still enabled, so after Never or Sure it
      // stays where it was.
      int openCount = pref.getInt(getString(R.string.pref_key_open_count), 0) + 1;
      pref.edit().putInt(getString(R.string.pref_key_open_count), openCount).apply();
      // ask for a rating after a week and more than three opens
      if (System.currentTimeMillis() - firstOpen > DAYS.toMillis(7)) {
        if (openCount > 3) {
          // The three buttons only get this activity as their click listener when the banner is
          // shown, so onClick only sees them in that state.
          findViewById(R.id.bannerRate).setVisibility(View.VISIBLE);
          findViewById(R.id.btnNever).setOnClickListener(this);
          findViewById(R.id.btnLater).setOnClickListener(this);
          findViewById(R.id.btnSure).setOnClickListener(this);
        }
      }
    }

    MaterialToolbar toolbar = findViewById(R.id.toolbar);
    Menu menu = toolbar.getMenu();
    // Each title is wrapped in a span covering its full length, so the whole title text draws in
    // black.
    for (int i = 0; i < menu.size(); i++) {
      MenuItem menuItem = menu.getItem(i);
      SpannableString title = new SpannableString(menuItem.getTitle());
      title.setSpan(new ForegroundColorSpan(Color.BLACK), 0, title.length(), 0);
      menuItem.setTitle(title);
    }
    toolbar.setOnMenuItemClickListener(new ToolbarListener(this));

    TabLayout tabs = findViewById(R.id.tabs);
    // b maps tab.d values 0, 1 and 2 to the date flags, input type and contrast picker fragments.
    // Any other value leaves frag null, so nothing is replaced and the soft input mode is kept. a
    // and c do nothing.
    TabLayout.d_2 tabListener = new TabLayout.d_2() {
      @Override
      public void a(TabLayout.g tab) {

      }

      @Override
      public void b(TabLayout.g tab) {
        BaseFragment frag = null;
        switch (tab.d) {
          case 0:
            frag = new DateFlagsFragment();
            break;
          case 1:
            frag = new InputTypeFragment();
            break;
          case 2:
            frag = new ContrastPickerFragment();
            break;
        }
        if (frag != null) {
          b.k.b.q manager = k();
          b.k.b.a_2 act = new b.k.b.a_2(manager);
          act.e(R.id.main_content, frag);
          act.c();
          // The contrast picker (d of 2) gets SOFT_INPUT_ADJUST_PAN and the other two get
          // SOFT_INPUT_ADJUST_RESIZE; the mode is set again after each switch in this listener.
          getWindow().setSoftInputMode(tab.d == 2 ?
              WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN :
              WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
      }

      @Override
      public void c(TabLayout.g tab) {

      }
    };
    if (!tabs.F.contains(tabListener)) {
      tabs.F.add(tabListener);
    }
    // The date flags fragment is placed on every onCreate, matching case 0 of the listener, but
    // the soft input mode is left unchanged here.
    b.k.b.q manager = k();
    b.k.b.a_2 act = new b.k.b.a_2(manager);
    act.e(R.id.main_content, new DateFlagsFragment());
    act.c();
  }


  @Override
  public void onClick(View view) {
    // Never and Sure store -1, which makes later onCreate calls skip both the banner and the open
    // count. Later stores the current time, which restarts the seven-day wait and keeps the count.
    SharedPreferences.Editor pref = b.q.a_2.a(this).edit();
    switch (view.getId()) {
      case R.id.btnNever:
        pref.putLong(getString(R.string.pref_key_first_open), -1);
        break;
      case R.id.btnLater:
        pref.putLong(getString(R.string.pref_key_first_open), System.currentTimeMillis());
        break;
      case R.id.btnSure:
        pref.putLong(getString(R.string.pref_key_first_open), -1);
        // Sure also opens the app's Play Store page through Utils.openUrl.
        Utils.openUrl(this, "https://play.google.com/store/" +
            "apps/details?id=com.vallevex.developertools");
        break;
    }
    // apply and the hide step run for every click, including a view id that matches no case, in
    // which case nothing was put.
    pref.apply();
    findViewById(R.id.bannerRate).setVisibility(View.GONE);
  }
}
