/*
 * Shows eleven card images in a horizontal RecyclerView that snaps one card per page, with
 * previous, next and back buttons that all go through one click callback. When a scroll comes to
 * rest, the first completely visible position becomes currentPosition, the two arrow buttons are
 * greyed or enabled for the ends of the list, and playCardSound runs for that card. playCardSound
 * sets the card's sound flag, refreshes RsszCardAdapter so it shows the voice animation, and
 * schedules a 3-second reset. soundResetTasks keeps only the newest reset per position, so an
 * older reset cannot clear a newer playback. initViews must run after setContentView, because it
 * looks up views in that layout.
 */
package com.lz.localgamesgqm.activity.Games.ShuGan.Rssz.Card;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.activity.BaseActivity;
import com.lz.localgamesgqm.bean.RsszCardBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AdManager;
import unnamed.AnalyticsManager;
import unnamed.ClickCallback;

public class RsszCardActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public RsszCardAdapter adapter;
    public ImageView nextButton, prevButton;

    /**
     * Every button forwards here, so the fast-click filter and the id switch in onViewClick apply
     * to all of them alike.
     */
    public ClickCallback clickListener = new ClickCallback() {
        @Override
        public void onViewClick(View v) {
            RsszCardActivity.this.onViewClick(v);
        }
    };

    public List<RsszCardBean> cards = new ArrayList<>();
    /**
     * -1 means no card has been settled on yet; initViews sets it to 0 itself, because no scroll
     * event fires for the first card.
     */
    public int currentPosition = -1;
    /**
     * Keyed by card position and holding only the most recent reset Runnable. Example: card 2
     * plays at 0 s and again at 2 s; the first reset fires at 3 s, finds the newer Runnable in the
     * map and returns, so the flag stays true until 5 s.
     */
    private final Map<Integer, Runnable> soundResetTasks = new HashMap<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rssz_card);

        initViews();
    }

    public final void initViews() {
        AnalyticsManager.get(this).trackMtype(
                "rssz_card"
        );

        // Each bean's first argument equals its list index, and that index is also the position
        // passed on for playing the voice.
        cards.add(new RsszCardBean(0, R.mipmap.rssz_card_00));
        cards.add(new RsszCardBean(1, R.mipmap.rssz_card_01));
        cards.add(new RsszCardBean(2, R.mipmap.rssz_card_02));
        cards.add(new RsszCardBean(3, R.mipmap.rssz_card_03));
        cards.add(new RsszCardBean(4, R.mipmap.rssz_card_04));
        cards.add(new RsszCardBean(5, R.mipmap.rssz_card_05));
        cards.add(new RsszCardBean(6, R.mipmap.rssz_card_06));
        cards.add(new RsszCardBean(7, R.mipmap.rssz_card_07));
        cards.add(new RsszCardBean(8, R.mipmap.rssz_card_08));
        cards.add(new RsszCardBean(9, R.mipmap.rssz_card_09));
        cards.add(new RsszCardBean(10, R.mipmap.rssz_card_10));

        // 关闭页面
        ImageView closeButton = findViewById(R.id.iv_back);
        closeButton.setOnClickListener(clickListener);

        // 切换
        prevButton = findViewById(R.id.btn_before);
        nextButton = findViewById(R.id.btn_after);

        prevButton.setOnClickListener(clickListener);
        nextButton.setOnClickListener(clickListener);

        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new RsszCardAdapter(this, R.layout.item_rssz_card, cards);
        recyclerView.setAdapter(adapter);

        // Snapping leaves exactly one card fully in view after a fling, which the idle handler
        // below relies on.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(recyclerView);

        // 滑动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the idle state is handled, so the position is read once after snapping ends
                // and not on every intermediate frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    layoutManager.findFirstVisibleItemPosition();
                    layoutManager.findLastVisibleItemPosition();
                    // This returns -1 when no item is fully visible, which the checks below
                    // reject.
                    int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                    layoutManager.findLastCompletelyVisibleItemPosition();

                    int currentPosition = firstCompletelyVisibleItemPosition;

                    if (currentPosition == -1) return;
                    // Settling again on the same card does not replay its sound or redo the button
                    // state.
                    if (RsszCardActivity.this.currentPosition == currentPosition) return;
                    if (currentPosition < 0) return;

                    RsszCardActivity.this.currentPosition = currentPosition;

                    // With 11 cards, position 0 greys and disables the previous arrow and position
                    // 10 does the same for the next arrow; the two ends are checked independently.
                    if (currentPosition <= 0) {
                        prevButton.setImageResource(R.mipmap.rssz_cardbtn_left1);
                        prevButton.setClickable(false);
                    } else {
                        prevButton.setImageResource(R.mipmap.rssz_cardbtn_left);
                        prevButton.setClickable(true);
                    }

                    if (currentPosition >= cards.size() - 1) {
                        nextButton.setImageResource(R.mipmap.rssz_cardbtn_right1);
                        nextButton.setClickable(false);
                    } else {
                        nextButton.setImageResource(R.mipmap.rssz_cardbtn_right);
                        nextButton.setClickable(true);
                    }

                    playCardSound(currentPosition);

                }
            }
        });

        // 第一张卡片
        currentPosition = 0;
        nextButton.setImageResource(R.mipmap.rssz_cardbtn_right);
        nextButton.setClickable(true);

        playCardSound(0);

    }

    public final void onViewClick(View v) {
        // 忽略快速点击
        if (clickFilter.isFastClick(v)) {
            return;
        }

        // Dispatches on the clicked view's id; ids other than these three do nothing.
        switch (v.getId()) {
            // 返回
            case R.id.iv_back:
                finish();
                break;

            // 切换卡片 - 上一张
            case R.id.btn_before:
                // Only starts a scroll; currentPosition and the arrow states are updated later by
                // the scroll listener once the list is idle.
                if (currentPosition > 0) {
                    recyclerView.smoothScrollToPosition(currentPosition-1);
                }
                break;

            // 切换卡片 - 下一张
            case R.id.btn_after:
                if (currentPosition < cards.size() - 1) {
                    recyclerView.smoothScrollToPosition(currentPosition+1);
                }
                break;
        }
    }

    /**
     * Plays the voice for a card, shows its animation through the adapter, and clears the flag 3
     * seconds later unless a newer play of the same card replaced the reset.
     */
    public final void playCardSound(final int position) {
        AdManager.getInstance().playCardVoice(this, position);
        // position must be a valid index into cards, otherwise get throws.
        cards.get(position).setSoundPlaying(true);
        // Rebinds every item, so convert sees the new flag and starts the animation.
        adapter.notifyDataSetChanged();

        Runnable reset = new Runnable() {
            @Override
            public void run() {
                // Compares identity, so only the Runnable stored last for this position may clear
                // the flag.
                if (soundResetTasks.get(position) != this) return;
                soundResetTasks.remove(position);
                cards.get(position).setSoundPlaying(false);
                adapter.notifyDataSetChanged();
            }
        };
        soundResetTasks.put(position, reset);
        // The 3000 ms delay matches the 3-second animation that playVoiceAnimation runs.
        handler.postDelayed(reset, 3000);
    }
}
