// Stand-in for the compiled Room deletion adapter: a shared DELETE statement.
package a.r;

public abstract class b_2<T> extends k {
    public b_2(g_2 database) {
        super(database);
    }
}
