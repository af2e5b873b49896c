/*
 * Plain serializable record of one operation, linked to its customer through customerId.
 */
package app.db;

import java.io.Serializable;

public class Operation implements Serializable {

    public long id;

    public long customerId;

    public int type;

    public double amount;

    public String comment;

    public long date;

    public String imagePath;
}
