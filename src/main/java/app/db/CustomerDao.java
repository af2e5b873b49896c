package app.db;

/**
 * The type AppDatabase.customerDao() returns; callers cast it to CustomerDaoImpl.
 */
public interface CustomerDao {
}
