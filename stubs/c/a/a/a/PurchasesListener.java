// Stand-in for the billing client's purchases listener.
package c.a.a.a;

import java.util.List;

public interface PurchasesListener {
  /** The result, and the purchases (null when the flow failed). */
  void a(e_2 result, List<?> purchases);
}
