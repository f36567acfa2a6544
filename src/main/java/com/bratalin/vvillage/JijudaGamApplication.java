package com.bratalin.vvillage;

import a.ae;
import a.w;
import a.z;

import android.app.Application;
import android.content.Context;

import com.b.a.a.a.b.c;
import com.b.a.b.a.g;
import com.b.a.b.c_2;
import com.b.a.b.d_2;
import com.b.a.b.e_2;
import com.google.b.f;
import com.bratalin.vvillage.Interface.Appservice;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class JijudaGamApplication extends Application {
    public static JijudaGamApplication instance;
    private Retrofit retrofit;

    /**
     * The constructor sets instance as well, so it is non-null as soon as the system creates the
     * application.
     */
    public JijudaGamApplication() {
        instance = this;
    }

    public static synchronized JijudaGamApplication getInstance() {
        return instance;
    }

    public static JijudaGamApplication ensureInstance() {
        if (instance == null) {
            instance = new JijudaGamApplication();
        }
        return instance;
    }
    /**
     * 取全局app的context对象
     */
    public static Context getAppContext() {
        if (instance == null) {
            instance = new JijudaGamApplication();
        }
        return instance;
    }

    //在 Application.onCreate 方法中初始化。
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // The image loader is configured once, when the process creates the application.
        imageLoader = d_2.a();
        e_2 config = new e_2.a_2(getApplicationContext())
                .b(3)
                .a()
                .a(new c())
                .a(g.LIFO)
                .b()
                .c();
        imageLoader.a(config);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    private d_2 imageLoader;
    private c_2 displayOptions;

    /**
     * Built on the first call only. Later calls return the cached options and ignore their
     * placeHolder argument.
     */
    public c_2 getDisplayOptions(int placeHolder) {
        if (displayOptions == null) {
            displayOptions = new c_2.a_2()
                    .d(true)
                    .a(placeHolder)
                    .c(placeHolder)
                    .d(placeHolder)
                    .b(true)
                    .c(true)
                    .d();
        }

        return displayOptions;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        android.support.s.b_2.a(this);
    }

    /**
     * Each call builds a new HTTP client and a new Retrofit instance.
     */
    public synchronized Appservice createApiService() {

        z.a_2 httpClient = new z.a_2();

        a.b.a_2 logging = new a.b.a_2();
        logging.a(a.b.a_2.a_3.BODY);

        httpClient.a(new w() {
            @Override
            public ae a(w.a_2 chain) throws IOException {
                return chain.a(chain.a().f()
                        .b("Content-Type", "application/json")
                        .d());
            }
        });

        httpClient.a().add(new w() {
            @Override
            public ae a(w.a_2 chain) throws IOException {
                ae response = chain.a(chain.a());
                response.c();
                return response;
            }
        });

        // The three timeouts are 60, 600 and 650 seconds.
        z client = new z.a_2()
                .a(1, TimeUnit.MINUTES)
                .b(600, TimeUnit.SECONDS)
                .c(650, TimeUnit.SECONDS)
                .c();

        // Retrofit requires the base URL to end with '/'.
        retrofit = new Retrofit.Builder()
                .baseUrl(Appservice.baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new f()))
                .build();

        return retrofit.create(Appservice.class);
    }
}
