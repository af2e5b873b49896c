/*
 * Shared static formatters for money and dates, built once from the default locale when the class
 * loads.
 */
package app.billing.report;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Locale;

public class Formats {
    /**
     * Example: in a US locale, 1234.5 formats as $1,234.50.
     */
    public static NumberFormat currencyFormat = NumberFormat.getCurrencyInstance();
    public static DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault());
    public static DateFormat shortDateFormat = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault());

    public static String formatMoney(double amount) {
        //Use the local currency format
        return currencyFormat.format(amount);
    }

    /**
     * Uses the short date style, not the long dateFormat field.
     */
    public static String formatDate(long millis) {
        return shortDateFormat.format(new Date(millis));
    }
}
