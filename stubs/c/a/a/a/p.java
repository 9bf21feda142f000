// Stand-in for the billing client's shared results.
package c.a.a.a;

public final class p {
  /** Feature not supported: extra params for the buy intent. */
  public static final e_2 f = of(-2);
  /** Feature not supported: offer id tokens. */
  public static final e_2 g = of(-2);
  /** OK. */
  public static final e_2 i = of(0);
  /** Service disconnected. */
  public static final e_2 j = of(-1);
  /** Timeout. */
  public static final e_2 k = of(-3);
  /** Feature not supported: subscriptions. */
  public static final e_2 l = of(-2);
  /** Feature not supported: subscriptions update. */
  public static final e_2 m = of(-2);
  /** Feature not supported: multi-item purchases. */
  public static final e_2 n = of(-2);

  static e_2 of(int code) {
    e_2 result = new e_2();
    result.a = code;
    return result;
  }
}
