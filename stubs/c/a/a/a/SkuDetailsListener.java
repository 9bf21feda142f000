// Stand-in for the billing client's SKU details listener.
package c.a.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface SkuDetailsListener {
  /** The result, and the details found (null on failure). */
  void a(e_2 result, List<SkuDetails> details);
}
