/*
 * Produces the follow-up request for a route and response, with null meaning there is none; NONE
 * returns null in every case.
 */
package unnamed;

import javax.annotation.Nullable;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public interface FollowUpRequestFactory {
    @Nullable Request create(Route route, Response response);

    FollowUpRequestFactory NONE = new FollowUpRequestFactory() {

        @Override
        public Request create(Route route, Response response) {

            return null;
        }
    };
}
