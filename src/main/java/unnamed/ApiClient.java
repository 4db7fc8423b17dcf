package unnamed;

/**
 * Creates the client lazily and unsynchronized, so two threads racing on the first call may each
 * build one.
 */
public class ApiClient {

    private static RestClient retrofit = null;
    public static JsonMapper gson = new JsonMapperBuilder().configure().build();

    public static RestClient getRetrofit() {
        if (retrofit == null) {
            retrofit = new RestClient.Builder()
                    .baseUrl("https://sticker-api.example/")
                    .addConverterFactory(JsonConverterFactory.create(gson))
                    .build();
        }
        return retrofit;
    }
}
