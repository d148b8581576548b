/*
 * Builds and runs a level-picking screen for several number-learning game families, chosen by the
 * "mtype" extra. onCreate calls initViews, which reads the extras and looks up views. It then
 * calls setupLevelType to pick the layout, colours, texts, per-group level counts and a launch
 * Runnable for the matching game activity, and to generate the level item views in up to three
 * groups. onResume reads the passed-level progress from LevelRecordStore and marks each item as
 * played, playing or unplayed. Taps reach handleClick through one shared listener; choosing a
 * played or playing item stores it in selectedItem and runs the launch Runnable, which goes
 * through runIfTiliEnough before starting the game with the item's stars and number.
 */
package com.lz.localgamesgqm.activity.Games.Com.SelectLevels;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.activity.BaseActivity;
import com.lz.localgamesgqm.activity.Games.Com.NoTiliFloatView;
import com.lz.localgamesgqm.activity.Games.ShuGan.Bdx.BdxActivity;
import com.lz.localgamesgqm.activity.Games.ShuGan.Rssz.RsszActivity;
import com.lz.localgamesgqm.activity.Games.ShuGan.Rsxs.RsxsActivity;
import com.lz.localgamesgqm.activity.Games.ShuGan.Sys.SysActivity;
import com.lz.localgamesgqm.bean.Config;
import com.lz.localgamesgqm.view.FitSizeFrameLayout;

import java.util.List;

import unnamed.LevelRecordStore;
import unnamed.ChildFinder;
import unnamed.FloatViewHelper;
import unnamed.ScreenUtil;
import unnamed.ClickCallback;
import unnamed.ClickFilter;
import unnamed.TiliManager;

public class LevelSelectActivity extends BaseActivity {

    /**
     * Compared against fixed strings in setupLevelType and forwarded unchanged to LevelRecordStore
     * and to the launched game; a missing or empty value makes initViews finish the activity.
     */
    private String mtype;
    /**
     * Passed as-is to TiliManager, NoTiliFloatView and the launched game; a missing or empty value
     * also finishes the activity.
     */
    private String tiliScene;

    /**
     * Host for the NoTiliFloatView overlay that runIfTiliEnough adds.
     */
    private FrameLayout floatContainer;

    private TextView titleText;
    private FrameLayout backgroundContainer;

    /**
     * Pages toggled by switchTab; one is set visible and the other gone on each call.
     */
    private LinearLayout selectTabPage;
    private LinearLayout introTabPage;
    private ImageView tabBgImage;

    private FrameLayout iconContainer;
    private ImageView iconImage;

    /**
     * currentLevelText shows the next level to play and is set in onResume; totalLevelText shows
     * totalLevelCount.
     */
    private TextView currentLevelText;
    private TextView levelLineText;
    private TextView totalLevelText;
    private TextView unitText;

    private LinearLayout levelListLayout;
    /**
     * Each group has an outer fl_list_N wrapper, shown or hidden by group count, and an inner
     * fl_level_list_N FrameLayout that receives the generated item views.
     */
    private FitSizeFrameLayout list1Container;
    private FrameLayout level1Container;
    private FitSizeFrameLayout list2Container;
    private FrameLayout level2Container;
    private FitSizeFrameLayout list3Container;
    private FrameLayout level3Container;

    private TextView knowledgeTitleText;
    private FrameLayout knowledgeFrame1;
    private TextView knowledgeText1;
    private FrameLayout knowledgeFrame2;
    private TextView knowledgeText2;
    private FrameLayout knowledgeFrame3;
    private TextView knowledgeText3;

    private TextView introTitleText;
    private TextView introText;
    private ImageView introImageView;
    private TextView illustrationTitleText;
    private TextView illustrationText;

    /**
     * Level count per group for the current mtype, taken from Config.LevelConfig; only the first
     * three entries get item views, but every entry is summed into totalLevelCount.
     */
    private int[] levelCounts;
    /**
     * Item whose stars and level number the launch Runnable reads; onLevelChosen sets it right
     * before running pendingLaunch.
     */
    private LevelSelectItemView selectedItem;
    /**
     * Launch action built by setupLevelType for the matched game family; onLevelChosen skips it
     * while null.
     */
    private Runnable pendingLaunch;

    /**
     * Layout inflated into backgroundContainer; chosen in setupLevelType, which has to run before
     * the inflate in initViews.
     */
    private int contentLayoutRes;
    /**
     * Starts at 0 and is added to only in setupLevelType's summing loop.
     */
    private int totalLevelCount;
    /**
     * switchTab shows selectedTabRes for the level tab and unselectedTabRes for the intro tab.
     */
    private int selectedTabRes;
    private int unselectedTabRes;

    /**
     * Item numbered one past the stored progress, found in onResume; a tap on fl_level_info
     * launches it.
     */
    private LevelSelectItemView playingItem;

    /**
     * The unplayed background is the same for every family, while the other item backgrounds and
     * accentColor are set per family in setupLevelType.
     */
    private int unplayedBgRes = R.mipmap.gk_wwg;
    private int completedBgRes;
    private int playingBgRes;
    private int randomBgRes;
    /**
     * Given to each random-practice item in the argument slot where regular items take
     * unplayedBgRes.
     */
    private int randomIconRes = R.mipmap.gk_sjlx_wwg;
    private int accentColor;

    /**
     * One listener is shared by the back button, both tabs, the level info area and every
     * generated item, so all taps pass through handleClick and its fast-click filter.
     */
    private ClickCallback clickListener = new ClickCallback() {
        @Override
        public void onViewClick(View v) {
            handleClick(v);
        }

    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_list);
        // Must follow setContentView, because initViews looks up views from that layout.
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();

