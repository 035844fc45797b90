/*
 * Stand-in accelerometer for MicroEmulator, which has no sensors: Connector.open("sensor:...")
 * loads this class. give() hands the listener the readings it is given.
 */
package org.microemu.cldc.sensor;

import javax.microedition.sensor.Data;
import javax.microedition.sensor.DataListener;
import javax.microedition.sensor.SensorConnection;

import org.microemu.microedition.io.ConnectionImplementation;

public class Connection implements ConnectionImplementation, SensorConnection {
    private DataListener listener;

    @Override
    public javax.microedition.io.Connection openConnection(String url, int mode, boolean timeouts) {
        return this;
    }

    @Override
    public void setDataListener(DataListener listener, int bufferSize) {
        this.listener = listener;
    }

    @Override
    public void close() {
        this.listener = null;
    }

    public void give(Data[] data) {
        if (this.listener != null) {
            this.listener.dataReceived(this, data, false);
        }
    }
}
