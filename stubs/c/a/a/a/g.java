// Stand-in for a billing library listener type that DefaultCallback implements; it has no methods.
package c.a.a.a;

public interface g {
}
