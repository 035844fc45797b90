package unnamed;

/**
 * Where the status icons stand.
 */
final class StatusLayout {
    Point statusPoint = new Point();
    Point rightStatusPoint = new Point();
    Point bottomStatusPoint = new Point();
}
