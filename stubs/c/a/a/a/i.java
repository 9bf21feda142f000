// Stand-in for the billing client's plain buy-intent task: asks the service stand-in.
package c.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public class i implements Callable<Bundle> {
  private final b_2 client;
  private final SkuDetails details;
  private final String type;

  public i(b_2 client, SkuDetails details, String type) {
    this.client = client;
    this.details = details;
    this.type = type;
  }

  @Override
  public Bundle call() {
    return client.g.buyIntent(details.a(), type);
  }
}
