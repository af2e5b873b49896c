// Stand-in for the compiled Play Core failure listener.
package b.b.a.d.a.h;

public interface b_2 {
    void a(Exception exception);
}
