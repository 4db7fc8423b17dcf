package unnamed;

import javax.annotation.Nullable;

/**
 * Returns null to mean no follow-up request.
 */
public interface FollowUpRequestFactory {
    @Nullable HttpRequest create(HttpRoute route, HttpResponse response);

    /**
     * Never issues a follow-up.
     */
    FollowUpRequestFactory NONE = new FollowUpRequestFactory() {

        @Override
        public HttpRequest create(HttpRoute route, HttpResponse response) {

            return null;
        }
    };
}
