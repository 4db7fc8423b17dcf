/*
 * Keeps one Retrofit client, built lazily on the first getRetrofit call, plus a lenient Gson
 * instance that its JSON converter shares with other callers.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private static Retrofit retrofit = null;
    public static Gson gson = new GsonBuilder().setLenient().create();

    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("sticker.server", "https://sticker-api.example/"))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return retrofit;
    }
}
