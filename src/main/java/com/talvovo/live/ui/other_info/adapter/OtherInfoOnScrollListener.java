/*
 * Gives a horizontal RecyclerView a centered-carousel effect. On every scroll it resizes each
 * visible item's image between minSize and maxSize by how close the item's center is to the list's
 * center, and when scrolling stops it smooth-scrolls the nearest item into the middle. The
 * snapping and initialized flags decide when a stop should trigger a snap, and layoutManager must
 * be the one attached to the list.
 */
package com.talvovo.live.ui.other_info.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class OtherInfoOnScrollListener extends RecyclerView.OnScrollListener{


        private float maxSize, minSize;//处于中间位置的item的最大尺寸和其余item的最小尺寸
        private int imageViewId;//图片的控件ID
        private LinearLayoutManager layoutManager;//列表的布局管理器

        //实现简易的吸附效果所需变量
        private boolean snapping;
        /**
         * snapping marks that the next idle state should snap; initialized makes the first idle
         * state snap once even without a drag.
         */
        private boolean initialized;

        public OtherInfoOnScrollListener(LinearLayoutManager layoutManager, float maxSize, float minSize, int imageViewId) {
            this.layoutManager = layoutManager;
            this.maxSize = maxSize;
            this.minSize = minSize;
            this.imageViewId = imageViewId;
        }

        /**
         * 使处于中间位置的item居中显示
         */
        public void startSnap(RecyclerView recyclerView) {
            snapping = true;
            // Passing SCROLL_STATE_IDLE makes the snap run immediately, whatever the list's real
            // state.
            snapToCenter(recyclerView,RecyclerView.SCROLL_STATE_IDLE);
        }

        public void snapToCenter(RecyclerView recyclerView,int newState) {
            //首次定位到中间位置
            if (newState == RecyclerView.SCROLL_STATE_IDLE && !snapping && !initialized) {
                snapping = true;
                initialized = true;
            }
            //横向移动吸附居中的具体实现
            if (newState == RecyclerView.SCROLL_STATE_IDLE && snapping) {
                //获取当前显示的第一个item的ID，第一个可见即为左边第一个可见item
                int first = layoutManager.findFirstVisibleItemPosition();
                //获取当前显示的最后一个item的ID，最后一个可见即为右边第一个可见item
                int last = layoutManager.findLastVisibleItemPosition();
                //获取recyclerView的中心X坐标
                int center = recyclerView.getMeasuredWidth() / 2;
                //目标item居中时的起始坐标
                int targetLeft = (int) (recyclerView.getMeasuredWidth() / 2 - maxSize / 2.0F);
                //item中心距离中心点的最小距离
                int minDistance = Integer.MAX_VALUE;
                //距离中间位置最小的的坐标的 item ID
                int targetChildPosition = 0;
                // With an empty list both positions are RecyclerView.NO_POSITION, the lookup finds
                // no view and no scroll happens. Ties keep the leftmost item because the
                // comparison is strict.
                for (int i = first; i <= last; i++) {
                    //获取当前item
                    View chidView = layoutManager.findViewByPosition(i);
                    if (chidView != null) {
                        //距离中间位置距离
                        int move1 = Math.abs(chidView.getLeft() + chidView.getMeasuredWidth() / 2 - center);
                        //如果小于距离最小值，则记录当前的值为最小值
                        if (move1 < minDistance) {
                            //记录该图片的ID
                            targetChildPosition = i;
                            //记录距离最小值
                            minDistance = move1;
                        }
                    }
                }
                View chidView = layoutManager.findViewByPosition(targetChildPosition);
                if (chidView != null) {
                    // Scrolls by childLeft minus targetLeft. Example: width 1000 and maxSize 300
                    // give targetLeft 350, so a nearest child at left 420 scrolls 70 pixels,
                    // bringing its left edge to 350.
                    recyclerView.smoothScrollBy(-(targetLeft - chidView.getLeft()),0);
                }
                // Clearing the flag means a later idle state passed to snapToCenter snaps only
                // after a new drag sets it back or startSnap forces it.
                snapping = false;
            }else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                snapping = true;
            }
        }


        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            snapToCenter(recyclerView,newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int scrollState = recyclerView.getScrollState();
            //获取当前显示的第一个item的ID，第一个可见即为左边第一个可见item
            int first = layoutManager.findFirstVisibleItemPosition();
            //获取当前显示的最后一个item的ID，最后一个可见即为右边第一个可见item
            int last = layoutManager.findLastVisibleItemPosition();
            //获取recyclerView的中心X坐标
            int center = recyclerView.getMeasuredWidth() / 2;
            for (int i = first; i <= last; i++) {
                //获取当前item
                View childView = layoutManager.findViewByPosition(i);
                if(childView!=null) {
                    ImageView imageView = childView.findViewById(imageViewId);
                    //当前的缩放比例
                    float zoom = 1.0F - Math.abs((childView.getLeft() + childView.getMeasuredWidth() / 2 - center))* 1.0F / center;
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    layoutParams.width =(int)((maxSize - minSize) * zoom + minSize);
                    layoutParams.height =(int)((maxSize - minSize) * zoom + minSize);
                    imageView.setLayoutParams(layoutParams);
                }

            }
            // onScrolled also fires while the list is idle, such as after a layout pass, and that
            // case forces a snap through startSnap.
            if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                startSnap(recyclerView);
            }
        }
    }
