package unnamed;

/**
 * Base type of the device sensors.
 */
abstract class SensorBase {
}
