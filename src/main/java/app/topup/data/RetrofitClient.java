package app.topup.data;

import app.api.ApiService;

import c.b.d.l;

import h.o;
import h.q;

import java.util.List;

public class RetrofitClient {

    public static ApiService service;
    public static o instance =null;
    public static o smsinstance =null;

    /**
     * Builds the main client on the first call and returns the same one after. The gsonBuilder
     * steps run every time, though their result is used only when instance is null.
     */
    public static o getInstance(){
        l gsonBuilder = new l();
        gsonBuilder.o_2 = true;
        c.b.d.f_2 gson = gsonBuilder.a();
        if(instance == null) {

            o.b_2 builder = new o.b_2();
            builder.a("https://topup-server.example/app/");
            // the converter factory is added straight to the builder's factory list
            h.r.a.a_2 factory = new h.r.a.a_2(gson);
            List<h.e_2.a_2> factories = builder.c_4;
            q.a(factory, "factory == null");
            factories.add(factory);
            instance = builder.a();
        }
        return instance;
    }

    /**
     * Same setup as getInstance, but cached in its own field with its own base address, so the two
     * clients stay separate.
     */
    public static o getSmsinstance() {
        l gsonBuilder2 = new l();
        gsonBuilder2.o_2 = true;
        c.b.d.f_2 gson2 = gsonBuilder2.a();
        if(smsinstance == null) {

            o.b_2 builder = new o.b_2();
            builder.a("https://sms-gateway.example");
            h.r.a.a_2 factory = new h.r.a.a_2(gson2);
            List<h.e_2.a_2> factories = builder.c_4;
            q.a(factory, "factory == null");
            factories.add(factory);
            smsinstance = builder.a();
        }
        return smsinstance;
    }

    // the result is not stored, so a new service is created while the field is unset
    public static ApiService getService(){
        if(service == null) {

           return getInstance().a(ApiService.class);
        }
        return service;
    }
}
