/*
 * Analytics page-view request. The constructor rejects an empty URI and adds a leading "/" when
 * one is missing. buildRequest adds the URL-encoded page as utmp to the base request, plus utmdt
 * when the title is non-empty.
 */
package unnamed;

public final class PageViewRequest extends AnalyticsRequest {
    private String title;
    private String page;

    public PageViewRequest(String pageUri) {
        this(null, pageUri);
    }

    private PageViewRequest(String pageTitle, String pageUri) {
        if(StringUtil.isEmpty(pageUri)) {
            throw new IllegalArgumentException("URI must not be empty.");
        } else {
            this.title = null;
            // Example: "home" becomes "/home", while "/home" is kept as it is.
            this.page = !pageUri.startsWith("/")?"/" + pageUri:pageUri;
        }
    }

    final HttpRequest buildRequest() {
        HttpRequest request = super.buildRequest();
        request.addParameter("utmp", UrlEncoder.encode(this.page));
        if(!StringUtil.isEmpty(this.title)) {
            request.addParameter("utmdt", UrlEncoder.encode(this.title));
        }

        return request;
    }
}
