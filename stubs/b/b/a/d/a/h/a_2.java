// Stand-in for the compiled Play Core completion listener.
package b.b.a.d.a.h;

public interface a_2<T> {
    void a(r<T> task);
}
