/*
 * Stand-in for the JSR-256 sensor API (see SensorManager): the values of one channel.
 */
package javax.microedition.sensor;

public class Data {
    private ChannelInfo channelInfo;
    private double[] doubleValues;
    private int[] intValues;

    public Data(ChannelInfo channelInfo, double[] doubleValues, int[] intValues) {
        this.channelInfo = channelInfo;
        this.doubleValues = doubleValues;
        this.intValues = intValues;
    }

    public ChannelInfo getChannelInfo() {
        return this.channelInfo;
    }

    public double[] getDoubleValues() {
        return this.doubleValues;
    }

    public int[] getIntValues() {
        return this.intValues;
    }
}
