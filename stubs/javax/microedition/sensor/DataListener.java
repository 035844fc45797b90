/*
 * Stand-in for the JSR-256 sensor API (see SensorManager): receives the readings of a sensor.
 */
package javax.microedition.sensor;

public interface DataListener {
    void dataReceived(SensorConnection sensor, Data[] data, boolean isDataLost);
}
