/*
 * Stand-in for the app's ad helper over the Pangle ad SDK, which can't be had here:
 * it shows no ad and calls no listener, so every caller simply goes on.
 */
package ad;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.core.util.Consumer;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class AdHelper {

    private static final AdHelper INSTANCE = new AdHelper();

    public static AdHelper getInstance() {
        return INSTANCE;
    }

    public void init() {
    }

    public void show(Activity activity, int id, AdListener listener) {
    }

    public void showAd(Activity activity, int id, AdListener2 listener) {
    }

    public void showInterstitial(Activity activity, int id) {
    }

    public void pause() {
    }

    public void onUserAction() {
    }

    public void loadBanner(Activity activity, ViewGroup container, int width, int height, String tag,
                           Consumer<TTNativeExpressAd> listener) {
    }

    public interface AdListener {
        void onAdShow();

        void onAdClose();
    }

    public interface AdListener2 {
        void onAdShow();

        void onAdClose();
    }
}
