/*
 * Stand-in for the JSR-256 sensor API (see SensorManager): the span a channel measures.
 */
package javax.microedition.sensor;

public class MeasurementRange {
    private double smallest;
    private double largest;

    public MeasurementRange(double smallest, double largest) {
        this.smallest = smallest;
        this.largest = largest;
    }

    public double getSmallestValue() {
        return this.smallest;
    }

    public double getLargestValue() {
        return this.largest;
    }
}
