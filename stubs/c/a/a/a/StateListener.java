// Stand-in for the billing client's connection-state listener.
package c.a.a.a;

public interface StateListener {
  void onSetupFinished(e_2 result);

  void onDisconnected();
}
