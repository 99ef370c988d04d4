/*
 * Carries one connectivity flag as an event object; the flag is set at construction and can be
 * overwritten later through its setter.
 */
package org.soldalio.manualslib.common.event;

public class NetworkOnEvent {

    private boolean networkOn;

    public NetworkOnEvent(boolean networkOn) {
        this.networkOn = networkOn;
    }

    public boolean isNetworkOn() {
        return networkOn;
    }

    public void setNetworkOn(boolean networkOn) {
        this.networkOn = networkOn;
    }
}
