/*
 * Implements a dropdown. The spinner shows the selected row as its own child view. When tapped, it
 * adds a full-screen overlay holding a RecyclerView list to a caller-supplied ViewGroup, placed
 * just below the spinner. Callers must call setWindow before the first tap and setSpinnerAdapter
 * to supply rows. The adapter reports row taps through a PositionCallback, which selectItem turns
 * into a new displayed row before closing the overlay. ItemSelectedListener hears selections and
 * user dismissals, while PopListener hears every show and every dismiss.
 */
package com.talvovo.live.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvovo.live.R;

import java.util.ArrayList;
import java.util.List;

public class BindPhoneSpinner extends FrameLayout implements View.OnClickListener {
    /**
     * Fills the window; taps that miss the list land on it and close the overlay.
     */
    private final FrameLayout popContainer;
    private final RecyclerView recyclerView;
    private SpinnerAdapter adapter;
    private int selection;
    private boolean popShowing;
    private SpinnerAdapter.MyHolder selectedHolder;
    private ItemSelectedListener itemSelectedListener;
    private PopListener showPopListener;
    private int popHeight;
    /**
     * The ViewGroup that the overlay is added to and removed from; supplied by setWindow.
     */
    private ViewGroup window;

    public BindPhoneSpinner(@NonNull Context context) {
        this(context, null);
    }

    public BindPhoneSpinner(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BindPhoneSpinner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        popContainer = new FrameLayout(context);
        // Built with a themed context so attributes from bind_phone_recycler_style apply to the
        // list.
        recyclerView = new RecyclerView(new ContextThemeWrapper(context, R.style.bind_phone_recycler_style));
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        popContainer.addView(recyclerView);
        setOnClickListener(this);
        // An outside tap closes the list and reports the dismissal to ItemSelectedListener.
        popContainer.setOnClickListener(v -> dismissPop(true));
    }

    public SpinnerAdapter getSpinnerAdapter() {
        return this.adapter;
    }

    /**
     * Prefers the adapter's position once an adapter exists, because row taps update that value
     * first. Otherwise it returns the value stored by setSelection.
     */
    public int getSelection() {
        if (this.adapter != null) {
            return this.adapter.getSelectedPosition();
        }
        return this.selection;
    }

    public void setSelection(int position) {
        // Without an adapter only the number is stored; setSpinnerAdapter applies it later.
        this.selection = position;
        SpinnerAdapter spinnerAdapter = this.adapter;
        if (spinnerAdapter != null) {
            spinnerAdapter.setSelectedPosition(position);
            updateSelectedItem(position);
            recyclerView.scrollToPosition(position);
        }
    }

    /**
     * Applies any selection made before the adapter existed. For example, setSelection(2) followed
     * by setSpinnerAdapter shows row 2. The adapter is dereferenced here, so it must not be null.
     */
    public void setSpinnerAdapter(SpinnerAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setSelectedPosition(selection);
        updateSelectedItem(selection);
        adapter.setOnPositionSelectedListener(position -> selectItem(position));
    }

    public void setOnItemSelectedListener(ItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }

    public void setOnShowPopListener(PopListener listener) {
        this.showPopListener = listener;
    }

    public void setPopBackground(@DrawableRes int resId) {
        recyclerView.setBackgroundResource(resId);
    }

    public void setPopHeight(int pixels) {
        this.popHeight = pixels;
    }

    public void setWindow(ViewGroup rootWindow) {
        window = rootWindow;
    }

    @Override
    public void onClick(View v) {
        if (popShowing) {
            dismissPop(true);
        } else {
            showPop();
        }
    }

    /**
     * notify is false when closing follows a row choice, since onItemSelected has already reported
     * that case. PopListener is told on every close.
     */
    private void dismissPop(boolean notify) {
        window.removeView(popContainer);
        popShowing = false;
        if (itemSelectedListener != null && notify) {
            itemSelectedListener.onPopDismissed(this);
        }
        if (showPopListener != null) {
            showPopListener.onDismiss(this);
        }
    }

