/*
 * Hosts three tabs (home, word categories and mine) as fragments that are added once and switched
 * by hiding and showing. It also handles the update check, device reporting, interstitial ads and
 * a double-press exit. onCreate adds the fragments, or finds them by tag after recreation. Each
 * onResume makes an ad attempt and calls initOnce, which runs the ad setup, reporting and version
 * check only the first time. A version response with data opens a dialog whose confirm path either
 * opens the store page or downloads the package into the cache directory and hands it to the
 * package installer. A forced update finishes the activity on cancel or download failure.
 */
package com.draromex.education.activity.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.draromex.utillib.activity.BaseActivity;
import com.draromex.utillib.dialog.VersionDialog;
import com.jalnono.learnword.R;
import com.jalnono.learnword.databinding.MainActivityBinding;

import ad.AdHelper;
import config.AppConfig;
import device.DeviceInfo;
import download.DownloadListener;
import download.DownloadTask;
import download.Downloader;
import net.ApiClient;
import net.ApiService;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class MainActivity extends BaseActivity {

    private MainActivityBinding binding;
    private HomeFragment homeFragment;
    private ErFragment erFragment;
    private MineFragment mineFragment;
    /**
     * The fragment currently visible; switchFragment hides it before showing the next one.
     */
    private Fragment currentFragment;
    /**
     * Set the first time the ad helper reports a show, so the interstitial request in
     * showInterstitialAd fires once per activity instance.
     */
    private boolean adShown;

    /**
     * 是否已经完成了初始化操作
     */
    private boolean initialized;

    /**
     * 上次按下返回键的时间
     */
    private long lastBackPressTime;

    /**
     * 下载更新
     */
    private void downloadUpdate(String url, final int enforced) {
        showLoading();
        // Uses the text after the last slash as the file name: a url ending in /files/app.apk
        // saves to app.apk in the cache directory. A url without a slash uses the whole string.
        String name = url.substring(url.lastIndexOf("/") + 1);
        File apk = new File(getCacheDir(), name);
        final String path = apk.getAbsolutePath();
        Downloader.getInstance()
                .load(url)
                .into(path)
                .addListener(new DownloadListener() {
                    @Override
                    protected void onCompleted(DownloadTask task) {
                        MainActivity.this.dismissLoading();
                        // 安装新版本应用
                        File file = new File(path);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // The package is exposed through the app's FileProvider authority (package
                        // name plus .fileprovider) with read permission granted, because the
                        // installer cannot open a file in the app's private cache by path.
                        Uri data = FileProvider.getUriForFile(MainActivity.this, getPackageName() + ".fileprovider", file);
                        intent.setDataAndType(data, "application/vnd.android.package-archive");
                        startActivity(intent);
                        // Once the installer is started, the activity finishes whether or not the
                        // update is forced.
                        MainActivity.this.finish();
                    }

                    @Override
                    protected void onStarted(DownloadTask task, int offset, int total) {
                    }

                    @Override
                    protected void onPaused(DownloadTask task, int offset, int total) {
                    }

                    @Override
                    protected void onCancelled(DownloadTask task) {
                    }

                    @Override
                    protected void onFailed(DownloadTask task, Throwable throwable) {
                        MainActivity.this.dismissLoading();
                        MainActivity.this.showToast("网络连接错误，请重试！");
                        // Only a forced update closes the activity on failure; otherwise the user
                        // keeps the current version.
                        if (enforced == 1) {
                            MainActivity.this.finish();
                        }
                    }

                    @Override
                    protected void onProgress(DownloadTask task, int offset, int total) {
                        // Percent of bytes received: 512 of 2048 gives 25%.
                        MainActivity.this.updateLoadingText("下载新版本：" + (int) (offset * 100F / total) + "%");
                    }
                })
                .start();
    }

    private static ObservableSource<JsonObject> reportDevice(ApiService service, Long second) throws Exception {
        // Sends the device id, brand, model, SDK level and a fixed version string to the report
        // service.
        return service.checkUpdate(DeviceInfo.getDeviceId(), Build.BRAND, Build.MODEL,
                Build.VERSION.SDK_INT, "1.36");
    }

    private boolean onNavItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.home:
                binding.bottomNav.getMenu().getItem(0).setChecked(true);
                switchFragment(homeFragment);
                break;
            case R.id.er:
                binding.bottomNav.getMenu().getItem(1).setChecked(true);
                switchFragment(erFragment);
                break;
            case R.id.mine:
                binding.bottomNav.getMenu().getItem(2).setChecked(true);
                switchFragment(mineFragment);
                break;
        }
        // Returning false keeps the bottom navigation from marking the item itself. Each case
        // therefore checks its menu item by index, which must match the menu order home, er, mine.
        return false;
    }

    private void showInterstitialAd() {
        AdHelper.getInstance().showAd(this, 1, new AdHelper.AdListener2() {
            @Override
            public void onAdShow() {
                // Later ad shows on repeat resumes skip the interstitial request.
                if (!adShown) {
                    adShown = true;
                    AdHelper.getInstance().showInterstitial(MainActivity.this, 1);
                }
            }

            @Override
            public void onAdClose() {

            }
        });
    }

    /**
     * 初始化操作，一次性
     */
    private void initOnce() {
        // onResume calls this every time, but the flag limits the ad init, reporting and version
        // check to the first resume of this instance. Reporting starts only when the configured
        // polling mode is 0.
        if (!initialized) {
            initialized = true;
            AdHelper.getInstance().init();
            if (AppConfig.POLLING_MODE == 0) {
                // 定时上报数据
                startPolling();
            }
            checkVersion();
        }
    }

    private void switchFragment(Fragment fragment) {
        // When nothing is current yet, there is nothing to hide, so only the target is shown.
        if (currentFragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .hide(currentFragment)
                    .show(fragment)
                    .commit();
        } else {
            getSupportFragmentManager()
                    .beginTransaction()
                    .show(fragment)
                    .commit();
        }
        currentFragment = fragment;
    }

    private void checkVersion() {
        ApiClient.getInstance()
                .getRetrofit()
                .create(ApiService.class)
                .getConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull JsonObject object) {
                        // The dialog opens only for a code of 200 with a non-null data object; any
                        // other response is ignored.
                        int code = object.get("code").getAsInt();
                        if (code == 200) {
                            if (!object.get("data").isJsonNull()) {
                                JsonObject data = object.get("data").getAsJsonObject();
                                // An is_enforce value of 1 marks a forced update. That changes the
                                // dialog text and closes the activity on cancel or on download
                                // failure.
                                final int enforce = data.get("is_enforce").getAsInt();
                                String version = data.get("version").getAsString();
                                String updateLog = data.get("content").getAsString();
                                final String downloadUrl = data.get("download_url").getAsString();
                                String desc = "新版本：" + version;
                                desc += "\n类型：" + (enforce == 1 ? "强制" : "非强制");
                                desc += "\n更新内容：" + updateLog;
                                VersionDialog dialog = new VersionDialog(MainActivity.this, new VersionDialog.VersionListener() {
                                    @Override
                                    public void onConfirm() {
                                        String brand = Build.BRAND.toLowerCase();
                                        String market = getString(R.string.market_name);
                                        // If the lowercased device brand matches the market_name
                                        // resource, or is the one brand alias the code pairs with
                                        // it, the store page for this package opens. Every other
                                        // device downloads the package from download_url.
                                        if (brand.equals(market) || (brand.equals("honor") && market.equals("huawei"))) {
                                            Uri uri = Uri.parse("market://details?id=" + getPackageName());
                                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                            startActivity(intent);
                                            MainActivity.this.finish();
                                        } else {
                                            downloadUpdate(downloadUrl, enforce);
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                        if (enforce == 1) {
                                            MainActivity.this.finish();
                                        }
                                    }
                                });
                                dialog.show(desc);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void startPolling() {
        ApiService service = ApiClient.getInstance().getReportRetrofit().create(ApiService.class);
        // timer emits once after one minute, so each call sends a single report rather than
        // repeating. The subscription is added to compositeDisposable.
        Observable.timer(1, TimeUnit.MINUTES)
                .flatMap(aLong -> reportDevice(service, aLong))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(JsonObject object) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onBackPressed() {
        long current = System.currentTimeMillis();
        // A second press within 2000 ms of the last toast exits. Presses at 0 ms and 1500 ms exit;
        // presses at 0 ms and 2500 ms only show the toast again and restart the window.
        if (current - lastBackPressTime > 2000) {
            showToast("再一次则退出");
            lastBackPressTime = current;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(binding.toolbar);
        Downloader.init(this);

        // A null tint keeps the menu icons in their own colors.
        binding.bottomNav.setItemIconTintList(null);
        binding.bottomNav.setOnNavigationItemSelectedListener(this::onNavItemSelected);

        // 重建时取回恢复的fragment，不再添加新的
        homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("home");
        // If a home fragment was restored by tag, the other two are taken from the manager instead
        // of being added again. The visible one becomes currentFragment, checking er first, then
        // mine, and otherwise home.
        if (homeFragment != null) {
            erFragment = (ErFragment) getSupportFragmentManager().findFragmentByTag("er");
            mineFragment = (MineFragment) getSupportFragmentManager().findFragmentByTag("mine");
            currentFragment = !erFragment.isHidden() ? erFragment : !mineFragment.isHidden() ? mineFragment : homeFragment;
            return;
        }

        // 初始化fragment
        homeFragment = new HomeFragment();
        erFragment = new ErFragment();
        mineFragment = new MineFragment();

        // 添加fragment
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.layout_content, homeFragment, "home")
                .add(R.id.layout_content, erFragment, "er")
                .hide(erFragment)
                .add(R.id.layout_content, mineFragment, "mine")
                .hide(mineFragment)
                .commit();
        // Home starts visible and the other two are added hidden, which matches the hide-then-show
        // switching in switchFragment.
        currentFragment = homeFragment;
    }

    @Override
    protected void onDestroy() {
        // Stops downloads started through the shared Downloader when the activity is destroyed.
        Downloader.getInstance().cancelAll();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The ad attempt runs on every resume, and adShown limits its interstitial to one;
        // initOnce does its work only the first time.
        showInterstitialAd();
        initOnce();
    }
}
