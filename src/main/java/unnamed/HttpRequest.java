package unnamed;

import java.util.Hashtable;

/**
 * The parameters of an HTTP request, by name.
 */
final class HttpRequest {
    Hashtable parameters = new Hashtable();

    final void addParameter(String name, String value) {
        this.parameters.put(name, value);
    }
}
