/*
 * An Otto bus that remembers the objects it registered, so a repeated register call is ignored,
 * and unregistering an unknown object does nothing instead of reaching Otto.
 */
package app.nl.galralix.services;

import com.squareup.otto.Bus;

import java.util.ArrayList;

public class SDBus extends Bus {

    private ArrayList registeredObjects;

    public SDBus() {
        this.registeredObjects = new ArrayList();
    }

    @Override
    public void register(Object object) {

        if (!this.registeredObjects.contains(object)) {
            this.registeredObjects.add(object);
            super.register(object);
        }
    }

    @Override
    public void unregister(Object object) {

        if (this.registeredObjects.contains(object)) {
            this.registeredObjects.remove(object);
            super.unregister(object);
        }
    }
}
