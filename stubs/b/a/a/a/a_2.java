// Stand-in for the compiled AcknowledgePurchaseParams: the purchase token.
package b.a.a.a;

public class a_2 {
    public String a;
}
