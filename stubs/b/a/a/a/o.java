// Stand-in for the compiled SKU query entry: one SKU id.
package b.a.a.a;

public class o {
    public final String sku;

    public o(String sku) {
        this.sku = sku;
    }
}
