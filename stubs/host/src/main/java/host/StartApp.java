// The start command: runs the app from its launcher under Robolectric (its host here) with the backend stand-in
// seeded from -Dmall.seed, optionally taps views (-Dmall.tap=id,id), moves the clock (-Dmall.wait=seconds),
// opens a native:// route (-Dmall.route, -Dmall.args=JSON) or calls a bqj_common_method method (-Dmall.method,
// -Dmall.args=JSON) as Flutter would, then prints the top activity, its visible texts and a PNG of its window.
package host;

import android.app.Activity;

import com.google.gson.Gson;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.zenrotor.mall.module.main.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        String seed = System.getProperty("mall.seed");
        AppHost.backend(seed == null ? "{}" : new String(Files.readAllBytes(Paths.get(seed)), StandardCharsets.UTF_8));
        AppHost.launch(SplashActivity.class);
        report("launched");
        for (String id : System.getProperty("mall.tap", "").split(",")) {
            if (!id.trim().isEmpty()) {
                AppHost.tap(id.trim());
                report("tapped " + id.trim());
            }
        }
        AppHost.advance(Duration.ofSeconds(Long.parseLong(System.getProperty("mall.wait", "6"))));
        report("after " + System.getProperty("mall.wait", "6") + "s");
        @SuppressWarnings("unchecked")
        Map<String, Object> args = new Gson().fromJson(System.getProperty("mall.args", "{}"), HashMap.class);
        if (System.getProperty("mall.route") != null) {
            FlutterBoost.instance().pushNativeRoute(new FlutterBoostRouteOptions.Builder()
                    .pageName(System.getProperty("mall.route")).arguments(args).build());
            AppHost.settle();
            report("route " + System.getProperty("mall.route"));
        }
        if (System.getProperty("mall.method") != null) {
            // The handler is called directly here, and the Result below only prints the reply. In
            // Flutter, a call comes from Dart through the channel's binary messenger, and the
            // Result sends the reply back to the Dart caller.
            MethodChannel.handlerFor("bqj_common_method").onMethodCall(
                    new MethodCall(System.getProperty("mall.method"), args), new MethodChannel.Result() {
                        @Override
                        public void success(Object result) {
                            System.out.println("reply: " + result);
                        }

                        @Override
                        public void error(String code, String message, Object details) {
                            System.out.println("reply error: " + code + " " + message);
                        }

                        @Override
                        public void notImplemented() {
                            System.out.println("reply: not implemented");
                        }
                    });
            AppHost.settle();
            report("method " + System.getProperty("mall.method"));
        }
    }

    private static int shots;

    private static void report(String when) throws Exception {
        Activity top = AppHost.top();
        System.out.println("== " + when + ": " + (top == null ? "no activity" : top.getClass().getName()));
        if (top != null) {
            System.out.println("   texts: " + AppHost.texts(top));
            File png = AppHost.screenshot(top, new File("target/start/screen-" + (++shots) + ".png"));
            System.out.println("   window: " + png.getAbsolutePath());
        }
    }
}
