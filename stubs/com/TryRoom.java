// Stand-in: stands where the app's ad (and consent form) calls were; no ad is loaded here.
package com;

public class TryRoom {

    private TryRoom() {
    }

    /** Does nothing: the ad call it stands for is not made. */
    public static void DianePie() {
    }
}
