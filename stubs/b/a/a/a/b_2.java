// Stand-in for the compiled AcknowledgePurchaseResponseListener; the app calls nothing on it.
package b.a.a.a;

public interface b_2 {
}
