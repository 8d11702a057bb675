/*
 * The sponsored ads of the back-end stand-in (see StubServer). The ad service is not rebuilt: every
 * sponsored placement answers with no ad, in the shape its response model reads, so the page shows
 * no sponsored products and no error.
 */
package stubserver;

import java.util.List;
import java.util.Map;

import stubserver.StubServer.Resp;

final class Ads {

    private Ads() {
    }

    static void register(StubServer s, Store store) {
        // Sponsored carousels (ProductsByBloomReachResponse): a product list without products.
        s.route("GET", "search/sponsored-carousel", req ->
            Resp.json(Map.of("response", Map.of("numFound", 0, "start", 0, "docs", List.of()))));
        // Spotlight banners and videos (SpotlightResponse): no banner, product or video.
        s.route("GET", "sponsoredcontent/v2/(?:spotlights|spotlightvideo)", req ->
            Resp.json(Map.of("response", Map.of("docs", List.of()))));
    }
}
