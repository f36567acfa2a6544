/*
 * Application subclass that keeps a static reference to itself, configures the shared image loader
 * at startup, hands out cached image display options, and builds a Retrofit service for the
 * Appservice interface on request. The static instance is set both when the object is constructed
 * and again in onCreate, so getInstance returns it from the moment the system creates the
 * application.
 */
package com.bratalin.vvillage;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.bratalin.vvillage.Interface.Appservice;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class JijudaGamApplication extends Application {
    public static JijudaGamApplication instance;
    private Retrofit retrofit;

    public JijudaGamApplication() {
        instance = this;
    }

    public static synchronized JijudaGamApplication getInstance() {
        return instance;
    }

    /**
     * Unlike getInstance, this never returns null: when no instance exists yet it constructs one
     * and stores it.
     */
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

        // Newest display requests are processed first (LIFO), disk cache files are named by the
        // MD5 of the image URI, and only one decoded size per image is kept in memory.
        imageLoader = ImageLoader.getInstance();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .threadPriority(ImageLoaderConfiguration.Builder.DEFAULT_THREAD_PRIORITY)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .writeDebugLogs()
                .build();
        imageLoader.init(config);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;

    /**
     * Built on the first call and reused afterwards, so every later call gets the same object with
     * the first call's placeholder; for example, a call with A and then one with B both show A.
     */
    public DisplayImageOptions getDisplayOptions(int placeHolder) {
        if (displayOptions == null) {
            displayOptions = new DisplayImageOptions.Builder()
                    .resetViewBeforeLoading(true)
                    .showImageOnLoading(placeHolder)
                    .showImageForEmptyUri(placeHolder)
                    .showImageOnFail(placeHolder)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .build();
        }

        return displayOptions;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing MultiDex here, before onCreate, makes classes in secondary dex files loadable
        // when startup code needs them.
        android.support.multidex.MultiDex.install(this);
    }

    /**
     * Each call builds a new client and a new Retrofit and replaces the retrofit field;
     * synchronized serializes concurrent callers.
     */
    public synchronized Appservice createApiService() {

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                return chain.proceed(chain.request().newBuilder()
                        .header("Content-Type", "application/json")
                        .build());
            }
        });

        httpClient.interceptors().add(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                response.code();
                return response;
            }
        });

        // A call fails if connecting takes over one minute, reading over 600 seconds or writing
        // over 650 seconds.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(600, TimeUnit.SECONDS)
                .writeTimeout(650, TimeUnit.SECONDS)
                .build();

        // Responses are converted from JSON by a default Gson, and the base URL comes from
        // Appservice.baseUrl.
        retrofit = new Retrofit.Builder()
                .baseUrl(Appservice.baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();

        return retrofit.create(Appservice.class);
    }
}
