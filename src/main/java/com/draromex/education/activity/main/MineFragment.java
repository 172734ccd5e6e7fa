/*
 * Settings-style tab with links to the agreement, feedback, about and privacy screens, a cache
 * cleaner, and a banner ad sized to the screen. onViewCreated wires the links and requests the
 * banner. The ad helper hands the loaded ad back through setBannerAd, and onDestroyView releases
 * it.
 */
package com.draromex.education.activity.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.draromex.utillib.activity.AboutActivity;
import com.draromex.utillib.activity.BaseFragment;
import com.draromex.utillib.activity.ContractActivity;
import com.draromex.zcpagelib.ZCFeedbackListActivity;
import com.jalnono.learnword.databinding.MainMineFragmentBinding;

import java.io.File;

import ad.AdHelper;
import util.FileUtils;

public class MineFragment extends BaseFragment {

    private MainMineFragmentBinding binding;
    /**
     * Kept so onDestroyView can destroy it. It is null until the helper delivers an ad, and again
     * after the view is destroyed.
     */
    private TTNativeExpressAd bannerAd;

    private void onContractClick(View v) {
        AdHelper.getInstance().onUserAction();
        ContractActivity.start(requireContext());
    }

    private void onFeedbackClick(View v) {
        AdHelper.getInstance().onUserAction();
        ZCFeedbackListActivity.start(requireContext());
    }

    private void onAboutClick(View v) {
        AdHelper.getInstance().onUserAction();
        AboutActivity.start(requireContext());
    }

    private void onPrivacyClick(View v) {
        AdHelper.getInstance().onUserAction();
        ContractActivity.startPrivacy(requireContext());
    }

    /**
     * 清理缓存
     */
    private void onClearCache(View v) {
        // 获取缓存目录大小
        File cache = requireContext().getCacheDir();
        // The size is measured before deleting, so the toast reports what was freed.
        String size = FileUtils.getDirSize(cache);
        // 删除所有子目录文件
        File[] list = cache.listFiles();
        if (list != null) {
            for (File file : list) {
                FileUtils.deleteFile(file);
            }
        }
        // 弹出清理结果
        showToast("释放" + size);
    }

    private void setBannerAd(TTNativeExpressAd ad) {
        bannerAd = ad;
    }

    private void loadBanner() {
        String tag = MineFragment.class.getSimpleName() + "-banner";
        // Screen width minus a 17dp margin on each side, with height at a 300:45 ratio. For
        // example, with a 1080px screen and 51px for 17dp: 1080 - 102 = 978 wide, and 978 / 300 *
        // 45 = 146.7, cast down to 146 tall.
        int width = FileUtils.getScreenWidth(requireContext()) - FileUtils.dp2px(requireContext(), 17) * 2;
        int height = (int) (width / 300f * 45);
        AdHelper.getInstance().loadBanner(requireActivity(), binding.layoutAd, width, height, tag, this::setBannerAd);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MainMineFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        // Cleared so a later view does not destroy the old ad again.
        bannerAd = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tvXieyi.setOnClickListener(this::onContractClick);
        binding.tvContact.setOnClickListener(this::onFeedbackClick);
        binding.tvAbout.setOnClickListener(this::onAboutClick);
        binding.tvYinsi.setOnClickListener(this::onPrivacyClick);
        binding.tvClear.setOnClickListener(this::onClearCache);
        loadBanner();
    }
}
