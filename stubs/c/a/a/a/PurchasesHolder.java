// Stand-in for the billing client's holder of the purchases listener.
package c.a.a.a;

public final class PurchasesHolder {
  public final PurchasesSlot b;

  public PurchasesHolder(PurchasesListener listener) {
    b = new PurchasesSlot(listener);
  }

  /** Ends the holder: the listener hears nothing more. */
  public void a() {
    b.a = null;
  }
}
