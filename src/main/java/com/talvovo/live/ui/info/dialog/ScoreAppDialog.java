/*
 * Shows a five-star rating dialog that opens the app's store page when the user submits four or
 * five stars. Star taps go through onScoreItemClicked to set the adapter's score, the index of the
 * highest lit star. The adapter then redraws every star from that score. Submit reads the score
 * once and then always dismisses, whatever the score.
 */
package com.talvovo.live.ui.info.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvovo.baselib.adapter.BaseViewHolderEx;
import com.talvovo.baselib.mvpframe.BaseDialogFragment;
import com.talvovo.live.R;
import com.talvovo.live.databinding.DialogScoreAppBinding;
import com.talvovo.live.databinding.ItemScoreAppBinding;

import java.util.ArrayList;
import java.util.Arrays;

public class ScoreAppDialog extends BaseDialogFragment<DialogScoreAppBinding> {
    /**
     * Tapping a star other than the highest lit one lights it and every star before it. Tapping
     * the highest lit star again turns off just that one. For example, with score 3 (four stars) a
     * tap on position 3 gives 2 (three stars), and with score 0 a tap on position 0 gives -1 (no
     * stars).
     */
    private static void onScoreItemClicked(@NonNull ScoreAppAdapter adapter, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (position == adapter.getScore()) {
            adapter.setScore(position - 1);
        } else {
            adapter.setScore(position);
        }
    }

    private void onCancelClicked(View v) {
        dismiss();
    }

    private void onSubmitClicked(@NonNull ScoreAppAdapter adapter, View v) {
        // Score above 2 means index 3 or 4, four or five stars. Lower scores and -1 only dismiss.
        if (adapter.getScore() > 2) {
            openAppStore();
        }

        dismiss();
    }

    /**
     * Prefers the Play Store app, using a market URI limited to the com.android.vending package.
     * If nothing resolves that, it falls back to the store web page, and if nothing resolves
     * either, it does nothing. Both use this app's own package name. Any exception is swallowed,
     * so submit still dismisses.
     */
    private void openAppStore() {
        Context context = requireContext();

        try {
            // 首先尝试打开 Google Play 应用
            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
            marketIntent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
            marketIntent.setPackage("com.android.vending");
            if (marketIntent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(marketIntent);
            } else {
                // 如果 Google Play 应用不可用，打开浏览器
                Intent webIntent = new Intent(Intent.ACTION_VIEW);
                webIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
                if (webIntent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(webIntent);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected DialogScoreAppBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogScoreAppBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter is local and the click lambdas capture it, so the score lives only as long
        // as this view.
        ScoreAppAdapter adapter = new ScoreAppAdapter();
        adapter.setOnItemClickListener(((baseQuickAdapter, view1, i) -> {
            onScoreItemClicked(adapter, baseQuickAdapter, view1, i);
        }));

        binding.tvOk.setOnClickListener((v -> {
            onSubmitClicked(adapter, v);
        }));

        binding.ivClose.setOnClickListener((v -> {
            onCancelClicked(v);
        }));

        // Lays the five stars out in one horizontal row.
        binding.rvScore.setAdapter(adapter);
        binding.rvScore.setLayoutManager(new LinearLayoutManager(requireContext(),
                RecyclerView.HORIZONTAL,
                false));
    }

    protected static class ScoreAppAdapter extends BaseQuickAdapter<Integer, BaseViewHolderEx> {
        /**
         * -1 lights no stars; 0 to 4 lights every star up to and including that position.
         */
        private int score = -1;

        public ScoreAppAdapter() {
            // Items 0 to 4 stand for the five positions; convert never reads their values. They
            // are copied into an ArrayList because Arrays.asList returns a fixed-size list.
            super(R.layout.item_score_app, new ArrayList<>(Arrays.asList(0, 1, 2, 3, 4)));
        }

        public void setScore(int score) {
            this.score = score;
            // Redraws every row, since any star may change state.
            notifyDataSetChanged();
        }

        public int getScore() {
            return score;
        }

        @Override
        protected void convert(@NonNull BaseViewHolderEx baseViewHolderEx, Integer integer) {
            ItemScoreAppBinding binding = ItemScoreAppBinding.bind(baseViewHolderEx.getItemView());

            // A star is lit when its position is at or below score. For example, score 2 lights
            // positions 0, 1 and 2 and leaves 3 and 4 off.
            binding.getRoot().setImageResource(score >= baseViewHolderEx.getCurrentPosition() ? R.drawable.star_score_app_true : R.drawable.star_score_app_false);
        }
    }
}
