/*
 * Shows three tip buttons and starts a Play Billing purchase for the SKU string that each button
 * names. onCreate builds a BillingManager with BillingCallbacks, and each click goes through
 * onClick into launchBillingFlow. launchBillingFlow reads the static BillingManager.client and
 * BillingManager.skuDetails, and if the client's a() check fails it calls billingManager.connect
 * instead. Otherwise it checks the SkuDetails, builds a parameter object and an extras Bundle,
 * hands a Callable to clientImpl.e, waits up to five seconds for a Bundle, and starts
 * ProxyBillingActivity with its BUY_INTENT. Any resulting code other than 0 ends in an alert
 * dialog, and onDestroy unbinds the shared client's service and clears the static client.
 */
package com.vallevex.developertools;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import b.b.c.g;
import b.b.c.h;

import c.a.a.a.c0;
import c.a.a.a.d0;
import c.a.a.a.d_2;
import c.a.a.a.e_2;
import c.a.a.a.i;
import c.a.a.a.o;
import c.a.a.a.p;
import app.contrast.TipJarBackListener;
import app.contrast.TipJarDismissListener;
import app.contrast.BillingManager;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class TipJarActivity extends h implements View.OnClickListener {
  /**
   * Created in onCreate. launchBillingFlow uses its activity field to start the purchase screen
   * and calls its connect method when the client check fails.
   */
  public BillingManager billingManager;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_tip_jar);

    MaterialToolbar toolbar = findViewById(R.id.toolbar);
    toolbar.setNavigationOnClickListener(new TipJarBackListener(this));

    // BillingManager keeps the billing client in the static BillingManager.client field, which
    // launchBillingFlow and onDestroy read rather than going through this instance.
    billingManager = new BillingManager(this, new BillingCallbacks(this));

    findViewById(R.id.btnTipSmall).setOnClickListener(this);
    findViewById(R.id.btnTipMedium).setOnClickListener(this);
    findViewById(R.id.btnTipLarge).setOnClickListener(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // end the shared billing connection
    c.a.a.a.a_2 client = BillingManager.client;
    // Teardown runs only when a client exists and its a() check passes; otherwise the static field
    // is left as it was.
    if (client != null && client.a()) {
      c.a.a.a.b_2 clientImpl = (c.a.a.a.b_2) BillingManager.client;
      try {
        clientImpl.d.a();
        o connection = clientImpl.h;
        if (connection != null) {
          // Under the lock on connection.a, the connection's c_4 is cleared and b is set true,
          // before the service is unbound.
          synchronized (connection.a) {
            connection.c_4 = null;
            connection.b = true;
          }
        }
        // The service is unbound only when both h and g are set. h is then nulled so a repeat call
        // does not unbind again, and g is cleared in every case.
        if (clientImpl.h != null && clientImpl.g != null) {
          c.b.a.b.h.g.a_2.a("BillingClient", "Unbinding from service.");
          clientImpl.f.unbindService(clientImpl.h);
          clientImpl.h = null;
        }
        clientImpl.g = null;
        ExecutorService executor = clientImpl.r;
        if (executor != null) {
          // shutdownNow attempts to stop running tasks and drops queued ones; r is then nulled so
          // no later step reuses the stopped executor.
          executor.shutdownNow();
          clientImpl.r = null;
        }
      } catch (Exception e) {
        // An exception during teardown is only logged: the finally block still sets a to 3, and
        // the static client is still cleared afterwards.
        c.b.a.b.h.g.a_2.b("BillingClient",
            "There was an exception while ending connection: " + e);
      } finally {
        // mark the connection as ended
        clientImpl.a = 3;
      }
      BillingManager.client = null;
    }
  }

  /**
   * Turns the SKU string into a result code. The code is 6 when skuDetails has no entry for it, -1
   * after a reconnect when the client check fails, and otherwise the a field of the e_2 result
   * from the purchase attempt. Any code except 0 is shown in a dialog.
   */
  public final void launchBillingFlow(String sku) {
    int code;
    // The static client is dereferenced here, so it must be set before a tip button is pressed.
    if (BillingManager.client.a()) {
      SkuDetails details = BillingManager.skuDetails.get(sku);
      if (details == null) {
        code = 6;
      } else {
        // skuList holds only the non-null details found above, so the list has one element when
        // the checks below run.
        ArrayList<SkuDetails> skuList = new ArrayList<>();
        skuList.add(details);
        if (skuList.isEmpty()) {
          throw new IllegalArgumentException("SkuDetails must be provided.");
        }
        for (SkuDetails item : skuList) {
          if (item == null) {
            throw new IllegalArgumentException("SKU cannot be null.");
          }
        }
        if (skuList.size() > 1) {
          SkuDetails first = skuList.get(0);
          String type = first.b();
          for (SkuDetails item : skuList) {
            if (!type.equals(item.b())) {
              throw new IllegalArgumentException("SKUs should have the same type.");
            }
          }
          String packageName = first.c();
          for (SkuDetails item : skuList) {
            if (!packageName.equals(item.c())) {
              throw new IllegalArgumentException("All SKUs must have the same package name.");
            }
          }
        }
        // Only a and g depend on input. a is true when the SKU's c() string is non-empty, and g
        // carries the list; the other fields are fixed at null, 0 or false.
        d_2 flowParams = new d_2();
        flowParams.a = !skuList.get(0).c().isEmpty();
        flowParams.b = null;
        flowParams.e = null;
        flowParams.c = null;
        flowParams.d = null;
        flowParams.f = 0;
        flowParams.g = skuList;
        flowParams.h = false;
        Activity activity = billingManager.activity;
        c.a.a.a.b_2 clientImpl = (c.a.a.a.b_2) BillingManager.client;
        e_2 result;
        // The labeled block lets the response-code and success paths leave early with break and
        // skip the clientImpl.d.b.a.a call at the end of the request branch. Every other path
        // reaches such a call with its result.
        resultBlock:
        {
          // Checks run in order: client state, then i for a "subs" item, then j when an old SKU is
          // given, then l when any extra is requested, then o for more than one item. The first
          // check that fails sets its p constant as the result.
          if (!clientImpl.a()) {
            result = p.j;
            clientImpl.d.b.a.a(result, null);
          } else {
            ArrayList<SkuDetails> items = new ArrayList<>();
            items.addAll(flowParams.g);
            SkuDetails firstItem = items.get(0);
            String itemType = firstItem.b();
            if (itemType.equals("subs") && !clientImpl.i) {
              c.b.a.b.h.g.a_2.b("BillingClient", "Current client doesn't support subscriptions.");
              result = p.l;
              clientImpl.d.b.a.a(result, null);
            } else {
              String oldSku = flowParams.c;
              if (oldSku != null && !clientImpl.j) {
                c.b.a.b.h.g.a_2.b("BillingClient",
                    "Current client doesn't support subscriptions update.");
                result = p.m;
                clientImpl.d.b.a.a(result, null);
              } else if ((flowParams.h || flowParams.b != null || flowParams.e != null
                  || flowParams.f != 0 || flowParams.a) && !clientImpl.l) {
                c.b.a.b.h.g.a_2.b("BillingClient",
                    "Current client doesn't support extra params for buy intent.");
                result = p.f;
                clientImpl.d.b.a.a(result, null);
              } else if (items.size() <= 1 || clientImpl.o) {
                // skuText joins the items' string forms with ", " for the log lines; two items
                // give "first, second".
                String skuText = "";
                for (int k = 0; k < items.size(); k++) {
                  skuText = skuText + items.get(k);
                  if (k < items.size() - 1) {
                    skuText = skuText.concat(", ");
                  }
                }
                c.b.a.b.h.g.a_2.a("BillingClient",
                    "Constructing buy intent for " + skuText + ", item type: " + itemType);
                failure:
                {
                  Callable callable;
                  // With l set, the request is a c0 carrying the extras Bundle. Without l, it is a
                  // d0 when an old SKU is given and an i otherwise, and no extras are sent.
                  if (clientImpl.l) {
                    Bundle extraParams = new Bundle();
                    extraParams.putString("playBillingLibraryVersion", clientImpl.b);
                    if (flowParams.f != 0) {
                      extraParams.putInt("prorationMode", flowParams.f);
                    }
                    if (!TextUtils.isEmpty(flowParams.b)) {
                      extraParams.putString("accountId", flowParams.b);
                    }
                    if (!TextUtils.isEmpty(flowParams.e)) {
                      extraParams.putString("obfuscatedProfileId", flowParams.e);
                    }
                    if (flowParams.h) {
                      extraParams.putBoolean("vr", true);
                    }
                    if (!TextUtils.isEmpty(flowParams.c)) {
                      extraParams.putStringArrayList("skusToReplace",
                          new ArrayList<>(Arrays.asList(flowParams.c)));
                    }
                    if (!TextUtils.isEmpty(flowParams.d)) {
                      extraParams.putString("oldSkuPurchaseToken", flowParams.d);
                    }
                    if (!TextUtils.isEmpty(null)) {
                      extraParams.putString("oldSkuPurchaseId", null);
                    }
                    if (!TextUtils.isEmpty(null)) {
                      extraParams.putString("paymentsSessionData", null);
                    }
                    // enablePendingPurchases is added only when both m and q are true.
                    if (clientImpl.m && clientImpl.q) {
                      extraParams.putBoolean("enablePendingPurchases", true);
                    }
                    ArrayList<String> detailsTokens = new ArrayList<>();
                    ArrayList<String> offerIdTokens = new ArrayList<>();
                    ArrayList<String> offerIds = new ArrayList<>();
                    ArrayList<Integer> offerTypes = new ArrayList<>();
                    boolean hasOfferIdToken = false;
                    boolean hasOfferId = false;
                    boolean hasOfferType = false;
                    // skuDetailsToken is collected only when non-empty. The offer id token, offer
                    // id and offer type are added for every item, which keeps those three lists
                    // index-aligned with items. The has flags record whether any entry is
                    // non-empty or non-zero.
                    for (SkuDetails item : items) {
                      if (!item.b.optString("skuDetailsToken").isEmpty()) {
                        detailsTokens.add(item.b.optString("skuDetailsToken"));
                      }
                      String offerIdToken = "";
                      // offer_id_token is read from a new JSONObject parsed from item.a rather
                      // than from item.b; if parsing fails, the token stays empty.
                      try {
                        offerIdToken = new JSONObject(item.a).optString("offer_id_token");
                      } catch (JSONException e) {
                        // no offer id token then
                      }
                      String offerId = item.b.optString("offer_id");
                      int offerType = item.b.optInt("offer_type");
                      offerIdTokens.add(offerIdToken);
                      hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                      offerIds.add(offerId);
                      hasOfferId |= !TextUtils.isEmpty(offerId);
                      offerTypes.add(offerType);
                      hasOfferType |= offerType != 0;
                    }
                    if (!detailsTokens.isEmpty()) {
                      extraParams.putStringArrayList("skuDetailsTokens", detailsTokens);
                    }
                    // A non-empty offer id token needs o. Without it, break failure leaves with
                    // p.g, skips the request and reaches the reporting call after the block.
                    if (hasOfferIdToken) {
                      if (!clientImpl.o) {
                        result = p.g;
                        break failure;
                      }
                      extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                    }
                    if (hasOfferId) {
                      extraParams.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                    }
                    if (hasOfferType) {
                      extraParams.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                    }
                    // hasSkuPackage records whether skuPackageName was added and feeds the version
                    // choice below.
                    boolean hasSkuPackage;
                    if (!TextUtils.isEmpty(firstItem.c())) {
                      extraParams.putString("skuPackageName", firstItem.c());
                      hasSkuPackage = true;
                    } else {
                      hasSkuPackage = false;
                    }
                    if (!TextUtils.isEmpty(null)) {
                      extraParams.putString("accountName", null);
                    }
                    if (items.size() > 1) {
                      ArrayList<String> additionalSkus = new ArrayList<>(items.size() - 1);
                      for (int k = 1; k < items.size(); k++) {
                        additionalSkus.add(items.get(k).a());
                      }
                      extraParams.putStringArrayList("additionalSkus", additionalSkus);
                    }
                    // The proxy package comes from an extra on the launching Intent of
                    // billingManager's activity. Its versionName is looked up through
                    // clientImpl.e's PackageManager, and "package not found" is stored when the
                    // lookup throws.
                    if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                      String proxyPackage = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                      extraParams.putString("proxyPackage", proxyPackage);
                      try {
                        extraParams.putString("proxyPackageVersion",
                            clientImpl.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                      } catch (PackageManager.NameNotFoundException e) {
                        extraParams.putString("proxyPackageVersion", "package not found");
                      }
                    }
                    // Worked cases: p_2 true with a package name gives 15; otherwise m true gives
                    // 9; otherwise flowParams.h true gives 7, and since h is false here the
                    // fallback is 6.
                    int apiVersion = clientImpl.p_2 && hasSkuPackage ? 15
                        : clientImpl.m ? 9 : flowParams.h ? 7 : 6;
                    callable = new c0(clientImpl, apiVersion, firstItem, itemType, flowParams, extraParams);
                  } else {
                    callable = oldSku != null
                        ? new d0(clientImpl, flowParams, firstItem)
                        : new i(clientImpl, firstItem, itemType);
                  }
                  // The same 5000 ms is passed to clientImpl.e and used for the wait on the
                  // Future, so the request has five seconds before the TimeoutException path sets
                  // p.k.
                  Future future = clientImpl.e(callable, 5000L, null);
                  try {
                    Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                    // A non-zero code read from the response is logged and wrapped in a new e_2,
                    // whose a field becomes the method's code. A response code of 7, for example,
                    // leads to the ITEM ALREADY OWNED dialog text.
                    int responseCode = c.b.a.b.h.g.a_2.d(response, "BillingClient");
                    c.b.a.b.h.g.a_2.e(response, "BillingClient");
                    if (responseCode != 0) {
                      c.b.a.b.h.g.a_2.b("BillingClient",
                          "Unable to buy item, Error response code: " + responseCode);
                      result = new e_2();
                      result.a = responseCode;
                      clientImpl.d(result);
                      break resultBlock;
                    }
                    // The purchase screen is started from billingManager.activity with the
                    // PendingIntent from the response.
                    Intent intent = new Intent(activity, ProxyBillingActivity.class);
                    intent.putExtra("BUY_INTENT",
                        (PendingIntent) response.getParcelable("BUY_INTENT"));
                    activity.startActivity(intent);
                    // After starting the screen the result is p.i, and a dialog appears only if
                    // its a field is non-zero.
                    result = p.i;
                    break resultBlock;
                  } catch (TimeoutException | CancellationException e) {
                    c.b.a.b.h.g.a_2.b("BillingClient",
                        "Time out while launching billing flow: ; for sku: " + skuText
                            + "; try to reconnect");
                    result = p.k;
                  } catch (Exception e) {
                    c.b.a.b.h.g.a_2.b("BillingClient",
                        "Exception while launching billing flow: ; for sku: " + skuText
                            + "; try to reconnect");
                    result = p.j;
                  }
                }
                clientImpl.d.b.a.a(result, null);
              } else {
                c.b.a.b.h.g.a_2.b("BillingClient",
                    "Current client doesn't support multi-item purchases.");
                result = p.n;
                clientImpl.d.b.a.a(result, null);
              }
            }
          }
        }
        code = result.a;
      }
    } else {
      // No purchase is attempted on this path: connect is called and -1 is reported, so the user
      // has to tap again once the client is connected.
      billingManager.connect();
      code = -1;
    }
    if (code != 0) {
      g.a_2 dialogBuilder = new g.a_2(this);
      dialogBuilder.a.d = "Unable to Complete Purchase";

      // The message is "(" plus the code, " - " and a label; code 6, for example, gives "(6 -
      // ERROR) Fatal error during the API action".
      String message = "(" + code + " - ";
      switch (code) {
        case -2:
          message += "FEATURE NOT SUPPORTED) " +
              "Requested feature is not supported by Play Store on the current device.";
          break;
        case -1:
          message += "SERVICE DISCONNECTED) " +
              "Play Store service is not connected now - potentially transient state.";
          break;
        case 0:
          message += "Success";
          break;
        case 1:
          message += "USER CANCELED) User pressed back or canceled a dialog";
          break;
        case 2:
          message += "SERVICE UNAVAILABLE) Network connection is down";
          break;
        case 3:
          message += "BILLING UNAVAILABLE) " +
              "Billing API version is not supported for the type requested";
          break;
        case 4:
          message += "ITEM UNAVAILABLE) Requested product is not available for purchase";
          break;
        case 5:
          message += "DEVELOPER ERROR) " +
              "Invalid arguments provided to the API. This error can also indicate that " +
              "the application was not correctly signed or properly set up for " +
              "In-app Billing in Google Play, or does not have the necessary permissions " +
              "in its manifest";
          break;
        case 6:
          message += "ERROR) Fatal error during the API action";
          break;
        case 7:
          message += "ITEM ALREADY OWNED) Failure to purchase since item is already owned";
          break;
        case 8:
          message += "ITEM NOT OWNED) Failure to consume since item is not owned";
          break;
        default:
          message += " Unknown BillingResponse Code";
          break;
      }

      // f takes the message, g the system OK text and h the shared TipJarDismissListener instance;
      // the object returned by a() is then shown.
      dialogBuilder.a.f = message;
      dialogBuilder.a.g = dialogBuilder.a.a.getText(android.R.string.ok);
      dialogBuilder.a.h = TipJarDismissListener.INSTANCE;
      dialogBuilder.a().show();
    }
  }

  @Override
  public void onClick(View view) {
    // Each tip button maps to its SKU string resource, and any other view id returns without
    // starting billing.
    int id;
    switch (view.getId()) {
      case R.id.btnTipSmall:
        id = R.string.sku_tip_small;
        break;
      case R.id.btnTipMedium:
        id = R.string.sku_tip_medium;
        break;
      case R.id.btnTipLarge:
        id = R.string.sku_tip_large;
        break;
      default:
        return;
    }
    launchBillingFlow(getString(id));
  }

  /**
   * The tip jar's billing callbacks: SkuDetailsHandler reaches the activity through them.
   */
  public static class BillingCallbacks implements BillingManager.BillingListener {
    public final TipJarActivity activity;

    public BillingCallbacks(TipJarActivity activity) {
      this.activity = activity;
    }
  }
}