        // progress is treated as the highest passed level number. The label shows the next level,
        // capped at the total: with 30 levels, progress 12 shows 13 and progress 30 shows 30.
        int progress = LevelRecordStore.getInstance(this).getPassedLevel(mtype);
        if (progress < totalLevelCount) {
            currentLevelText.setText(progress + 1 + "");
        } else {
            currentLevelText.setText(totalLevelCount + "");
        }
        // Limited to three groups to match the three level containers; since this runs in
        // onResume, the marks are refreshed each time the screen comes back from a game.
        for (int i = 0; i < levelCounts.length && i < 3; i++) {
            int totalLevelNum = levelCounts[i];
            FrameLayout parent;
            if (i == 0) {
                parent = level1Container;
            } else if (i == 1) {
                parent = level2Container;
            } else {
                parent = level3Container;
            }
            // Collects this group's item views, regular and random; each entry is cast to
            // LevelSelectItemView below.
            List<View> views = ChildFinder.findChildren(parent, LevelSelectItemView.class);
            // Counts the played regular items met so far in this group's list, for the random
            // item's state.
            int passedInGroup = 0;
            for (int j = 0; j < views.size(); j++) {
                LevelSelectItemView item = (LevelSelectItemView) views.get(j);
                // Level numbers run on across groups, so one progress value marks all of them:
                // progress 12 marks items 1-12 played, 13 playing and the rest unplayed.
                if (item.getLevelNo() > 0) {
                    if (item.getLevelNo() <= progress) {
                        item.setItemStatus(LevelSelectItemView.PlayState.Played);
                        passedInGroup++;
                    } else if (item.getLevelNo() == progress + 1) {
                        item.setItemStatus(LevelSelectItemView.PlayState.Playing);
                        // Level numbers are unique across groups, so at most one item matches
                        // progress + 1.
                        playingItem = item;
                    } else {
                        item.setItemStatus(LevelSelectItemView.PlayState.UnPlay);
                    }
                }
                // level number 0 marks the random-practice item of the group
                if (item.getLevelNo() == 0) {
                    // Only regular items visited before the random item in this list are counted;
                    // with a group of 10 levels, all 10 must be played for the random item to be
                    // played. handleClick ignores unplayed items, so the random item is tappable
                    // only then.
                    if (passedInGroup == totalLevelNum) {
                        item.setItemStatus(LevelSelectItemView.PlayState.Played);
                    } else {
                        item.setItemStatus(LevelSelectItemView.PlayState.UnPlay);
                    }
                }
            }
        }
    }

    /**
     * Order matters: fields are looked up first because setupLevelType writes to them, and
     * setupLevelType sets contentLayoutRes and the tab images that the inflate and switchTab use
     * next.
     */
    private void initViews() {
        Intent intent = getIntent();
        mtype = intent.getStringExtra("mtype");
        tiliScene = intent.getStringExtra("tiliScene");
        // With either extra missing or empty, finish() is called before any view lookup, so no
        // field is filled.
        if (TextUtils.isEmpty(mtype) || TextUtils.isEmpty(tiliScene)) {
            finish();
            return;
        }
        floatContainer = findViewById(R.id.fl_float);

        findViewById(R.id.iv_back).setOnClickListener(clickListener);
        backgroundContainer = findViewById(R.id.fl_bg);
        titleText = findViewById(R.id.tv_mtype);
        selectTabPage = findViewById(R.id.ll_tab_page_gqxz);
        introTabPage = findViewById(R.id.ll_tab_page_xxmb);
        tabBgImage = findViewById(R.id.iv_tab_bg);
        // Kept in a local because the same id later opens the level tab.
        int btn_tab_gqxz = R.id.btn_tab_gqxz;
        findViewById(btn_tab_gqxz).setOnClickListener(clickListener);
        findViewById(R.id.btn_tab_xxmb).setOnClickListener(clickListener);
        findViewById(R.id.fl_level_info).setOnClickListener(clickListener);
        iconContainer = findViewById(R.id.fl_icon);
        iconImage = findViewById(R.id.iv_icon);
        currentLevelText = findViewById(R.id.tv_cur_level);
        levelLineText = findViewById(R.id.tv_level_line);
        totalLevelText = findViewById(R.id.tv_total_level);
        unitText = findViewById(R.id.tv_level_dw);
        levelListLayout = findViewById(R.id.ll_list);
        list1Container = findViewById(R.id.fl_list_1);
        level1Container = findViewById(R.id.fl_level_list_1);
        list2Container = findViewById(R.id.fl_list_2);
        level2Container = findViewById(R.id.fl_level_list_2);
        list3Container = findViewById(R.id.fl_list_3);
        level3Container = findViewById(R.id.fl_level_list_3);
        knowledgeTitleText = findViewById(R.id.tv_zsd);
        knowledgeFrame1 = findViewById(R.id.fl_zsd_1);
        knowledgeText1 = findViewById(R.id.tv_zsd_1);
        knowledgeFrame2 = findViewById(R.id.fl_zsd_2);
        knowledgeText2 = findViewById(R.id.tv_zsd_2);
        knowledgeFrame3 = findViewById(R.id.fl_zsd_3);
        knowledgeText3 = findViewById(R.id.tv_zsd_3);
        introTitleText = findViewById(R.id.tv_xxmb_title);
        introText = findViewById(R.id.tv_xxmb);
        introImageView = findViewById(R.id.iv_xxyl);
        illustrationTitleText = findViewById(R.id.tv_xxyl_title);
        illustrationText = findViewById(R.id.tv_xxyl);
        setupLevelType();
        // The inflated family layout fills backgroundContainer; -1 is MATCH_PARENT for both
        // dimensions.
        View contentView = View.inflate(this, contentLayoutRes, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        backgroundContainer.addView(contentView, params);
        switchTab(btn_tab_gqxz);
        final FrameLayout container = findViewById(R.id.fl_container);
        // scale the container down when it is wider than 90% of the screen
        container.post(new Runnable() {
            @Override
            public void run() {
                // Posted so the width is read after layout has run. With a 1000 px screen, maxW is
                // 900, so a 1000 px container is scaled by 0.9 on both axes and keeps its
                // proportions.
                int containerW = container.getWidth();
                float maxW = (float) (ScreenUtil.getScreenWidth(LevelSelectActivity.this) * 0.9);
                if (containerW > maxW) {
                    float scaleF = maxW / containerW;
                    container.setScaleX(scaleF);
                    container.setScaleY(scaleF);
                }
            }
        });
    }

    /**
     * Runs checkPass at once when TiliManager reports enough for tiliScene. Otherwise it shows a
     * NoTiliFloatView in floatContainer and runs checkPass only from its onComplete callback, so
     * closing the overlay starts nothing.
     */
    private void runIfTiliEnough(final Runnable checkPass) {
        boolean tiliEnough = TiliManager.hasTili(this, tiliScene);
        if (!tiliEnough) {
            NoTiliFloatView noTiliView = new NoTiliFloatView(this);
            noTiliView.setTitle("今日免费关卡数已用完");
            noTiliView.showView(mtype, tiliScene, true);
            noTiliView.setComplete(new NoTiliFloatView.NoTiliCallback() {
                @Override
                public void onComplete() {
                    checkPass.run();
                }

                @Override
                public void close() {
                }
            });
            FrameLayout parent = floatContainer;
            FloatViewHelper.addViewIfEmpty(parent, noTiliView);
            // Without this return, checkPass would also run at the end of the method while the
            // overlay is showing.
            return;
        }
        checkPass.run();
    }

    /**
     * selectedItem is set before pendingLaunch runs because the launch Runnables read its stars
     * and number when they build the Intent. If runIfTiliEnough defers the launch, selectedItem is
     * read later, when onComplete fires.
     */
    private void onLevelChosen(LevelSelectItemView item) {
        selectedItem = item;
        if (pendingLaunch != null) {
            pendingLaunch.run();
        }
    }

    /**
     * Any id other than btn_tab_gqxz shows the intro page; handleClick passes only the two tab
     * ids, and initViews passes the level tab id.
     */
    private void switchTab(int tabId) {
        if (tabId == R.id.btn_tab_gqxz) {
            tabBgImage.setImageResource(selectedTabRes);
            selectTabPage.setVisibility(View.VISIBLE);
            introTabPage.setVisibility(View.GONE);
        } else {
            tabBgImage.setImageResource(unselectedTabRes);
            selectTabPage.setVisibility(View.GONE);
            introTabPage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Four separate if blocks test disjoint sets of mtype strings, so at most one sets the layout,
     * tab images, texts, colours, item backgrounds, levelCounts and pendingLaunch. Afterwards it
     * sums the level counts, generates item views for up to three groups and sizes the list
     * containers. The view fields must already be looked up.
     */
    private void setupLevelType() {
        if ("rssz".equals(mtype) || "rssz_11_20".equals(mtype)
                || "rssz_21_50".equals(mtype) || "rssz_51_100".equals(mtype)) {
            contentLayoutRes = R.layout.view_bg_rssz_list;
            selectedTabRes = R.mipmap.rssz_tab_2;
            unselectedTabRes = R.mipmap.rssz_tab_1;
            // Inside the block, mtype picks the title, level counts, icon and intro texts; the
            // final else takes rssz_51_100.
            if (("rssz").equals(mtype)) {
                titleText.setText("认识数字 1-10");
                levelCounts = Config.LevelConfig.Rssz_1_10_levels;
                iconImage.setImageResource(R.mipmap.rssz_li_under10);

                knowledgeText1.setText("认识数字1~10");
                knowledgeText2.setText("初识数字符号");
                knowledgeText3.setText("对应符号与读音");
                introText.setText("熟练掌握数字1~10的读音、数字符号，为后续理解数字数量关系、序数做铺垫。");
                illustrationText.setText("核心是建立“视觉符号”与“听觉语音”的联结记忆，这是儿童数认知发展的起点。原理在于通过反复练习让孩子的大脑建立“视觉符号”和“听觉语音”的稳定关联，这一过程借助双通道编码实现，同时结合具象事物能让抽象的符号与语音和数量感知绑定，为后续学习打下基础，是数认知体系构建的基石——只有先让孩子把“符号”和“名字”对应起来，才能逐步过渡到理解数字代表的数量、顺序等更深层的数学意义。");
            } else if (("rssz_11_20").equals(mtype)) {
                titleText.setText("认识数字 11-20");
                levelCounts = Config.LevelConfig.Rssz_11_20_levels;
                iconImage.setImageResource(R.mipmap.rssz_li_under20);

                knowledgeText1.setText("认识数字11~20");
                knowledgeText2.setText("识别数字符号");
                knowledgeText3.setText("关联数字读音");
                introText.setText("突破10以内数字的单一认知，建立10作为计数单位的初步概念，为后续20以上数的认知、数的分解与组成及加减法学习奠定基础。");
                illustrationText.setText("核心是在已有1到10认知基础上，强化“视觉符号”与“听觉语音”的新联结。原理在于大脑通过视觉捕捉“15”等符号的组合特征，同时用听觉记录“十五”等语音的声调与节奏，反复练习促使双通道信息形成稳定关联。由于11到20的符号多为“10+个位数”的组合形式（如“12”由“1”和“2”构成），且读音常包含“十”的固定音节（如“十九”），练习时若结合1到10的已知符号与读音作为参照，能借助旧有联结推动新关联的建立，让抽象符号与语音的对应更易被幼儿理解和记忆，为后续认识更大数字及理解数序奠定基础。");
            } else if (("rssz_21_50").equals(mtype)) {
                titleText.setText("认识数字 21-50");
                levelCounts = Config.LevelConfig.Rssz_21_50_levels;
                iconImage.setImageResource(R.mipmap.rssz_li_under50);

                knowledgeText1.setText("认识数字21~50");
                knowledgeText2.setText("识别数字符号");
                knowledgeText3.setText("关联数字读音");
                introText.setText("熟练掌握数字21~50的读音、数字符号，巩固10作为计数单位的概念。");
                illustrationText.setText("原理是在1到20认知基础上，让大脑构建新的“视觉符号”与“听觉语音”关联。视觉上关注“25”“43”等符号的十位与个位组合，听觉上捕捉“二十五”“四十三”等含“二十”“三十”等固定音节的语音，反复练习强化双通道联结。且借助1到20的已知符号和读音作参照，利用旧联结助力新关联建立，让抽象符号与语音对应更易被理解记忆，为后续学习更大数字打基础。");
            } else {
                titleText.setText("认识数字 51-100");
                levelCounts = Config.LevelConfig.Rssz_51_100_levels;
                iconImage.setImageResource(R.mipmap.rssz_li_under100);

                knowledgeText1.setText("认识数字51~100");
                knowledgeText2.setText("识别数字符号");
                knowledgeText3.setText("关联数字读音");
                introText.setText("熟练掌握数字51~100的读音、数字符号，巩固10作为计数单位的概念。");
                illustrationText.setText("原理是依托50以内数字的认知基础，强化“视觉符号组合”与“听觉语音组合”的新联结。视觉上，数字由十位（5-9）和个位（0-9）组成，如“56”是“5”与“6”的并列；听觉上，读音为“五十”“六十”等固定音节与个位数读音的结合，像“五十六”。反复练习中，大脑会借助50以内数字的符号与语音关联（如“5”对应“五十”、“6”对应“六”），让新的符号组合与语音组合形成稳定关联，使抽象的数字符号和读音借助已有经验更易被理解记忆，为后续认知更大数字筑牢基础。");
            }
            // Colours and item backgrounds shared by the four rssz ranges.
            selectTabPage.setBackgroundColor(Color.parseColor("#23a6d1"));
            introTabPage.setBackgroundColor(Color.parseColor("#defcff"));
            iconContainer.setBackgroundColor(Color.parseColor("#45c2eb"));
            currentLevelText.setTextColor(Color.parseColor("#0099ca"));
            levelLineText.setTextColor(Color.parseColor("#859bb9"));
            totalLevelText.setTextColor(Color.parseColor("#859bb9"));
            unitText.setTextColor(Color.parseColor("#859bb9"));
            levelListLayout.setBackgroundColor(Color.parseColor("#defcff"));
            completedBgRes = R.mipmap.rssz_gkbg_ed;
            playingBgRes = R.mipmap.rssz_gkbg_ing;
            randomBgRes = R.mipmap.rssz_gkbg_suiji;
            accentColor = Color.parseColor("#0084ae");
            int zsdColor = Color.parseColor("#0084ae");
            knowledgeTitleText.setTextColor(zsdColor);
            knowledgeText1.setTextColor(zsdColor);
            knowledgeFrame1.setBackgroundResource(R.mipmap.rssz_about_libg);
            knowledgeText2.setTextColor(zsdColor);
            knowledgeFrame2.setBackgroundResource(R.mipmap.rssz_about_libg);
            knowledgeText3.setTextColor(zsdColor);
            knowledgeFrame3.setBackgroundResource(R.mipmap.rssz_about_libg);
            introTitleText.setTextColor(zsdColor);
            illustrationTitleText.setTextColor(zsdColor);
            // Deferred launch: after the runIfTiliEnough check it starts RsszActivity with mtype,
            // tiliScene and the chosen item's stars and number.
            pendingLaunch = new Runnable() {
                @Override
                public void run() {
                    runIfTiliEnough(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(LevelSelectActivity.this, RsszActivity.class);
                            intent.putExtra("mtype", mtype);
                            intent.putExtra("tiliScene", tiliScene);
                            intent.putExtra("levelStars", selectedItem.getLevelStars());
                            intent.putExtra("levelNo", selectedItem.getLevelNo());
                            startActivity(intent);
                        }
                    });
                }
            };
        }
        if ("sys".equals(mtype) || "sys_11_20".equals(mtype)) {
            contentLayoutRes = R.layout.view_bg_sys;
            selectedTabRes = R.mipmap.sys_tab_1;
            unselectedTabRes = R.mipmap.sys_tab_2;
            // Here only the title, level counts and icon depend on the range; the knowledge and
            // intro texts below serve both ranges.
            if (("sys").equals(mtype)) {
                titleText.setText("数一数 1-10");
                levelCounts = Config.LevelConfig.Sys_1_10_levels;
                iconImage.setImageResource(R.mipmap.sys_img_1);
            } else if (("sys_11_20").equals(mtype)) {
                titleText.setText("数一数 11-20");
                levelCounts = Config.LevelConfig.Sys_11_20_levels;
                iconImage.setImageResource(R.mipmap.sys_img_11);
            }
            knowledgeText1.setText("点与数的对应");
            knowledgeText2.setText("数与量的转化");
            knowledgeText3.setText("物品的计数");
            introText.setText("能熟练完成点数与数字的双向匹配，在混合物品中准确数出特定物品的数量，实现“看点数选数字、看数字选点数、数特定物品数量”的灵活应用。");
            illustrationText.setText("核心是强化“数量感知”与“数字符号”的深度联结。看点数选数字和看数字选点数的练习，通过正向（数量→数字）与反向（数字→数量）的双向操作，激活大脑对数量特征与数字符号的关联记忆，形成“数量多少”与“数字符号”的直接映射；而在一堆物品中数特定物品的数量，则进一步锻炼了注意力的选择性聚焦能力，让孩子在排除干扰的过程中，深化对“计数对象”与“数量结果”对应关系的理解。这种结合操作与选择的练习，能将抽象的数字符号与具体的数量感知紧密绑定，帮助孩子从“机械计数”过渡到对数量意义的直观把握，为后续更复杂的数运算打下基础。");

            selectTabPage.setBackgroundColor(Color.parseColor("#05894d"));
            introTabPage.setBackgroundColor(Color.parseColor("#d4f5e4"));
            iconContainer.setBackgroundColor(Color.parseColor("#84cba9"));
            currentLevelText.setTextColor(Color.parseColor("#1ea75e"));
            levelLineText.setTextColor(Color.parseColor("#184f8a"));
            totalLevelText.setTextColor(Color.parseColor("#184f8a"));
            unitText.setTextColor(Color.parseColor("#184f8a"));
            levelListLayout.setBackgroundColor(Color.parseColor("#d4f5e4"));

            // The rsxs block below repeats these colours, tab images and item backgrounds; the two
            // families differ in layout, texts and target activity.
            completedBgRes = R.mipmap.gk_wg;
            playingBgRes = R.mipmap.gk_zzw;
            randomBgRes = R.mipmap.gk_sjlx_kyw;
            accentColor = Color.parseColor("#1ea75e");
            int zsdColor = Color.parseColor("#05894d");
            knowledgeTitleText.setTextColor(zsdColor);
            knowledgeText1.setTextColor(zsdColor);
            knowledgeFrame1.setBackgroundResource(R.mipmap.icon_zsd_list);
            knowledgeText2.setTextColor(zsdColor);
            knowledgeFrame2.setBackgroundResource(R.mipmap.icon_zsd_list);
            knowledgeText3.setTextColor(zsdColor);
            knowledgeFrame3.setBackgroundResource(R.mipmap.icon_zsd_list);
            introTitleText.setTextColor(zsdColor);
            illustrationTitleText.setTextColor(zsdColor);
            // Same launch steps and extras as the rssz block, targeting SysActivity.
            pendingLaunch = new Runnable() {
                @Override
                public void run() {
                    runIfTiliEnough(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(LevelSelectActivity.this, SysActivity.class);
                            intent.putExtra("mtype", mtype);
                            intent.putExtra("tiliScene", tiliScene);
                            intent.putExtra("levelStars", selectedItem.getLevelStars());
                            intent.putExtra("levelNo", selectedItem.getLevelNo());
                            startActivity(intent);
                        }
                    });
                }
            };
        }
        // Like the sys block, but each range also sets its own knowledge and intro texts.
        if ("rsxs_5".equals(mtype) || "rsxs_10".equals(mtype)) {
            contentLayoutRes = R.layout.view_bg_rsxs;
            selectedTabRes = R.mipmap.sys_tab_1;
            unselectedTabRes = R.mipmap.sys_tab_2;
            if (("rsxs_5").equals(mtype)) {
                titleText.setText("5以内序数");
                levelCounts = Config.LevelConfig.Rsxs_5_levels;
                iconImage.setImageResource(R.mipmap.rsxs_rk_l);

                knowledgeText1.setText("序数的顺序认知");
                knowledgeText2.setText("位置与数字对应");
                knowledgeText3.setText("方向和序数");
                introText.setText("能在5个物品的序列中，根据指定方向（如从左往右、从前往后），准确判断或填写物品对应的序数（1到5），以及确定某一序数对应的物品。");
                illustrationText.setText("核心是帮助建立“位置顺序”与“序数符号”的关联认知。玩法一中，通过已知序数的排列（1到5）推断未知位置的序数，利用序列的连续性让孩子理解序数的先后逻辑，即每个序数都比前一个大1、比后一个小1，形成对顺序的稳定认知；玩法二则通过“从前往后数找第一个”的操作，强化序数与具体位置的绑定，同时凸显方向对序数的决定性——同一序列因起始方向不同，物品对应的序数会不同。这种结合序列推理与位置匹配的练习，能让孩子从具象的物品排列中抽象出序数的本质（表示“第几”），而非单纯的数量，从而理解序数与基数（表示“多少”）的区别，为后续学习更复杂的序数知识奠定基础。");
            } else if (("rsxs_10").equals(mtype)) {
                titleText.setText("10以内序数");
                levelCounts = Config.LevelConfig.Rsxs_10_levels;
                iconImage.setImageResource(R.mipmap.rsxs_rk_r);

                knowledgeText1.setText("序数的顺序逻辑");
                knowledgeText2.setText("序数与位置匹配");
                knowledgeText3.setText("方向与序数判定");
                introText.setText("能在10个物品的序列中，依据指定方向（如从左往右、从前往后），准确推断未知位置的序数数字，或确定某一物品对应的序数。");
                illustrationText.setText("核心是强化对“序数表示序列中位置”这一本质的认知。玩法一中，通过已知1到10的序数排列推断第7个位置的数字，借助序列的连续性让孩子掌握序数的递增规律（每个序数比前一个大1），建立对顺序的稳定认知；玩法二通过“从前往后数确定鸭子的序数”，将抽象的序数与具体物品的位置绑定，同时凸显方向是序数判定的前提。这种结合序列推理与实物定位的练习，帮助孩子区分序数（第几）与基数（多少）的概念，让抽象的数字符号与序列中的位置信息形成关联，为理解更复杂的序列逻辑打下基础。");
            }
            selectTabPage.setBackgroundColor(Color.parseColor("#05894d"));
            introTabPage.setBackgroundColor(Color.parseColor("#d4f5e4"));
            iconContainer.setBackgroundColor(Color.parseColor("#84cba9"));
            currentLevelText.setTextColor(Color.parseColor("#1ea75e"));
            levelLineText.setTextColor(Color.parseColor("#184f8a"));
            totalLevelText.setTextColor(Color.parseColor("#184f8a"));
            unitText.setTextColor(Color.parseColor("#184f8a"));
            levelListLayout.setBackgroundColor(Color.parseColor("#d4f5e4"));

            completedBgRes = R.mipmap.gk_wg;
            playingBgRes = R.mipmap.gk_zzw;
            randomBgRes = R.mipmap.gk_sjlx_kyw;
            accentColor = Color.parseColor("#1ea75e");
            int zsdColor = Color.parseColor("#05894d");
            knowledgeTitleText.setTextColor(zsdColor);
            knowledgeText1.setTextColor(zsdColor);
            knowledgeFrame1.setBackgroundResource(R.mipmap.icon_zsd_list);
            knowledgeText2.setTextColor(zsdColor);
            knowledgeFrame2.setBackgroundResource(R.mipmap.icon_zsd_list);
            knowledgeText3.setTextColor(zsdColor);
            knowledgeFrame3.setBackgroundResource(R.mipmap.icon_zsd_list);
            introTitleText.setTextColor(zsdColor);
            illustrationTitleText.setTextColor(zsdColor);
            // Same launch steps and extras, targeting RsxsActivity.
            pendingLaunch = new Runnable() {
                @Override
                public void run() {
                    runIfTiliEnough(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(LevelSelectActivity.this, RsxsActivity.class);
                            intent.putExtra("mtype", mtype);
                            intent.putExtra("tiliScene", tiliScene);
                            intent.putExtra("levelStars", selectedItem.getLevelStars());
                            intent.putExtra("levelNo", selectedItem.getLevelNo());
                            startActivity(intent);
                        }
                    });
                }
            };
        }
        if ("bdx_kt".equals(mtype) || "bdx_sz".equals(mtype) || "bdx_sz_11_20".equals(mtype)
                || "bdx_sz_21_50".equals(mtype) || "bdx_sz_51_100".equals(mtype)) {
            contentLayoutRes = R.layout.view_bg_bdx_list;
            selectedTabRes = R.mipmap.bdx_tab_2;
            unselectedTabRes = R.mipmap.bdx_tab_1;
            // Five variants share one layout and colour set; each sets its own title, level
            // counts, icon and texts.
            if (("bdx_kt").equals(mtype)) {
                titleText.setText("看图比大小");
                levelCounts = Config.LevelConfig.Bdx_Kt_1_10_levels;
                iconImage.setImageResource(R.mipmap.bdx_rk_l);

                knowledgeText1.setText("数量多少比较");
                knowledgeText2.setText("符号正确运用");
                knowledgeText3.setText("同类数量区分");
                introText.setText("能通过观察1-10范围内的水果数量，准确比较多少、选择合适的大小符号，并区分同类物品的数量差异。");
                illustrationText.setText("核心是建立“数量感知”与“大小关系”的联结。玩法一中，通过直观对比两堆水果的数量（如4个与6个），让孩子在具象场景中理解“多”“少”的概念，并与“＞”“＜”“＝”符号对应，将抽象的符号意义转化为可感知的数量差异；玩法二要求区分同类水果的数量，强化对“计数对象”的聚焦能力，避免不同类别物品的干扰。这种基于实物的比较练习，借助视觉具象化的数量信息，帮助孩子从“具象感知”过渡到对“大小关系”的抽象理解，为后续数字间的大小比较奠定认知基础。");
            } else if (("bdx_sz").equals(mtype)) {
                titleText.setText("数字比大小 1~10");
                levelCounts = Config.LevelConfig.Bdx_Sz_1_10_levels;
                iconImage.setImageResource(R.mipmap.bdx_rk_r);

                knowledgeText1.setText("数字大小判断");
                knowledgeText2.setText("符号匹配运用");
                knowledgeText3.setText("最大数字筛选");
                introText.setText("能对1-10的数字进行大小比较，正确选择对应的大小符号，并从多个数字中选出更大的数字。");
                illustrationText.setText("核心是深化对数字内在顺序与大小关系的认知。玩法一中，通过比较单个数字（如4和6）并选择符号，让孩子将数字的顺序逻辑（1到10逐渐增大）转化为对“＞”“＜”“＝”的理解，建立数字与符号的直接关联；玩法二从多个数字中选更大的，强化对数字大小梯度的感知，锻炼快速提取最大数值的能力。这种脱离实物的抽象数字比较，能推动孩子从具象的数量感知上升到对数字符号本身大小关系的理解，巩固数序认知，为更复杂的数值比较和运算打基础。");
            } else if (("bdx_sz_11_20").equals(mtype)) {
                titleText.setText("数字比大小 11~20");
                levelCounts = Config.LevelConfig.Bdx_Sz_11_20_levels;
                iconImage.setImageResource(R.mipmap.bdx_rk_20);

                knowledgeText1.setText("数字大小判断");
                knowledgeText2.setText("符号匹配运用");
                knowledgeText3.setText("最大数字筛选");
                introText.setText("能对11-20的数字进行大小比较，正确选用大于、小于、等于符号，并从多个数字中选出更大的数字。");
                illustrationText.setText("核心是在1-10认知基础上，建立对两位数大小关系的认知。玩法一中，比较11-20的数字（如14和16）并选择符号，需理解十位数字主导大小（十位相同则看个位），将数序逻辑延伸到两位数；玩法二从多个11-20的数字中选更大的，强化对两位数大小梯度的感知。这种练习推动孩子从个位数大小认知过渡到对两位数构成及大小关系的理解，巩固数序概念，为更大数字的比较奠定基础。");
            } else if ("bdx_sz_21_50".equals(mtype)) {
                titleText.setText("数字比大小 21_50");
                levelCounts = Config.LevelConfig.Bdx_Sz_21_50_levels;
                iconImage.setImageResource(R.mipmap.bdx_rk_50);

                knowledgeText1.setText("数字大小判断");
                knowledgeText2.setText("符号匹配运用");
                knowledgeText3.setText("最大数字筛选");
                introText.setText("能对21-50的数字进行大小比较，准确选择大于、小于、等于符号，并从多个该范围内的数字中选出更大的数字。");
                illustrationText.setText("核心是在已有数字认知基础上，深化对21-50区间数字大小关系的理解。玩法一中，比较两个数字（如24和26）并选择符号，需把握十位数字对大小的主导作用（十位不同时，十位大的数更大；十位相同时看个位），将数序逻辑应用于该区间；玩法二从多个数字中选更大的，强化对这一区间数字大小梯度的感知。通过练习，让孩子从对较小数字的认知拓展到21-50，巩固数字大小比较的逻辑，为更大数字的比较积累经验。");
            } else if ("bdx_sz_51_100".equals(mtype)) {
                titleText.setText("数字比大小 51_100");
                levelCounts = Config.LevelConfig.Bdx_Sz_51_100_levels;
                iconImage.setImageResource(R.mipmap.bdx_rk_100);

                knowledgeText1.setText("数字大小判断");
                knowledgeText2.setText("符号匹配运用");
                knowledgeText3.setText("最大数字筛选");
                introText.setText("能对51-100的数字进行大小比较，正确选择大于、小于、等于符号，并从多个该范围内的数字中选出更大的数字。");
                illustrationText.setText("核心是在已有数字认知基础上，掌握51-100区间数字的大小比较逻辑。玩法一中，比较两个数字（如54和56）时，需依据十位数字优先判断（十位数字大则数大，十位相同看个位），将数序认知延伸至该区间；玩法二从多个数字中选更大的，强化对这一区间数字大小梯度的感知。通过练习，让孩子将较小数字的比较逻辑迁移到51-100，巩固数字大小比较的规则，为更复杂的数字运算和比较奠定基础。");
            }
            // Colours and item backgrounds shared by all five bdx variants.
            selectTabPage.setBackgroundColor(Color.parseColor("#0767aa"));
            introTabPage.setBackgroundColor(Color.parseColor("#daf3ff"));
            iconContainer.setBackgroundColor(Color.parseColor("#3aaadc"));
            currentLevelText.setTextColor(Color.parseColor("#006fae"));
            levelLineText.setTextColor(Color.parseColor("#859bb9"));
            totalLevelText.setTextColor(Color.parseColor("#859bb9"));
            unitText.setTextColor(Color.parseColor("#859bb9"));
            levelListLayout.setBackgroundColor(Color.parseColor("#daf3ff"));
            completedBgRes = R.mipmap.bdx_gkbg_ed;
            playingBgRes = R.mipmap.bdx_gkbg_ing;
            randomBgRes = R.mipmap.gk_bdx_1;
            accentColor = Color.parseColor("#006fae");
            int zsdColor = Color.parseColor("#006fae");
            knowledgeTitleText.setTextColor(zsdColor);
            knowledgeText1.setTextColor(zsdColor);
            knowledgeFrame1.setBackgroundResource(R.mipmap.bdx_about_libg);
            knowledgeText2.setTextColor(zsdColor);
            knowledgeFrame2.setBackgroundResource(R.mipmap.bdx_about_libg);
            knowledgeText3.setTextColor(zsdColor);
            knowledgeFrame3.setBackgroundResource(R.mipmap.bdx_about_libg);
            introTitleText.setTextColor(zsdColor);
            illustrationTitleText.setTextColor(zsdColor);
            // Same launch steps and extras, targeting BdxActivity.
            pendingLaunch = new Runnable() {
                @Override
                public void run() {
                    runIfTiliEnough(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(LevelSelectActivity.this, BdxActivity.class);
                            intent.putExtra("mtype", mtype);
                            intent.putExtra("tiliScene", tiliScene);
                            intent.putExtra("levelStars", selectedItem.getLevelStars());
                            intent.putExtra("levelNo", selectedItem.getLevelNo());
                            startActivity(intent);
                        }
                    });
                }
            };
        }

        // Every group counts toward the displayed total, including any beyond the third; {10, 10,
        // 10} gives 30.
        for (int n: levelCounts) {
            totalLevelCount = totalLevelCount +n;
        }
        totalLevelText.setText(totalLevelCount+"");

        // Cell pitch: each cell is 50dp plus a 20dp horizontal or 10dp vertical gap, so column c
        // starts at c × 70dp and row r at r × 60dp.
        float xGap = ScreenUtil.dp2pxFloat(this, 50);
        float yGap = ScreenUtil.dp2pxFloat(this, 50);
        float itemViewHSpacing = ScreenUtil.dp2pxFloat(this, 20);
        float itemViewVSpacing = ScreenUtil.dp2pxFloat(this, 10);
        // levelHeight accumulates the height of all groups for the scroll container; addedLevels
        // numbers regular items continuously across groups, so group 2 of {10, 10} holds levels
        // 11-20.
        int levelHeight = 0;
        int addedLevels = 0;

        // lay out each group's levels in rows of 5, followed by one random-practice item
        for(int i = 0; i < levelCounts.length&& i < 3; i++) {
            int current = i + 1;
            int levels = levelCounts[i];
            FrameLayout  levelContainer;
            // One slot more than the level count, for the random item; rows hold 5 and are rounded
            // up, so 10 levels give 11 slots and 3 rows, and 9 levels give 10 slots and 2 rows.
            int slotCount = levels+1;

            int rowCount = slotCount / 5;
            if ((slotCount % 5) > 0) {
                rowCount++;
            }

            // Each group adds 24dp, plus rowCount cells of 50dp, plus rowCount - 1 gaps of 10dp; 3
            // rows give 24 + 150 + 20 = 194dp. Groups 2 and 3 add 5dp more.
            levelHeight = (
                    levelHeight +
                    ScreenUtil.dp2px(this, 24f) +
                    (rowCount * ScreenUtil.toIntPx(this, yGap) +
                            ((rowCount - 1) * ScreenUtil.toIntPx(this, itemViewVSpacing)))
            );

            if (i == 0) {
                levelContainer = level1Container;
            } else if (i == 1) {
                levelContainer = level2Container;
                levelHeight +=ScreenUtil.dp2px(this, 5);
            } else {
                levelContainer =level3Container;
                levelHeight +=ScreenUtil.dp2px(this, 5);
            }

            for (int j = 0; j < levels; j++) {
                // Row-major placement by margins inside the FrameLayout; j = 7 goes to row 1,
                // column 2, at 60dp down and 140dp across.
                int row =j / 5;
                int column = j % 5;
                int vsMarginTop = (int) (row * (yGap + itemViewVSpacing));
                int hsMarginLeft = (int) (column * (xGap + itemViewHSpacing));
                LevelSelectItemView levelSelectItemView = new LevelSelectItemView(this);
                FrameLayout.LayoutParams levelSelectItemViewLP = new FrameLayout.LayoutParams(-2, -2);
                levelSelectItemViewLP.topMargin = vsMarginTop;
                levelSelectItemViewLP.leftMargin = hsMarginLeft;
                levelContainer.addView(levelSelectItemView, levelSelectItemViewLP);

                addedLevels = addedLevels + 1;
                // current is the 1-based group index; the level number is the running total, not
                // the position inside the group.
                levelSelectItemView.setLevelInfo(current,
                        addedLevels,
                        completedBgRes,
                        playingBgRes,
                        unplayedBgRes,
                        accentColor);
                levelSelectItemView.setOnClickListener(clickListener);
                // After the group's last level, the random item takes the next cell and wraps to
                // column 0 of a new row when the row is full. 10 levels end at row 1 column 4, so
                // it lands at row 2 column 0; 7 levels end at row 1 column 1, so it goes to row 1
                // column 2.
                if ((j == levels - 1)) {
                    int randomColumn = column + 1;
                    int rvsMarginTop = vsMarginTop;
                    if (randomColumn >= 5) {
                        randomColumn = 0;
                        rvsMarginTop = (int) ((row + 1) * (yGap + itemViewVSpacing));
                    }
                    int rhsMarginLeft = (int) (randomColumn * (xGap + itemViewHSpacing));

                    LevelSelectItemView levelRandomItemView = new LevelSelectItemView(this);
                    FrameLayout.LayoutParams levelRandomItemViewLP = new FrameLayout.LayoutParams(-2, -2);
                    levelRandomItemViewLP.topMargin = rvsMarginTop;
                    levelRandomItemViewLP.leftMargin = rhsMarginLeft;
                    levelContainer.addView(levelRandomItemView, levelRandomItemViewLP);
                    // The arguments put randomBgRes where regular items pass completedBgRes and
                    // randomIconRes where they pass unplayedBgRes, with 0 for the playing
                    // background and colour.
                    levelRandomItemView.setLevelInfo(current,
                            0,
                            randomBgRes,
                            0,
                            randomIconRes,
                            0);
                    levelRandomItemView.setOnClickListener(clickListener);
                }

            }

        }
        // 调整listcon 和 scroller1 scroller2 scroller3 的比例
        float minHeight = ScreenUtil.dp2px(this, 295f);
        // The list area is never shorter than 295dp, so a single group of 3 rows (194dp) is raised
        // to 295dp.
        levelHeight = levelHeight< minHeight ? (int) minHeight :levelHeight;
        LinearLayout listcon = findViewById(R.id.ll_scroll_con);
        LinearLayout.LayoutParams listconLP = (LinearLayout.LayoutParams) listcon.getLayoutParams();
        // The computed height is applied to ll_scroll_con through its LinearLayout params.
        listconLP.height = levelHeight;
        listcon.setLayoutParams(listconLP);

        list1Container.setVisibility(View.GONE);
        list2Container.setVisibility(View.GONE);
        list3Container.setVisibility(View.GONE);

        FrameLayout lastListContainer = null;
       // One container is shown per group, at most three. With no groups none is shown and
       // lastListContainer stays null.
       if (levelCounts.length >= 3) {
            list1Container.setVisibility(View.VISIBLE);
            list2Container.setVisibility(View.VISIBLE);
            list3Container.setVisibility(View.VISIBLE);

            lastListContainer = list3Container;

        }else if (levelCounts.length == 2) {
           list1Container.setVisibility(View.VISIBLE);
           list2Container.setVisibility(View.VISIBLE);
           list3Container.setVisibility(View.GONE);

           lastListContainer = list2Container;

       }else if (levelCounts.length == 1) {
           list1Container.setVisibility(View.VISIBLE);
           list2Container.setVisibility(View.GONE);
           list3Container.setVisibility(View.GONE);

           lastListContainer = list1Container;
       }

        // The last visible wrapper gets height 0 with weight 1, so in the LinearLayout it takes
        // the remaining space instead of its own height.
        if (lastListContainer != null) {
            LinearLayout.LayoutParams lastListContainerLP = (LinearLayout.LayoutParams) lastListContainer.getLayoutParams();
            lastListContainerLP.height = 0;
            lastListContainerLP.weight = 1;
            lastListContainer.setLayoutParams(lastListContainerLP);
        }

    }

    /**
     * Taps that ClickFilter flags as too fast are dropped before any branch runs. Ids are checked
     * first; any other LevelSelectItemView is a level or random item.
     */
    public void handleClick(View v) {
        if (ClickFilter.isFastClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.btn_tab_gqxz || id == R.id.btn_tab_xxmb) {
            switchTab(id);
        } else if (id == R.id.fl_level_info) {
            // playingItem comes from the latest onResume; while it is null the tap does nothing.
            if (playingItem != null) onLevelChosen(playingItem);
        } else if (v instanceof LevelSelectItemView) {
            LevelSelectItemView clickedItem = (LevelSelectItemView) v;
            // Unplayed items are ignored, so a random item launches only after onResume has marked
            // it played.
            if (clickedItem.getItemStatus() == LevelSelectItemView.PlayState.Played
                    || clickedItem.getItemStatus() == LevelSelectItemView.PlayState.Playing) {
                onLevelChosen(clickedItem);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
