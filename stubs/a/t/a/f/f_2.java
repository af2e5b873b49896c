// Stand-in for the compiled SQLite statement wrapper.
package a.t.a.f;

import android.database.sqlite.SQLiteStatement;

public class f_2 {
    public final SQLiteStatement j;

    public f_2(SQLiteStatement statement) {
        this.j = statement;
    }

    /** Runs an UPDATE or DELETE and returns the rows changed. */
    public int r() {
        return j.executeUpdateDelete();
    }
}
