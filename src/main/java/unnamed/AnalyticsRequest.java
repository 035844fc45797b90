package unnamed;

/**
 * A request to the analytics service. Each kind adds its own parameters.
 */
abstract class AnalyticsRequest {
    HttpRequest buildRequest() {
        return new HttpRequest();
    }
}
