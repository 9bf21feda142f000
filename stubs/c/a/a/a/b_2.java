// Stand-in for the billing client: connects at once to the local BillingService stand-in.
package c.a.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.SkuDetails;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class b_2 extends a_2 {
  private static final String TAG = "BillingClient";

  /** State: 0 not connected, 2 connected, 3 ended. */
  public int a;
  /** Version sent with the buy-intent extras. */
  public String b = "stand-in";
  /** Holds the purchases listener. */
  public PurchasesHolder d;
  public Context e;
  public Context f;
  /** The service. */
  public BillingService g;
  /** The connection. */
  public o h;
  /** Feature flags: what a current store supports. */
  public boolean i, j, l, m, o, p_2, q;
  public ExecutorService r;

  public b_2(Context context, PurchasesListener listener) {
    Context app = context.getApplicationContext();
    e = app != null ? app : context;
    f = e;
    d = new PurchasesHolder(listener);
  }

  @Override
  public boolean a() {
    return a == 2 && g != null && h != null;
  }

  @Override
  public void connect(StateListener listener) {
    if (!a()) {
      h = new o(listener);
      g = new BillingService(f);
      if (r == null) {
        r = Executors.newSingleThreadExecutor();
      }
      i = j = l = m = o = p_2 = q = true;
      a = 2;
    }
    listener.onSetupFinished(p.i);
  }

  @Override
  public void querySkus(String type, List<String> ids, SkuDetailsListener listener) {
    if (!a()) {
      listener.a(p.j, null);
      return;
    }
    List<SkuDetails> found;
    try {
      found = g.skuDetails(type, ids);
    } catch (Exception ex) {
      c.b.a.b.h.g.a_2.b(TAG, "Unable to read the catalogue: " + ex);
      listener.a(p.of(6), null);
      return;
    }
    listener.a(p.i, found);
  }

  /** Hands the result to the purchases listener on the main thread. */
  public void d(e_2 result) {
    new Handler(Looper.getMainLooper()).post(() -> {
      PurchasesListener listener = d.b.a;
      if (listener != null) {
        listener.a(result, null);
      }
    });
  }

  /** Runs the task on r; it is cancelled after the timeout, which then runs onTimeout if given. */
  public Future<?> e(Callable<?> task, long timeout, Runnable onTimeout) {
    Future<?> future = r.submit(task);
    new Handler(Looper.getMainLooper()).postDelayed(() -> {
      if (future.cancel(true) && onTimeout != null) {
        onTimeout.run();
      }
    }, timeout);
    return future;
  }
}
