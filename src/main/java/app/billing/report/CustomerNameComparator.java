/*
 * Orders customers by name with String.compareTo, a case-sensitive comparison that treats a null
 * name as empty so it sorts first; the adapter argument is ignored.
 */
package app.billing.report;

import app.db.Customer;

import java.util.Comparator;

public class CustomerNameComparator implements Comparator {
    public CustomerNameComparator(CustomerAdapter ca) {
    }

    @Override
    public int compare(Object o, Object o1) {
        Customer customer1 = (Customer) o;
        Customer customer2 = (Customer) o1;
        String name1 = customer1.name != null ? customer1.name : "";
        String name2 = customer2.name != null ? customer2.name : "";
        return name1.compareTo(name2);
    }
}
