/*
 * Stand-in for the JSR-256 sensor API (see SensorManager): the type and ranges of a channel.
 */
package javax.microedition.sensor;

public class ChannelInfo {
    private int dataType;
    private MeasurementRange[] ranges;

    public ChannelInfo(int dataType, MeasurementRange[] ranges) {
        this.dataType = dataType;
        this.ranges = ranges;
    }

    public int getDataType() {
        return this.dataType;
    }

    public MeasurementRange[] getMeasurementRanges() {
        return this.ranges;
    }
}
