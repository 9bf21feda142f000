// Stand-in for the billing client's buy-intent task for a replaced SKU: asks the service stand-in.
package c.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public final class d0 implements Callable<Bundle> {
  private final b_2 client;
  private final SkuDetails details;

  public d0(b_2 client, d_2 params, SkuDetails details) {
    this.client = client;
    this.details = details;
  }

  @Override
  public Bundle call() {
    return client.g.buyIntent(details.a(), details.b());
  }
}
