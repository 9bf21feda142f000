// Stand-in for the billing library's purchase-flow params.
package c.a.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public final class d_2 {
  /** Whether extra params are asked for. */
  public boolean a;
  /** Account id. */
  public String b;
  /** SKU to replace. */
  public String c;
  /** Purchase token of the SKU to replace. */
  public String d;
  /** Profile id. */
  public String e;
  /** Proration mode. */
  public int f;
  /** The SKUs to buy. */
  public ArrayList<SkuDetails> g;
  /** VR flag. */
  public boolean h;
}