    /**
     * Builds a fresh holder from the adapter rather than reusing a list row. It removes the
     * previous one first, so the spinner shows exactly one selected row. With an empty adapter the
     * row is added unbound.
     */
    private void updateSelectedItem(int position) {
        if (selectedHolder != null) {
            removeView(selectedHolder.itemView);
        }
        selectedHolder = adapter.onCreateViewHolder(this, 0);
        if (adapter.getItemCount() > 0) {
            adapter.bindViewHolder(selectedHolder, position);
        }
        if (selectedHolder != null) {
            selectedHolder.itemView.setSelected(false);
        }
        // Tapping the displayed row opens or closes the list, just as tapping the spinner itself
        // does.
        selectedHolder.itemView.setOnClickListener(this);
        addView(selectedHolder.itemView);
        if (itemSelectedListener != null) {
            itemSelectedListener.onItemSelected(this, selectedHolder.itemView, position);
        }
    }

    /**
     * Stores the position, redraws the displayed row and then closes the overlay without a
     * dismissal notice.
     */
    private void selectItem(int position) {
        selection = position;
        updateSelectedItem(position);
        dismissPop(false);
    }

    private void showPop() {
        SpinnerAdapter spinnerAdapter = this.adapter;
        // Does nothing when there is no adapter or no rows, so popShowing stays false and the next
        // tap tries again.
        if (spinnerAdapter != null && spinnerAdapter.getItemCount() != 0) {
            int[] location = new int[2];
            getLocationInWindow(location);
            // Places the top of the list at the spinner's bottom edge in window coordinates. For
            // example, a spinner at y = 300 that is 120 px tall gives 420. The cast holds because
            // recyclerView's parent is the popContainer FrameLayout.
            int topMargin = getHeight() + location[1];
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
            layoutParams.width = getWidth();
            // A popHeight of 0 means the list keeps its current height.
            int i = popHeight;
            if (i != 0) {
                layoutParams.height = i;
            }
            layoutParams.leftMargin = location[0];
            layoutParams.topMargin = topMargin;
            recyclerView.setLayoutParams(layoutParams);
            window.addView(popContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            popShowing = true;
            if (showPopListener != null) {
                showPopListener.onShow(this);
            }
        }
    }

    public interface ItemSelectedListener {
        void onItemSelected(BindPhoneSpinner spinner, View view, int position);
        void onPopDismissed(BindPhoneSpinner spinner);
    }

    public interface PopListener {
        void onShow(BindPhoneSpinner spinner);
        void onDismiss(BindPhoneSpinner spinner);
    }

    /**
     * Inflates layoutRes once per row. Each row tap records its position, rebinds all rows and
     * reports the position through listener.
     */
    public static class SpinnerAdapter<T> extends RecyclerView.Adapter<SpinnerAdapter.MyHolder> {
        LayoutInflater inflater;
        protected List<T> items = new ArrayList<>();
        private int layoutRes;
        private PositionCallback listener;
        private int selectedPosition;

        public SpinnerAdapter(int layoutRes) {
            this.layoutRes = layoutRes;
        }

        @Override
        @NonNull
        public SpinnerAdapter.MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Cached from the first parent's context and reused for later rows.
            if (inflater == null) {
                inflater = LayoutInflater.from(parent.getContext());
            }
            View inflate = inflater.inflate(this.layoutRes, parent, false);
            SpinnerAdapter.MyHolder viewHolder = new SpinnerAdapter.MyHolder(inflate);
            return viewHolder;
        }

        void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
            // Rebinds every row so each one can redraw for the new selection.
            notifyDataSetChanged();
        }

        public void setData(List<T> data) {
            items.clear();
            items.addAll(data);
        }

        public void appendData(List<T> data) {
            items.addAll(data);
        }

        int getSelectedPosition() {
            return this.selectedPosition;
        }

        @Override
        public void onBindViewHolder(@NonNull SpinnerAdapter.MyHolder holder, int position) {
            // The position is captured when the row is bound, so a tap reports the index the row
            // had at its last bind.
            holder.itemView.setOnClickListener(v -> {
                selectedPosition = position;
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onPositionSelected(position);
                }
            });
        }

        void setOnPositionSelectedListener(PositionCallback callback) {
            this.listener = callback;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public static class MyHolder extends RecyclerView.ViewHolder {
            public MyHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Internal link from the adapter back to the spinner, set only through
     * setOnPositionSelectedListener.
     */
    private interface PositionCallback {
        void onPositionSelected(int position);
    }
}
