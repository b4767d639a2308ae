package id.go.briratra.customer.model;

/**
 * A message of the inbox.
 */
public class Inbox {
}
