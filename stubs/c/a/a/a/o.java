// Stand-in for the billing client's service connection: it holds the state listener.
package c.a.a.a;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class o implements ServiceConnection {
  /** Lock for b and c_4. */
  public final Object a = new Object();
  /** Set once the connection is ended. */
  public boolean b;
  /** The state listener; null once ended. */
  public StateListener c_4;

  public o(StateListener listener) {
    c_4 = listener;
  }

  @Override
  public void onServiceConnected(ComponentName name, IBinder service) {
    // b_2 connects at once, so there is nothing left to do here
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {
    StateListener listener;
    synchronized (a) {
      listener = b ? null : c_4;
    }
    if (listener != null) {
      listener.onDisconnected();
    }
  }
}
