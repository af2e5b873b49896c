package app.billing.report;

/**
 * Common base of the billing screens and the new-customer form.
 */
public class BaseActivity extends CustomerActivity {
}
