package app.db;

/**
 * The type AppDatabase.operationDao() returns; callers cast it to OperationDaoImpl.
 */
public interface OperationDao {
}
