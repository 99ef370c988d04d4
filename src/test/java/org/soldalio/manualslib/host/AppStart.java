package org.soldalio.manualslib.host;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: the stand-in server, then the app from its launcher as a device runs
 * it. Prints the screen reached and saves a screenshot to target/screen.png. `-Dtaps=a;b=text;list@0;back`
 * taps views by id name (types text into them, or taps a list's row) on the way, printing each screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /** Rx tasks running now (network calls, disk work, their results on the main thread). */
    private static final AtomicInteger running = new AtomicInteger();

    @BeforeClass
    public static void server() {
        System.out.println("stand-in server: " + Device.server().url());
    }

    @After
    public void stopCounting() {
        RxJavaPlugins.setScheduleHandler(null);
    }

    @Test
    public void start() throws Exception {
        RxJavaPlugins.setScheduleHandler(run -> () -> {
            running.incrementAndGet();
            try {
                run.run();
            } finally {
                running.decrementAndGet();
            }
        });
        Device device = new Device();
        device.launch();
        rest(device);
        System.out.println("screen: " + device.screen());
        for (String tap : System.getProperty("taps", "").split(";")) {
            if (tap.isEmpty()) {
                continue;
            }
            String[] parts = tap.split("=", 2);
            String[] row = parts[0].split("@", 2);
            int id = Device.app().getResources().getIdentifier(row[0], "id", Device.app().getPackageName());
            if (parts[0].equals("back")) {
                device.back();
            } else if (row.length > 1) {
                device.row(device.find(id), Integer.parseInt(row[1]), 0);
            } else {
                if (parts.length > 1) {
                    device.type(id, parts[1]);
                } else {
                    device.click(id);
                }
            }
            rest(device);
            System.out.println(tap + " -> screen: " + device.screen());
        }
        File file = new File("target/screen.png");
        device.screenshot(file);
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    /** Runs the app until it rests: no Rx work running, then the main looper idle and no new screen for a while. */
    private static void rest(Device device) {
        do {
            device.until(() -> running.get() == 0);
            device.settle();
        } while (running.get() > 0);
    }
}
