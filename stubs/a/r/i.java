// Stand-in for the compiled Room query: SQL text and the arguments bound to its parameters.
package a.r;

import android.database.sqlite.SQLiteProgram;

public class i {
    public final String sql;
    public final Object[] args;

    private i(String sql, int count) {
        this.sql = sql;
        this.args = new Object[count];
    }

    public static i K(String sql, int count) {
        // Every call builds a new query, and O() only clears its arguments, while Room's acquire
        // and release take queries from and return them to a shared pool.
        return new i(sql, count);
    }

    public void L(int index, long value) {
        args[index - 1] = value;
    }

    public void M(int index) {
        args[index - 1] = null;
    }

    public void N(int index, String value) {
        args[index - 1] = value;
    }

    /** Releases the query. */
    public void O() {
        java.util.Arrays.fill(args, null);
    }

    void bindTo(SQLiteProgram program) {
        for (int index = 0; index < args.length; index++) {
            Object value = args[index];
            if (value == null) {
                program.bindNull(index + 1);
            } else if (value instanceof Long) {
                program.bindLong(index + 1, (Long) value);
            } else {
                program.bindString(index + 1, (String) value);
            }
        }
    }
}
