package id.go.briratra.customer;

import android.app.Activity;

import id.go.briratra.customer.activity.MainActivity;
import id.go.briratra.customer.activity.WelcomeActivity;

import org.junit.Test;

/**
 * The start command (see README): starts the replacement server and the launcher in Robolectric,
 * and prints the texts on the screen: the welcome page of a first launch, then the home page. Not
 * named like a test, so a plain `mvn test` leaves it out.
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() {
        WelcomeActivity welcome = openWelcome();
        print(welcome);
        click(welcome.findViewById(R.id.btn_lanjut));
        MainActivity main = startNext(MainActivity.class);
        waitFor(() -> lastToast() != null || !texts(main.findViewById(R.id.main_container)).isEmpty());
        print(main);
        if (lastToast() != null) {
            System.out.println("[toast] " + lastToast());
        }
    }

    private static void print(Activity screen) {
        System.out.println("=== " + screen.getTitle() + " (" + screen.getClass().getSimpleName() + ")");
        for (String line : texts(screen.getWindow().getDecorView())) {
            if (!line.isEmpty()) {
                System.out.println(line);
            }
        }
    }
}
