package org.soldalio.manualslib.host;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: the stand-in server, then the app from its launcher as a device runs
 * it. Prints the screen reached and saves a screenshot to target/screen.png. `-Dtaps=a;b=text;back`
 * taps views by id name (or types text into them) on the way, printing each screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @BeforeClass
    public static void server() {
        System.out.println("stand-in server: " + Device.server().url());
    }

    @Test
    public void start() throws Exception {
        Device device = new Device();
        device.launch();
        System.out.println("screen: " + device.screen());
        for (String tap : System.getProperty("taps", "").split(";")) {
            if (tap.isEmpty()) {
                continue;
            }
            String[] parts = tap.split("=", 2);
            if (parts[0].equals("back")) {
                device.back();
            } else {
                int id = Device.app().getResources().getIdentifier(parts[0], "id", Device.app().getPackageName());
                if (parts.length > 1) {
                    device.type(id, parts[1]);
                } else {
                    device.click(id);
                }
            }
            System.out.println(tap + " -> screen: " + device.screen());
        }
        File file = new File("target/screen.png");
        device.screenshot(file);
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
