// Stand-in for the Google Mobile Ads SDK's ad request. There is no ad server here: a request
// carries nothing.
package unnamed;

public class AdRequestParams {

    public static class Builder {

        public AdRequestParams build() {
            return new AdRequestParams();
        }
    }
}
