/*
 * Binds each RsszCardBean to the item layout: the card picture and a sound icon that animates
 * while the bean's soundPlaying flag is true. Tapping the icon on a card that is not playing
 * passes its position to AdManager.playCardVoice and runs the same animation. playVoiceAnimation
 * alternates an on and off image every 300 ms and, after 3000 ms, stops and puts the off image
 * back.
 */
package com.lz.localgamesgqm.activity.Games.ShuGan.Rssz.Card;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.bean.RsszCardBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import unnamed.AdManager;

public class RsszCardAdapter extends CommonAdapter<RsszCardBean> {

    public Context context;

    public RsszCardAdapter(Context context, int layoutId, List<RsszCardBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, final RsszCardBean card, final int position) {

        ImageView cardImageView = holder.getView(R.id.iv_card);
        cardImageView.setImageResource(card.getPicId());

        final ImageView soundImageView = holder.getView(R.id.iv_sound);
        // The activity calls notifyDataSetChanged whenever the flag changes, so the icon follows
        // the flag on each rebind.
        if (card.isSoundPlaying()) {
            playVoiceAnimation(soundImageView);
        } else {
            soundImageView.setImageResource(R.mipmap.rssz_card_voice_off);
        }

        soundImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 正在播放的不记录点击
                if (card.isSoundPlaying()) return;

                // 播放语音文件
                AdManager.getInstance().playCardVoice(context, position);

                // 播放语音动画
                playVoiceAnimation(soundImageView);
            }
        });

    }

    public final void playVoiceAnimation(final ImageView imageView) {
        // Two 300 ms frames make a 600 ms cycle; AnimationDrawable loops by default, so it runs
        // about five cycles before the 3000 ms stop.
        final AnimationDrawable animationDrawable = new AnimationDrawable();// 动画
        animationDrawable.addFrame(context.getResources().getDrawable(R.mipmap.rssz_card_voice_on), 300);
        animationDrawable.addFrame(context.getResources().getDrawable(R.mipmap.rssz_card_voice_off), 300);
        imageView.setImageDrawable(animationDrawable);
        animationDrawable.start();

        // Posted on the ImageView itself, so the stop runs on the UI thread.
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                animationDrawable.stop();
                imageView.setImageResource(R.mipmap.rssz_card_voice_off);
            }
        }, 3000);
    }
}
