/*
 * Builds and caches two Retrofit clients with a lenient Gson converter: one for the main server
 * and one for the SMS gateway. Each takes its base URL from a system property, or from a fallback
 * when the property is unset. getService() turns the main client into an ApiService. Each client
 * is built once, on its first request, and reused afterward.
 */
package app.topup.data;

import app.api.ApiService;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.List;

public class RetrofitClient {

    public static ApiService service;
    /**
     * Both clients are null until their getter first runs.
     */
    public static Retrofit instance =null;
    public static Retrofit smsinstance =null;

    public static Retrofit getInstance(){
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Lenient mode lets Gson accept JSON that strict parsing would reject, such as unquoted
        // names or strings.
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();
        if(instance == null) {

            Retrofit.Builder builder = new Retrofit.Builder();
            // Retrofit rejects a base URL whose path does not end in a slash, so a value supplied
            // through the topup.server property needs the trailing slash.
            builder.baseUrl(System.getProperty("topup.server", "https://topup-server.example/app/"));
            // the converter factory is added straight to the builder's factory list
            GsonConverterFactory factory = GsonConverterFactory.create(gson);
            List<Converter.Factory> factories = builder.converterFactories();
            factories.add(factory);
            instance = builder.build();
        }
        return instance;
    }

    public static Retrofit getSmsinstance() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();
        if(smsinstance == null) {

            Retrofit.Builder builder = new Retrofit.Builder();
            // A host-only base URL is accepted because Retrofit treats its empty path as the root.
            builder.baseUrl(System.getProperty("topup.sms", "https://sms-gateway.example"));
            GsonConverterFactory factory = GsonConverterFactory.create(gson);
            List<Converter.Factory> factories = builder.converterFactories();
            factories.add(factory);
            smsinstance = builder.build();
        }
        return smsinstance;
    }

    // the result is not stored, so a new service is created while the field is unset
    public static ApiService getService(){
        if(service == null) {

           return getInstance().create(ApiService.class);
        }
        return service;
    }
}
