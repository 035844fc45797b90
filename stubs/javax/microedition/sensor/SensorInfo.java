/*
 * Stand-in for the JSR-256 sensor API (see SensorManager): what a found sensor offers.
 */
package javax.microedition.sensor;

public class SensorInfo {
    private String url;

    SensorInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return this.url;
    }
}
