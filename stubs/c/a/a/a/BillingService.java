// Stand-in for the store's billing service: SKU details from catalogue.json; every purchase unpaid.
package c.a.a.a;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class BillingService {
  /** The code every buy-intent request gets: 3, billing unavailable. Only a test sets it otherwise. */
  public static int buyResponseCode = 3;

  private final Context context;

  public BillingService(Context context) {
    this.context = context;
  }

  /** The catalogue's entries of the type given whose ids are asked for. */
  public List<SkuDetails> skuDetails(String type, List<String> ids)
      throws IOException, JSONException {
    JSONArray catalogue;
    try (InputStream in = BillingService.class.getResourceAsStream("catalogue.json")) {
      if (in == null) {
        throw new IOException("catalogue.json not on the class path");
      }
      catalogue = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
    }
    List<SkuDetails> found = new ArrayList<>();
    for (int k = 0; k < catalogue.length(); k++) {
      JSONObject item = catalogue.getJSONObject(k);
      if (ids.contains(item.optString("productId")) && type.equals(item.optString("type"))) {
        found.add(new SkuDetails(item.toString()));
      }
    }
    return found;
  }

  /** The answer to a buy-intent request: code buyResponseCode, and a BUY_INTENT when it is 0. */
  public Bundle buyIntent(String sku, String type) {
    Bundle answer = new Bundle();
    answer.putInt("RESPONSE_CODE", buyResponseCode);
    if (buyResponseCode == 0) {
      Intent intent = new Intent("c.a.a.a.BUY").setPackage(context.getPackageName())
          .putExtra("productId", sku).putExtra("type", type);
      answer.putParcelable("BUY_INTENT",
          PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
      answer.putString("DEBUG_MESSAGE", "");
    } else {
      answer.putString("DEBUG_MESSAGE", "Billing is unavailable: nothing can be bought here.");
    }
    return answer;
  }
}
