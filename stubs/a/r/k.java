// Stand-in for the compiled Room shared statement: one compiled statement reused while free.
package a.r;

import a.t.a.f.f_2;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class k {
    public final g_2 database;
    /** Held while the shared statement is in use. */
    public final AtomicBoolean a_5 = new AtomicBoolean(false);
    /** The shared statement. */
    public f_2 c;

    public k(g_2 database) {
        this.database = database;
    }

    /** The statement's SQL. */
    public abstract String b();

    /** Acquires the shared statement, or a new one while it is held. */
    public f_2 a() {
        // No thread is checked here, while Room's shared statement asserts it is off the main
        // thread before acquiring.
        if (a_5.compareAndSet(false, true)) {
            if (c == null) {
                c = new f_2(database.sqlite.compileStatement(b()));
            }
            c.j.clearBindings();
            return c;
        }
        return new f_2(database.sqlite.compileStatement(b()));
    }

    /** Releases a statement from a(). */
    public void c(f_2 statement) {
        if (statement == c) {
            a_5.set(false);
        }
    }
}
