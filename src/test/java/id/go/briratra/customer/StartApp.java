package id.go.briratra.customer;

import id.go.briratra.customer.activity.MainActivity;

import org.junit.Test;

/**
 * The start command (see README): starts the replacement server and the launcher in Robolectric,
 * lets the first page load, and prints the texts on the screen. Not named like a test, so a plain
 * `mvn test` leaves it out.
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() {
        MainActivity main = openApp();
        waitFor(() -> lastToast() != null || !texts(main.findViewById(R.id.main_container)).isEmpty());
        System.out.println("=== " + main.getTitle() + " (" + main.getClass().getSimpleName() + ")");
        for (String line : texts(main.getWindow().getDecorView())) {
            if (!line.isEmpty()) {
                System.out.println(line);
            }
        }
        if (lastToast() != null) {
            System.out.println("[toast] " + lastToast());
        }
    }
}
