// Stand-in for the compiled Play Core task source.
package b.b.a.d.a.h;

public class n<T> {
    public final r<T> a = new r<>();
}
