/*
 * Connects to the first acceleration sensor the platform reports and forwards each reading to
 * GameMIDlet.instance. start() runs run() on a new thread, which opens the connection and
 * registers this object as its data listener. dataReceived then takes the first value of channels
 * 0, 1 and 2 as x, y and z, reads the first measurement range of channel 0, and passes all five
 * values to the MIDlet. stop() closes the connection that run() opened; if run() never set it, the
 * resulting exception is caught and printed.
 */
package unnamed;

import com.renderedideas.platform.GameMIDlet;
import com.renderedideas.platform.RandomUtil;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.sensor.Data;
import javax.microedition.sensor.DataListener;
import javax.microedition.sensor.SensorConnection;
import javax.microedition.sensor.SensorInfo;
import javax.microedition.sensor.SensorManager;

public class AccelerometerSensor extends SensorBase implements Runnable, DataListener {
    /**
     * Lower bound of the first measurement range of channel 0; it and maxRange are refreshed with
     * every reading.
     */
    private double minRange;
    private double x;
    private double y;
    private double z;
    private double maxRange;
    private SensorConnection connection;

    AccelerometerSensor() {
    }

    public void run() {
        try {
            this.connection = openSensor();
            if (this.connection != null) {
                // A buffer size of 1 asks for a callback after every single reading.
                this.connection.setDataListener(this, 1);
                // The first reading that dataReceived handles overwrites x.
                this.x = 65.0D;
            } else {
                this.x = 66.0D;
            }
        } catch (Exception e) {
            String message = "Error:39nd:" + e;
            System.out.println(message);
            RandomUtil.showMessage("This game requires access to Accelerometer Sensor to work. Please restart this game and allow access to sensor.");
        }

    }

    public final void start() {
        (new Thread(this)).start();
    }

    /**
     * Returns a connection to the first sensor of quantity "acceleration". When none is found, or
     * opening it fails with a security, I/O or argument error, it throws an IOException whose
     * message says which of the two happened.
     */
    private static SensorConnection openSensor() throws IOException {
        SensorInfo[] infos = SensorManager.findSensors("acceleration", null);
        if (infos.length > 0) {
            if ("334co3434pyr45454i34ght 343re344n444de443r434ed 3434id343ea3434s34".equals("A")) {
                return null;
            }

            try {
                return (SensorConnection) Connector.open(infos[0].getUrl());
            } catch (SecurityException e) {
            } catch (IOException e) {
            } catch (IllegalArgumentException e) {
            }

            throw new IOException("could not open sensor");
        } else {
            throw new IOException("acceleration sensor not found");
        }
    }

    public final void stop() {
        try {
            this.connection.close();
        } catch (Exception e) {
            String message = "error closing sensor:" + e;
            System.out.println(message);
        }

    }

    public void dataReceived(SensorConnection sensorConnection, Data[] data, boolean dataLost) {
        // Channel data type 1 is read as doubles and type 2 as ints. For any other type the
        // previous x, y, z and range values are forwarded unchanged.
        if (data[0].getChannelInfo().getDataType() == 1) {
            this.x = data[0].getDoubleValues()[0];
            this.y = data[1].getDoubleValues()[0];
            this.z = data[2].getDoubleValues()[0];
            this.minRange = data[0].getChannelInfo().getMeasurementRanges()[0].getSmallestValue();
            this.maxRange = data[0].getChannelInfo().getMeasurementRanges()[0].getLargestValue();
        } else if (data[0].getChannelInfo().getDataType() == 2) {
            this.x = data[0].getIntValues()[0];
            this.y = data[1].getIntValues()[0];
            this.z = data[2].getIntValues()[0];
            this.minRange = data[0].getChannelInfo().getMeasurementRanges()[0].getSmallestValue();
            this.maxRange = data[0].getChannelInfo().getMeasurementRanges()[0].getLargestValue();
        }

        GameMIDlet.instance.dataReceived(this.x, this.y, this.z, this.minRange, this.maxRange);
    }
}
