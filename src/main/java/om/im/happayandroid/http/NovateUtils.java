/*
 * Builds Novate HTTP clients that share one base URL, the same timeouts, a TokenInterceptor,
 * logging and cookies, with caching off. Each call builds a fresh client, stores it in the static
 * novate field and returns it, so the field holds whichever client was built last. The two
 * getInstanceAddHeader overloads also send an Authorization header taken from the stored "TOKEN"
 * value.
 */
package om.im.happayandroid.http;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import com.tamic.novate.Novate;

import java.util.HashMap;

import om.im.happayandroid.utils.SharepreferencesUtils;

public class NovateUtils {
    /**
     * The suppression covers this static field holding a client built from a Context.
     */
    @SuppressLint("StaticFieldLeak") 
    public static Novate novate;
    
    public static Novate getInstance(Context context) {
        novate = new Novate.Builder(context)
                .connectTimeout(200)
                .writeTimeout(15)
                .baseUrl("https://im-app.example/")
                //可以添加自己的拦截器
                .addInterceptor(new TokenInterceptor())
                .addCache(false)
                .addLog(true)
                .addCookie(true)
                .build();
        return novate;
    }

    public static Novate getInstanceAddHeader(Activity context) {
        // The token is read when the client is built, so a token saved later reaches only clients
        // built after that.
        HashMap<String, String> headers = new HashMap<>();
        //添加请求头header，存在相同key的是否自动覆盖
        headers.put("Authorization",SharepreferencesUtils.getString2("TOKEN"));

        // The builder gets the application context, so the client kept in the static field refers
        // to it rather than to the Activity.
        novate = new Novate.Builder(context.getApplicationContext())
                .connectTimeout(200)
                .writeTimeout(15)
                .baseUrl("https://im-app.example/")
                //可以添加自己的拦截器
                .addInterceptor(new TokenInterceptor())
                .addHeader(headers)
                .addCache(false)
                .addLog(true)
                .addCookie(true)
                .build();
        return novate;
    }

    public static Novate getInstanceAddHeader(Context context) {
        HashMap<String, String> headers = new HashMap<>();
        //添加请求头header，存在相同key的是否自动覆盖
        headers.put("Authorization",SharepreferencesUtils.getString2("TOKEN"));

        // Unlike the Activity overload, the given Context is passed to the builder as it is.
        novate = new Novate.Builder(context)
                .connectTimeout(200)
                .writeTimeout(15)
                .baseUrl("https://im-app.example/")
                //可以添加自己的拦截器
                .addInterceptor(new TokenInterceptor())
                .addHeader(headers)
                .addCache(false)
                .addLog(true)
                .addCookie(true)
                .build();
        return novate;
    }

}
