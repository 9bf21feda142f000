/*
 * Robolectric tests of the main activity cover the launcher intent, the toolbar menu and its black
 * titles, and the three tabs with their soft-input modes. They also cover the rating banner,
 * driven by two stored preferences, and the about screen. launch builds, resumes and idles a new
 * MainActivity. prefs and key reach the stored values through keys from string resources, so a
 * test writes those values before launching to choose what the banner shows.
 */
package com.vallevex.developertools;

import static java.util.concurrent.TimeUnit.DAYS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  private static MainActivity launch() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Idling runs posted work, such as fragment commits, before the test reads any view.
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  private static SharedPreferences prefs() {
    return b.q.a_2.a(RuntimeEnvironment.getApplication());
  }

  private static String key(int id) {
    return RuntimeEnvironment.getApplication().getString(id);
  }

  @Test
  public void launcherStartsMainScreen() {
    android.content.Context context = RuntimeEnvironment.getApplication();
    assertTrue(context instanceof MyApplication);
    // The manifest's launcher entry must resolve to MainActivity.
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    Menu menu = ((MaterialToolbar) activity.findViewById(R.id.toolbar)).getMenu();
    assertEquals("Tip Jar", menu.findItem(R.id.action_tip_jar).getTitle().toString());
    assertEquals("About", menu.findItem(R.id.action_about).getTitle().toString());
    TabLayout tabs = activity.findViewById(R.id.tabs);
    assertNotNull(tabs.g(2));
    // There are exactly three tabs: index 2 exists and index 3 is null.
    assertEquals(null, tabs.g(3));
    TextView result = activity.findViewById(R.id.txtDateTime);
    assertTrue(result.getText().length() > 0);
  }

  @Test
  public void tabsSwitchPagesAndSoftInputMode() {
    MainActivity activity = launch();
    TabLayout tabs = activity.findViewById(R.id.tabs);
    int[] pages = {R.id.txtInput, R.id.txtHex, R.id.txtDateTime};
    int[] modes = {WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE,
        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN,
        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE};
    for (int i = 0; i < 3; i++) {
      // The clicks go to tabs 1, 2 and 0, so each one is a real change from start tab 0. pages[i]
      // names a view that only that tab's page has.
      tabs.g((i + 1) % 3).view.performClick();
      shadowOf(Looper.getMainLooper()).idle();
      ViewGroup content = activity.findViewById(R.id.main_content);
      assertNotNull(content.findViewById(pages[i]));
      // Only the adjust bits are compared. The contrast tab uses pan and the other two use resize.
      assertEquals(modes[i], activity.getWindow().getAttributes().softInputMode
          & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST);
    }
  }

  @Test
  public void menuItemsAreBlackAndOpenTheirScreens() {
    MainActivity activity = launch();
    Menu menu = ((MaterialToolbar) activity.findViewById(R.id.toolbar)).getMenu();
    Class<?>[] screens = {TipJarActivity.class, AboutActivity.class};
    for (int i = 0; i < 2; i++) {
      Spanned title = (Spanned) menu.getItem(i).getTitle();
      // Each title is a spanned string whose first ForegroundColorSpan is black.
      ForegroundColorSpan span = title.getSpans(0, title.length(), ForegroundColorSpan.class)[0];
      assertEquals(Color.BLACK, span.getForegroundColor());
      // performIdentifierAction runs the item's handler, and the next started intent names the
      // screen it opened.
      menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
      assertEquals(screens[i].getName(),
          shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
  }

  @Test
  public void ratingBannerWaitsForAWeekAndFourOpens() {
    MainActivity first = launch();
    assertEquals(View.GONE, first.findViewById(R.id.bannerRate).getVisibility());
    // The first launch stores now as the first-open time.
    long stored = prefs().getLong(key(R.string.pref_key_first_open), -1);
    assertTrue(System.currentTimeMillis() - stored < DAYS.toMillis(1));

    // With first open set eight days ago and a stored count of 2, the next launch still hides the
    // banner and the one after it shows the banner.
    prefs().edit().putLong(key(R.string.pref_key_first_open),
        System.currentTimeMillis() - DAYS.toMillis(8)).putInt(key(R.string.pref_key_open_count), 2)
        .commit();
    assertEquals(View.GONE, launch().findViewById(R.id.bannerRate).getVisibility());
    MainActivity fourth = launch();
    assertEquals(View.VISIBLE, fourth.findViewById(R.id.bannerRate).getVisibility());

    // Later restarts the wait by resetting the first-open time to now.
    fourth.findViewById(R.id.btnLater).performClick();
    assertEquals(View.GONE, fourth.findViewById(R.id.bannerRate).getVisibility());
    assertTrue(System.currentTimeMillis() - prefs().getLong(key(R.string.pref_key_first_open), 0)
        < DAYS.toMillis(1));
  }

  @Test
  public void neverAndSureTurnTheBannerOffAndSureOpensTheStore() {
    int[] buttons = {R.id.btnNever, R.id.btnSure};
    for (int button : buttons) {
      prefs().edit().putLong(key(R.string.pref_key_first_open),
          System.currentTimeMillis() - DAYS.toMillis(8)).putInt(key(R.string.pref_key_open_count), 5)
          .commit();
      MainActivity activity = launch();
      activity.findViewById(button).performClick();
      // Never and Sure both store -1 as the first-open time. Only Sure starts a view intent for
      // the app's store page.
      assertEquals(-1, prefs().getLong(key(R.string.pref_key_first_open), 0));
      assertEquals(View.GONE, activity.findViewById(R.id.bannerRate).getVisibility());
      Intent store = shadowOf(activity).getNextStartedActivity();
      if (button == R.id.btnNever) {
        assertEquals(null, store);
      } else {
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.vallevex.developertools"),
            store.getData());
      }
    }
    // After the loop the first-open time is still -1, and a further launch keeps the banner
    // hidden.
    assertEquals(View.GONE, launch().findViewById(R.id.bannerRate).getVisibility());
  }

  @Test
  public void aboutShowsNameAndVersionAndGoesBack() {
    AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
    assertEquals("Developer Tools", ((TextView) activity.findViewById(R.id.txtAppName)).getText());
    assertEquals("1.0", ((TextView) activity.findViewById(R.id.txtVersion)).getText());
    ViewGroup toolbar = activity.findViewById(R.id.toolbar);
    // The navigation icon is an ImageButton child of the toolbar, so clicking each ImageButton
    // fires the back listener, which finishes the activity.
    for (int i = 0; i < toolbar.getChildCount(); i++) {
      if (toolbar.getChildAt(i) instanceof ImageButton) {
        toolbar.getChildAt(i).performClick();
      }
    }
    assertTrue(activity.isFinishing());
  }
}
