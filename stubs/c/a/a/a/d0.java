// Stand-in for the billing client's buy-intent task for a replaced SKU: asks the service stand-in.
package c.a.a.a;

import com.android.billingclient.api.SkuDetails;

public final class d0 extends i {
  public d0(b_2 client, d_2 params, SkuDetails details) {
    super(client, details, details.b());
  }
}
