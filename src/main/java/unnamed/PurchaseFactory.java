package unnamed;

public abstract class PurchaseFactory {
    /**
     * Throws ClassNotFoundException if the content API is absent or the implementation cannot be
     * instantiated.
     */
    public static PurchaseFactory createInstance() throws ClassNotFoundException {
        try {
            // Check if supported
            Class.forName("javax.microedition.content.RequestListener");

            // Construct the purchase implementation using reflection
            return (PurchaseFactory) Class.forName("bm").newInstance();
        } catch (Exception e) {}

        throw new ClassNotFoundException("No IAP");
    }
}
