// Stand-in for the compiled review error: the store app is missing.
package b.b.a.d.a.f;

public class e_2 extends RuntimeException {
    public e_2() {
        super("Play Store app is either not installed or not the official version");
    }
}
