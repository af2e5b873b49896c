// Stand-in for the compiled Room insertion adapter.
package a.r;

import a.t.a.f.f_2;

public abstract class c_2 extends k {
    public c_2(g_2 database) {
        super(database);
    }

    /** Binds the entity's columns. */
    public abstract void d(f_2 statement, Object entity);

    /** Inserts the entity and returns its row id. */
    public long f(Object entity) {
        f_2 statement = a();
        try {
            d(statement, entity);
            return statement.j.executeInsert();
        } finally {
            c(statement);
        }
    }
}
