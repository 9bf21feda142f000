// Stand-in for the billing client's slot that keeps the purchases listener.
package c.a.a.a;

public final class PurchasesSlot {
  /** The purchases listener; null once ended. */
  public PurchasesListener a;

  public PurchasesSlot(PurchasesListener listener) {
    a = listener;
  }
}
