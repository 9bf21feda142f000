// Stand-in for the billing client's abstract type: ready check, connect, SKU details query.
package c.a.a.a;

import java.util.List;

public abstract class a_2 {
  /** Whether the client is connected and ready. */
  public abstract boolean a();

  /** Connects; the listener hears when setup has finished. */
  public abstract void connect(StateListener listener);

  /** Asks for the details of the ids given, of one type. */
  public abstract void querySkus(String type, List<String> ids, SkuDetailsListener listener);
}
