// Stand-in for the billing library's result: a response code.
package c.a.a.a;

public final class e_2 {
  /** The response code. */
  public int a;
}
