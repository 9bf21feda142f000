// Stand-in for the billing library's product details: the JSON text and its parsed object.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
  /** The JSON text. */
  public final String a;
  /** The parsed JSON. */
  public final JSONObject b;

  public SkuDetails(String json) throws JSONException {
    a = json;
    b = new JSONObject(json);
  }

  /** The product id. */
  public String a() {
    return b.optString("productId");
  }

  /** The product type. */
  public String b() {
    return b.optString("type");
  }

  /** The package name, or "". */
  public String c() {
    return b.optString("packageName");
  }

  @Override
  public String toString() {
    return a();
  }
}
