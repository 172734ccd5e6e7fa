/*
 * Shows a two-column grid of six category images and a link to the full book list. Tapping an
 * image opens the word list for the category at that position, and tapping the link opens the book
 * screen. Each tap first reports a user action to the ad helper and then starts the target
 * activity.
 */
package com.draromex.education.activity.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draromex.education.activity.other.BookActivity;
import com.draromex.education.activity.other.WordActivity;
import com.draromex.utillib.activity.BaseFragment;
import com.jalnono.learnword.R;
import com.jalnono.learnword.databinding.MainErFragmentBinding;

import java.util.ArrayList;
import java.util.List;

import ad.AdHelper;

public class ErFragment extends BaseFragment {

    /**
     * View binding created in onCreateView and used in onViewCreated, so it is set from view
     * creation onward.
     */
    private MainErFragmentBinding binding;
    private BaseQuickAdapter<Integer, BaseViewHolder> adapter;

    /**
     * Bound to the tvAll view; it reports the tap to the ad helper before starting the book
     * screen.
     */
    private void onBookClick(View v) {
        AdHelper.getInstance().onUserAction();
        BookActivity.start(requireContext());
    }

    /**
     * 词汇分类
     */
    private void onWordCategoryClick(BaseQuickAdapter quickAdapter, View v, int position) {
        AdHelper.getInstance().onUserAction();
        // The position is the adapter index, so it follows the order images are added in
        // onViewCreated: 0 is main_er_1 and 5 is main_er_6. Reordering that list changes which
        // title each image opens. Any position outside 0 to 5 starts nothing.
        switch (position) {
            case 0:
                WordActivity.start(requireContext(), "动物词汇");
                break;
            case 1:
                WordActivity.start(requireContext(), "食品词汇");
                break;
            case 2:
                WordActivity.start(requireContext(), "颜色词汇");
                break;
            case 3:
                WordActivity.start(requireContext(), "植物词汇");
                break;
            case 4:
                WordActivity.start(requireContext(), "日常词汇");
                break;
            case 5:
                WordActivity.start(requireContext(), "旅行词汇");
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MainErFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tvAll.setOnClickListener(this::onBookClick);

        // Drawable resource ids, one per category; their order must match the switch in
        // onWordCategoryClick.
        List<Integer> list = new ArrayList<>();
        list.add(R.mipmap.main_er_1);
        list.add(R.mipmap.main_er_2);
        list.add(R.mipmap.main_er_3);
        list.add(R.mipmap.main_er_4);
        list.add(R.mipmap.main_er_5);
        list.add(R.mipmap.main_er_6);
        adapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.main_er_item, list) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, Integer item) {
                // Each item is itself a drawable resource id, so binding just sets it as the
                // image.
                helper.setImageResource(R.id.iv_image, item);
            }
        };
        adapter.setOnItemClickListener(this::onWordCategoryClick);

        binding.rvEr.setAdapter(adapter);
        // With two columns, the six images fill three rows.
        binding.rvEr.setLayoutManager(new GridLayoutManager(requireContext(), 2));
    }
}
