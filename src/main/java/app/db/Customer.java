/*
 * Serializable customer record whose fields match the customer table's columns. create builds a
 * new one stamped with the current time, and equality and hashing both use only the phone number.
 */
package app.db;

import java.io.Serializable;
import java.util.Objects;

public class Customer implements Serializable {
    public long id;

    public String name;

    public String phone;

    public double net;

    public long date;
    
    public String photoUri;

    public Customer() {
    }

    /**
     * Leaves id at 0, which the insert statement stores as NULL, and starts net at 0.
     */
    public static Customer create(String name, String phone, String photoUri) {
        Customer customer = new Customer();
        customer.name = name;
        customer.phone = phone;
        customer.date = System.currentTimeMillis();
        customer.net = 0;
        customer.photoUri = photoUri;
        return customer;
    }
    
    // Customers are identified by their phone number
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Two null phones compare equal, and an instance of a subclass never equals a Customer.
        if (o == null || Customer.class != o.getClass()) return false;
        Customer customer = (Customer) o;
        return Objects.equals(phone, customer.phone);
    }

    @Override
    public int hashCode() {
        return Objects.hash(phone);
    }
}
