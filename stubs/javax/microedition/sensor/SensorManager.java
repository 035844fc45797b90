/*
 * Stand-in for the JSR-256 sensor API, which MicroEmulator lacks: one accelerometer, served by
 * org.microemu.cldc.sensor.Connection under the URL "sensor:acceleration".
 */
package javax.microedition.sensor;

public class SensorManager {
    public static SensorInfo[] findSensors(String quantity, String contextType) {
        if (!"acceleration".equals(quantity)) {
            return new SensorInfo[0];
        }
        return new SensorInfo[]{new SensorInfo("sensor:acceleration")};
    }
}
