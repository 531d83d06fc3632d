/*
 * Lists one side of the user's present records, received or sent, in a two-column grid. The side
 * comes from the fragment arguments. Data and errors come from a PresentsViewModel scoped to the
 * host activity, so sibling fragments share one request and each reads its own list from the same
 * response. A multi-state layout shows loading until the first result, then content, empty or
 * error. A retry returns it to loading and sets the view model's refresh trigger to the current
 * uptime.
 */
package com.talvovo.live.ui.entrance;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.talvovo.baselib.mvpframe.BaseFragment;
import com.talvovo.live.adapter.PresentsAdapter;
import com.talvovo.live.bean.PresentsResponse;
import com.talvovo.live.databinding.FragmentMyPresentsBinding;
import com.talvovo.live.ui.present.PresentsViewModel;

public class MyPresentsFragment extends BaseFragment<FragmentMyPresentsBinding> {

  private static final String ARG_ACTION = "action";
  /**
   * Any value other than TYPE_SENT is shown as received records.
   */
  public static final int TYPE_RECEIVED = 1;
  public static final int TYPE_SENT = 2;

  private int actionType;
  private PresentsAdapter adapter;

  public static MyPresentsFragment newInstance(int action) {
    MyPresentsFragment fragment = new MyPresentsFragment();
    Bundle args = new Bundle();
    // putSerializable boxes the int, and initView reads it back with getInt, falling back to
    // TYPE_RECEIVED when it is absent.
    args.putSerializable(ARG_ACTION, action);
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected FragmentMyPresentsBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
    return FragmentMyPresentsBinding.inflate(inflater, container, false);
  }

  @Override public void initView() {

    // getArguments is used without a null check, so the fragment has to be created through
    // newInstance.
    actionType = getArguments().getInt(ARG_ACTION, TYPE_RECEIVED);

    adapter = new PresentsAdapter();
    GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 2);
    binding.rvGift.setLayoutManager(layoutManager);
    binding.rvGift.setAdapter(adapter);

    // Scoped to the activity rather than the fragment, so this instance and its data are shared
    // with other fragments of the same activity.
    PresentsViewModel viewModel = new ViewModelProvider(requireActivity()).get(PresentsViewModel.class);

    binding.multipleLayout.showLoading();

    // Both observers are tied to the view lifecycle, so they stop when the view is destroyed and
    // are attached again when it is recreated.
    viewModel.getPresentsResult().observe(getViewLifecycleOwner(), this::showPresents);
    viewModel.getErrorType().observe(getViewLifecycleOwner(), this::showErrorState);
    binding.multipleLayout.setOnRetryClickListener(v -> onRetryClick(viewModel, v));
  }

  private void showPresents(PresentsResponse response) {
    // TYPE_SENT reads sendffdetail and any other type reads receiveRecord. For example, a received
    // fragment whose response has 3 received items shows the content, while 0 items shows the
    // empty state.
    if (actionType == TYPE_SENT) {
      adapter.setNewInstance(response.sendffdetail.mPresentsSubBean);
      if (response.sendffdetail.mPresentsSubBean.size() > 0) {
        binding.multipleLayout.showContent();
      } else {
        binding.multipleLayout.showEmpty();
      }
    } else {
      adapter.setNewInstance(response.receiveRecord.mPresentsSubBean);
      if (response.receiveRecord.mPresentsSubBean.size() > 0) {
        binding.multipleLayout.showContent();
      } else {
        binding.multipleLayout.showEmpty();
      }
    }
  }

  /**
   * The error type value is ignored, so every error shows the same error state.
   */
  private void showErrorState(Integer integer) {
    binding.multipleLayout.showError();
  }

  private void onRetryClick(PresentsViewModel viewModel, View v) {
    binding.multipleLayout.showLoading();
    // The current uptime gives a new trigger value on each tap.
    viewModel.setRefreshTrigger(SystemClock.uptimeMillis());
  }
}
