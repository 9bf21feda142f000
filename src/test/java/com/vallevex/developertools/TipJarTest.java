/*
 * Opens the tip jar by clicking its toolbar menu item on the main screen, then drives it against
 * the billing stubs. The tests check the shown prices, the text of the failure dialog, the
 * purchase-screen launch, and the reconnect after destroy. Every test opens a fresh tip jar
 * through openTipJar and destroys it at the end. The static BillingService.buyResponseCode is
 * shared by all tests; one test changes it and restores it to 3.
 */
package com.vallevex.developertools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import app.contrast.BillingManager;

import c.a.a.a.BillingService;

import com.android.billingclient.api.ProxyBillingActivity;
import com.google.android.material.appbar.MaterialToolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The tip jar, opened from the main screen's toolbar menu. */
@RunWith(RobolectricTestRunner.class)
public class TipJarTest {

  /**
   * Clicks the tip jar menu item, takes the intent the main activity started and builds
   * TipJarActivity from it.
   */
  private static ActivityController<TipJarActivity> openTipJar() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    ((MaterialToolbar) main.findViewById(R.id.toolbar)).getMenu()
        .performIdentifierAction(R.id.action_tip_jar, 0);
    Intent intent = shadowOf(main).getNextStartedActivity();
    ActivityController<TipJarActivity> controller =
        Robolectric.buildActivity(TipJarActivity.class, intent).setup();
    // Running the main looper's pending work here means anything posted during setup has finished
    // before a test reads the buttons.
    shadowOf(Looper.getMainLooper()).idle();
    return controller;
  }

  private static String price(TipJarActivity activity, int id) {
    return ((Button) activity.findViewById(id)).getText().toString();
  }

  /**
   * Fails the test unless the latest alert dialog carries the purchase-failure title, then returns
   * that dialog's message.
   */
  private static String dialogMessage() {
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Unable to Complete Purchase", shadowOf(dialog).getTitle().toString());
    return shadowOf(dialog).getMessage().toString();
  }

  @Test
  public void pricesShownAndATapEndsUnpaid() {
    ActivityController<TipJarActivity> controller = openTipJar();
    TipJarActivity activity = controller.get();
    assertEquals("$0.99", price(activity, R.id.btnTipSmall));
    assertEquals("$2.99", price(activity, R.id.btnTipMedium));
    assertEquals("$4.99", price(activity, R.id.btnTipLarge));

    activity.findViewById(R.id.btnTipMedium).performClick();
    // The code 3 in this message is the default buyResponseCode of the BillingService stub.
    assertEquals("(3 - BILLING UNAVAILABLE) Billing API version is not supported for the type "
        + "requested", dialogMessage());
    // No activity was started, so a refused buy-intent request does not open the purchase screen.
    assertNull(shadowOf(activity).getNextStartedActivity());
    controller.destroy();
  }

  @Test
  public void paidTapStartsThePurchaseScreen() {
    ActivityController<TipJarActivity> controller = openTipJar();
    // A code of 0 makes the service put a BUY_INTENT in its answer. The finally block puts 3 back
    // so that later tests still see billing unavailable.
    BillingService.buyResponseCode = 0;
    try {
      controller.get().findViewById(R.id.btnTipSmall).performClick();
    } finally {
      BillingService.buyResponseCode = 3;
    }
    Intent started = shadowOf(controller.get()).getNextStartedActivity();
    // A started proxy activity carrying the BUY_INTENT extra, with no error dialog, marks a
    // successful buy-intent request.
    assertEquals(ProxyBillingActivity.class.getName(), started.getComponent().getClassName());
    assertNotNull(started.getParcelableExtra("BUY_INTENT"));
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
    controller.destroy();
  }

  @Test
  public void unknownSkuGivesCodeSix() {
    ActivityController<TipJarActivity> controller = openTipJar();
    // Calls the flow directly with an id the test treats as unknown, without going through any
    // button.
    controller.get().launchBillingFlow("no_such_tip");
    assertEquals("(6 - ERROR) Fatal error during the API action", dialogMessage());
    controller.destroy();
  }

  @Test
  public void destroyEndsTheConnectionAndReopeningConnectsAnew() {
    ActivityController<TipJarActivity> first = openTipJar();
    // The client is kept before destroy because destroy sets BillingManager.client to null.
    c.a.a.a.b_2 client = (c.a.a.a.b_2) BillingManager.client;
    first.destroy();
    assertNull(BillingManager.client);
    // In the b_2 stub, state 3 means ended. The executor r, the connection h and the service g
    // must all be cleared.
    assertEquals(3, client.a);
    assertTrue(client.r == null && client.h == null && client.g == null);

    ActivityController<TipJarActivity> second = openTipJar();
    // a() is true only in state 2 with both a service and a connection set, so the reopened tip
    // jar holds a newly connected client.
    assertTrue(BillingManager.client.a());
    assertEquals("$4.99", price(second.get(), R.id.btnTipLarge));
    second.destroy();
  }
}
