// Stand-in for the billing client's buy-intent task with extra params: asks the service stand-in.
package c.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

public final class c0 extends i {
  /** The service stand-in needs only the id and type; the version, params and extras are not sent. */
  public c0(b_2 client, int apiVersion, SkuDetails details, String type, d_2 params, Bundle extras) {
    super(client, details, type);
  }
}
