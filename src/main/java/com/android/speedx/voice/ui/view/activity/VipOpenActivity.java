/*
 * Runs the VIP purchase page. It closes at once when remote config has VIP turned off; otherwise
 * it asks the presenter to refresh and builds the page from the config passed to renderPageConfig:
 * function grids, a horizontal price list and a ViewPager2 of cards, with the super card at
 * position 0 and the common card at 1. Selecting a card swaps the price adapter's list, recomputes
 * the bottom purchase bar and coupon text, and may replace the price list with an upgrade section.
 * The priceStyle field is written by updatePriceInfo and updateUpgradeSection and sent with every
 * submitted order. The back key and the back icon both pass through canExit, which can show a
 * one-time retention dialog.
 */
package com.android.speedx.voice.ui.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.R2;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.adapter.VipCardAdapter;
import com.android.speedx.voice.adapter.VipUserCommentAdapter;
import com.android.speedx.voice.adapter.VoiceVipOpenItemAdapter;
import com.android.speedx.voice.adapter.VoiceVipPriceAdapter;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.bean.ActiveRemoteConfig;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.bean.UserInfo;
import com.android.speedx.voice.bean.VipCardInfoBean;
import com.android.speedx.voice.bean.VipFunctionItemBean;
import com.android.speedx.voice.bean.VipOpenPageConfig;
import com.android.speedx.voice.bean.VipOpenPriceInfo;
import com.android.speedx.voice.bean.VipOpenPriceItemBean;
import com.android.speedx.voice.bean.VoiceVipCouponsInfo;
import com.android.speedx.voice.ui.base.BaseActivity;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.VipOpenContract;
import com.android.speedx.voice.ui.presenter.VipOpenPresenter;
import com.android.speedx.voice.ui.view.widget.RoundRectImageView;
import com.android.speedx.voice.ui.view.widget.VipOpenSuccessDialog;
import com.android.speedx.voice.ui.view.widget.VipSaveCouponsDialog;
import com.android.speedx.voice.ui.view.widget.VipSaveGuideDialog;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.android.speedx.voice.utils.VipOrderUtils;
import com.android.speedx.voice.utils.VipPriceCalculator;
import com.android.speedx.voice.utils.VipUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.free.common.utils.DensityUtils;
import com.free.common.utils.EventReporter;
import com.free.common.utils.LogUtils;
import com.free.common.utils.ViewUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the contract's callbacks (renderPageConfig, onPageConfigLoaded, onCouponSelected,
 * onPaymentResult, loadData), which the presenter drives. Every use of presenter casts it to
 * VipOpenPresenter.
 */
public class VipOpenActivity extends BaseActivity implements View.OnClickListener, VipOpenContract.VipOpenPresenter {

    /**
     * Intent extra key under which start stores the caller-supplied source string.
     */
    public static final String EXTRA_FROM_SOURCE=StringFogHelper.encode("");

    @BindView(R2.id.voice_activity_vip_open_back_iv)
    ImageView ivBack;
    @BindView(R2.id.voice_activity_vip_question_iv)
    ImageView ivQuestion;
    @BindView(R2.id.voice_activity_vip_open_user_icon_decoration)
    ImageView ivVipIconDecoration;
    /**
     * Clickable bottom purchase bar, a RelativeLayout despite its prefix. updatePriceInfo hides it
     * when no price item is selected, and onClick submits the order from it.
     */
    @BindView(R2.id.voice_activity_vip_open_trigger_root)
    RelativeLayout tvOpenTriggerRoot;
    @BindView(R2.id.voice_activity_vip_open_user_icon)
    RoundRectImageView userIcon;
    @BindView(R2.id.voice_activity_vip_open_user_icon_decoration_shape)
    RelativeLayout rlVipIconShape;
    @BindView(R2.id.voice_activity_vip_open_content_desc_tv)
    TextView tvOpenContentDesc;
    @BindView(R2.id.voice_activity_vip_open_vip_type_tv)
    TextView tvVipType;
    @BindView(R2.id.voice_activity_vip_open_state_tv)
    TextView tvVipState;
    /**
     * Shows the total before coupons, struck through, only while a coupon or tomorrow discount
     * applies; updateCouponsDesc hides it in every other case.
     */
    @BindView(R2.id.voice_activity_vip_open_pre_price_tv)
    TextView tvOpenPrePrice;
    @BindView(R2.id.voice_activity_vip_open_trigger_tv)
    TextView tvOpenTriggerBtn;
    @BindView(R2.id.voice_activity_vip_open_user_name)
    TextView tvUserName;
    @BindView(R2.id.voice_activity_vip_open_common_rl)
    RecyclerView rlCommonFunction;
    @BindView(R2.id.voice_activity_vip_open_super_rl)
    RecyclerView rlSuperFunction;
    @BindView(R2.id.voice_activity_vip_open_trigger_coupons_tv)
    TextView tvBottomCouponsDesc;
    @BindView(R2.id.voice_activity_vip_open_trigger_day_tv)
    TextView tvTriggerDay;
    /**
     * Upgrade hint text. It is shown only together with llUpdateSuperContent, when the super card
     * is selected for a common-VIP user.
     */
    @BindView(R2.id.voice_open_vip_vip_price_root_content_tips_tv)
    TextView tvUpdateVipTips;

    // 升级超级VIP的容器，只有当前为普通VIP时才显示
    @BindView(R2.id.voice_open_vip_vip_price_root_content_ll)
    LinearLayout llUpdateSuperContent;

    @BindView(R2.id.voice_open_vip_vip_price_root_content_tv1)
    TextView tvPriceSuperLeft;

    @BindView(R2.id.voice_open_vip_vip_price_root_content_tv2)
    TextView tvPriceSuperRight;

    // 剩余时间
    @BindView(R2.id.voice_activity_pay_count_down_time_tv)
    TextView payWayRemainTime;

    @BindView(R2.id.voice_activity_vip_user_comment_rl)
    RecyclerView rlVipUserComment;
    @BindView(R2.id.voice_activity_vip_user_comment_root)
    LinearLayout rootVipUserComment;

    // 微信支付方式root
    @BindView(R2.id.voice_vip_open_pay_way_wx_root)
    RelativeLayout payWayWxRoot;
    // 支付宝支付方式root
    @BindView(R2.id.voice_vip_open_pay_way_ali_root)
    RelativeLayout payWayAliRoot;

    // 更多支付方式
    @BindView(R2.id.voice_vip_open_pay_way_more_root)
    LinearLayout payWayMoreRoot;
    @BindView(R2.id.voice_vip_open_pay_way_more_root_desc)
    LinearLayout payWayMoreRootDesc;

    @BindView(R2.id.voice_vip_open_price_rl)
    RecyclerView rlPrice;

    @BindView(R2.id.voice_activity_vip_vp)
    ViewPager2 vp;
    /**
     * Own copy of the common price items, handed to priceAdapter by switchPriceList when card 1 is
     * selected.
     */
    private List<BaseItemBean> commonPriceItems; //普通VIP价格
    /**
     * Own copy of the super price items. It is also the adapter's initial list, because card 0 is
     * the super card.
     */
    private List<BaseItemBean> superPriceItems; //超级VIP价格
    private VoiceVipPriceAdapter priceAdapter;
    private VipCardAdapter cardAdapter;

    // 以下是显示的下单样式（走哪个分支）
    private int priceStyle = 0;//0是首充优惠的样式，1是VIP已开通的样式，2是VIP未开通的样式，3是普通VIP升级超级VIP的样式
    /**
     * Kept as a field because switchPriceList changes its user level on every card change.
     * setupSuperFunctions must therefore run before any page can be selected.
     */
    private VoiceVipOpenItemAdapter superFunctionAdapter;
    /**
     * Set to true just before either retention dialog is shown in canExit. It is never reset in
     * this class, so every later back press exits directly.
     */
    private boolean paymentHandled = false; // 防止重复处理拦截事件（避免多次弹框）
    /**
     * Set only when the user taps a price item. canExit falls back to the first super price when
     * it is still null.
     */
    private VipOpenPriceItemBean selectedPrice;



    /**
     * Delegates to the protected newPresenter so a subclass can supply the presenter. Any
     * replacement must still be a VipOpenPresenter, because every use in this class casts to it.
     */
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }


    /**
     * Entry point. It launches nothing when VIP is disabled in remote config, so callers need no
     * check of their own.
     */
    public static void start(Context context, String from) {

        boolean isVIpOpen = ActiveRemoteConfig.CommonConfigHelper.isVipOpen(AppDataManager.getInstance().getRemoteConfig());
        if (!isVIpOpen) {
            // 如果VIP功能不开放就没必要打开这个页面了
            return;
        }

        Intent intent = new Intent(context, VipOpenActivity.class);
        intent.putExtra(EXTRA_FROM_SOURCE, from);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context, such as an
        // application context, without throwing.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.voice_activity_vip_open;
    }

    /**
     * Override point used by createPresenter.
     */
    protected VipOpenPresenter newPresenter() {
        return new VipOpenPresenter(this);
    }

    /**
     * Wires only the fixed views. Price items and cards get their click listeners in setupPrices
     * and setupCards, and payWayMoreRoot gets none.
     */
    @Override
    protected void initListeners() {
        tvOpenTriggerRoot.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ivQuestion.setOnClickListener(this);
        payWayWxRoot.setOnClickListener(this);
        payWayAliRoot.setOnClickListener(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Only style 2 shows the "more pay ways" row and its description; any other value hides
        // both.
        int vipPageStyle = ActiveRemoteConfig.CommonConfigHelper.getVipPageStyle(AppDataManager.getInstance().getRemoteConfig());
        if (vipPageStyle == 2) {
            payWayMoreRoot.setVisibility(View.VISIBLE);
            payWayMoreRootDesc.setVisibility(View.VISIBLE);
        } else {
            payWayMoreRoot.setVisibility(View.GONE);
            payWayMoreRootDesc.setVisibility(View.GONE);
        }
    }

    /**
     * Repeats the check from start so that an activity launched any other way also closes when VIP
     * is disabled. The early return skips all remaining setup after finish.
     */
    @Override
    protected void initData() {
        // 入口是否开放
        boolean isVIpOpen = ActiveRemoteConfig.CommonConfigHelper.isVipOpen(AppDataManager.getInstance().getRemoteConfig());
        if (!isVIpOpen) {
            finish();
            return;
        }
        ViewUtils.setStatusBarColor(this, Color.parseColor(StringFogHelper.encode("")));
        ((VipOpenPresenter) presenter).refreshPage();

        ((VipOpenPresenter) presenter).hideLoading();

        // 加载用户数据
        loadUserInfo();
    }

    /**
     * Shows or hides the coupon line and the struck-through previous price. Its branches mirror
     * the price branches of updatePriceInfo, which calls it last, so the two methods must change
     * together. Example: with a count of 200, the agreement shown, a red-package price of 5 and a
     * tomorrow price of 8, the line shows 8.0.
     */
    private void updateCouponsDesc(VipOpenPriceItemBean showItem) {
        if (showItem == null) {
            return;
        }
        // VIP users never see the coupon line or the previous price, whatever the coupon count.
        if (VipUtils.isVip()) {
            tvBottomCouponsDesc.setVisibility(View.GONE);
            tvOpenPrePrice.setVisibility(View.GONE);
        } else {
            int couponCount = ((VipOpenPresenter) presenter).getCouponCount();
            boolean agreementShown = AppStatsHolder.AgreementStore.isAgreementShown();
            // Only a coupon count of exactly 200 selects the red-package branch; any other count
            // falls through to the tomorrow-discount check.
            if (couponCount == 200) {
                tvBottomCouponsDesc.setVisibility(View.VISIBLE);
                tvOpenPrePrice.setVisibility(View.VISIBLE);

                ActiveRemoteConfig remoteConfig = AppDataManager.getInstance().getRemoteConfig();
                float couponPrice = ActiveRemoteConfig.RedPackageHelper.getCouponPrice(remoteConfig);

                // 按照明日惊喜优惠来计算
                if (agreementShown) {
                    float tomorrowCouponPrice = ActiveRemoteConfig.TomorrowRedPackageHelper.getCurrentVipLevelCouponPrice(remoteConfig, showItem.getProductId());
                    // Takes the larger of the two discounts, the same rule updatePriceInfo uses
                    // for the button price.
                    couponPrice = Math.max(couponPrice, tomorrowCouponPrice);
                }

                // String.valueOf on a float always includes a decimal part, so a price of 8 is
                // shown as 8.0.
                String format = String.format(getString(R.string.voice_vip_bottom_coupons_desc), String.valueOf(couponPrice));
                tvBottomCouponsDesc.setText(format);

                // The bitwise OR adds the strike-through flag and keeps the other paint flags.
                // Repeated calls leave it set, and nothing here clears it.
                tvOpenPrePrice.setPaintFlags(tvOpenPrePrice.getPaintFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
            } else if (agreementShown && !VipUtils.isVip()) {
                // 如果明日优惠存在，显示明日优惠
                tvBottomCouponsDesc.setVisibility(View.VISIBLE);
                // In this branch the description uses only the tomorrow price for the selected
                // product, with no comparison to the red-package price.
                tvOpenPrePrice.setVisibility(View.VISIBLE);

                // The discount is looked up by the selected item's product id, so switching price
                // items can change the amount shown.
                float couponPrice = ActiveRemoteConfig.TomorrowRedPackageHelper.getCurrentVipLevelCouponPrice(AppDataManager.getInstance().getRemoteConfig(), showItem.getProductId());

                String format = String.format(getString(R.string.voice_vip_bottom_coupons_desc), String.valueOf(couponPrice));
                tvBottomCouponsDesc.setText(format);
                tvOpenPrePrice.setPaintFlags(tvOpenPrePrice.getPaintFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                // 用户没开通，并没有红包
                tvBottomCouponsDesc.setVisibility(View.GONE);
                tvOpenPrePrice.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Fills the header from AppDataManager's user info and the VIP type. It runs from initData and
     * again from onPageConfigLoaded after a purchase, so each branch sets the views it changes.
     * getUserInfo must return non-null, because its fields are read directly.
     */
    private void loadUserInfo() {
        UserInfo userInfo = AppDataManager.getInstance().getUserInfo();

        // The placeholder and the error image are the same launcher drawable, so a missing or
        // failing avatar URL shows that icon.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.voice_ic_launcher)
                .circleCrop()
                .error(R.drawable.voice_ic_launcher);
        Glide.with(getHostActivity())
                .load(StringFogHelper.encode("") + userInfo.getHeadUrl())
                .apply(options)
                .into(userIcon);
        tvUserName.setText(userInfo.getUserName());

        // The values 1 and 10 compared here are the same levels that switchPriceList passes to
        // setUserLevel for the common and super cards. Any other value leaves the badge views as
        // they were.
        int vipType = VipUtils.getVipType2();
        // Made visible first so that only the type-0 branch has to hide it.
        tvVipType.setVisibility(View.VISIBLE);

        if (vipType == 0) {
            ivVipIconDecoration.setVisibility(View.GONE);
            rlVipIconShape.setVisibility(View.GONE);
            tvVipState.setText(StringFogHelper.encode(""));
            tvVipState.setTextColor(Color.parseColor(StringFogHelper.encode("")));
            tvVipType.setVisibility(View.GONE);
            tvVipState.setBackgroundResource(R.drawable.voice_shape_vip_open_state_bg);
        } else if (vipType == 1) {
            ivVipIconDecoration.setVisibility(View.VISIBLE);
            rlVipIconShape.setVisibility(View.VISIBLE);
            ivVipIconDecoration.setImageResource(R.drawable.voice_common_vip_user_icon_decoration);
            rlVipIconShape.setBackgroundResource(R.drawable.voice_common_vip_user_icon_decoration_shape);
            tvVipState.setText(StringFogHelper.encode(""));
            tvVipState.setTextColor(Color.parseColor(StringFogHelper.encode("")));
            tvVipType.setText(StringFogHelper.encode(""));
            tvVipState.setBackgroundResource(R.drawable.voice_shape_vip_open_state_already_opened_bg);
        } else if (vipType == 10) {
            tvVipState.setText(StringFogHelper.encode(""));
            tvVipType.setText(StringFogHelper.encode(""));
            tvVipState.setTextColor(Color.parseColor(StringFogHelper.encode("")));
            tvVipState.setBackgroundResource(R.drawable.voice_shape_vip_open_state_already_opened_bg);
            ivVipIconDecoration.setVisibility(View.VISIBLE);
            rlVipIconShape.setVisibility(View.VISIBLE);
            ivVipIconDecoration.setImageResource(R.drawable.voice_vip_user_icon_super_decoration);
            rlVipIconShape.setBackgroundResource(R.drawable.voice_vip_user_icon_super_decoration_shape);
        }

    }

    /**
     * Builds up to two card beans, super first, so card position 0 always means super wherever
     * positions are tested. Each card shows the lowest price of its list, plus the first item's
     * list price. Whenever its card config is present, the matching price list must be non-empty,
     * because get(0) is called on it.
     */
    private void setupCards(VipOpenPageConfig.VipCardListConfig cardListConfig, VipOpenPageConfig data) {
        List<VipCardInfoBean> list = new ArrayList<>();

        VipCardInfoBean commonCardInfoBean = cardListConfig.getCommonCardInfoBean();
        VipCardInfoBean superCardInfoBean = cardListConfig.getSuperCardInfoBean();

        // The 9999 threshold checked below is the same one updateUpgradeSection uses to pick its
        // long-term branch.
        int remainingDays = VipPriceCalculator.getRemainingDays();

        // 最低的超级VIP价格
        float superPrice = VipUtils.getLowestPrice(data, data.getSuperPriceList());
        // 最低的普通VIP价格
        float commonPrice = VipUtils.getLowestPrice(data, data.getCommonPriceList());

        if (VipUtils.getVipType2() == 1) {
            // 普通VIP用户
            if (remainingDays >= 9999) {
                VipOpenPriceItemBean levelBean = data.getSuperPriceList().get(0);
                if (levelBean.isSupportFirstCharge()) {
                    superPrice = levelBean.getFirstChargePrice();
                } else {
                    superPrice = levelBean.getPrice();
                }
            } else {
                // Scales the lowest super price to a 30-day figure, then formats it through
                // VipOrderUtils.formatDecimal. Example: a price of 90 with 45 days left gives 90 /
                // 45 * 30 = 60.
                superPrice = VipOrderUtils.formatDecimal(superPrice / remainingDays * 30);
            }
        }
        if (superCardInfoBean != null) {
            list.add(new VipCardInfoBean(superCardInfoBean.getTitle(),  superPrice, data.getSuperPriceList().get(0).getPrice()));
        }
        if (commonCardInfoBean != null) {
            list.add(new VipCardInfoBean(commonCardInfoBean.getTitle(), commonPrice, data.getCommonPriceList().get(0).getPrice()));
        }

        cardAdapter = new VipCardAdapter(list, vp);
        // A card tap reports with the card type from the adapter, not priceStyle. It then submits
        // the price item currently selected in priceAdapter with the current priceStyle.
        cardAdapter.setItemClickListener((bean, position, cardType) -> {
            // 上报并提交当前选中价格的订单
            VipOpenPriceItemBean selectedItem = priceAdapter.getSelectedItem();
            reportCardClick(position, StringFogHelper.encode(""), cardType, selectedItem);

            ((VipOpenPresenter) presenter).submitOrder(priceAdapter.getSelectedItem(), priceStyle, StringFogHelper.encode(""));
        });
        // ViewPager2 rejects a page limit of 0, so the limit is set only when at least one card
        // exists. A limit equal to the card count keeps every card attached.
        if (list.size() > 0) {
            vp.setOffscreenPageLimit(list.size());
            vp.setVisibility(View.VISIBLE);
        } else {
            vp.setVisibility(View.GONE);
        }

        // Leaves a 280dp-wide page and pads the rest so the neighbouring card peeks in. Example: a
        // 1080 px screen at density 3 gives 1080 - 840 = 240 px of padding.
        float pagePadding = DensityUtils.getScreenWidth(this) - DensityUtils.dpToPx(this, 280.0F);

        // ViewPager2's first child is its internal RecyclerView, hence the RestrictedApi
        // suppression. Padding with clipToPadding off lets the next card draw into the padded
        // area.
        @SuppressLint("RestrictedApi") RecyclerView childAt = (RecyclerView) vp.getChildAt(0);

        // 设置右边距
        childAt.setPadding(0, 0, (int) pagePadding, 0);
        childAt.setClipToPadding(false);

        vp.setAdapter(cardAdapter);
        // Passes the padding captured above so switchPriceList can move it to the side opposite
        // the selected card.
        vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                switchPriceList(position, pagePadding);
            }
        });
    }

    /**
     * 上报卡片点击
     * @param data 当前选中的价格
     * @param position 卡片位置 0：超级VIP 1：普通VIP
     */
    private void reportCardClick(int position, String productId, int cardType, VipOpenPriceItemBean data) {
        if (data == null) {
            return;
        }
        if (position == 0) {
            if (cardType == 0) {
                EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode("") + productId, StringFogHelper.encode(""), String.valueOf(data.getPrice()));
            } else if(cardType == 1){
                EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode("") + productId, StringFogHelper.encode(""), String.valueOf(data.getPrice()));
            }else if(cardType == 2){
                EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode("") + productId, StringFogHelper.encode(""), String.valueOf(data.getPrice()));
            } else {
                EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode("") + productId, StringFogHelper.encode(""), String.valueOf(data.getPrice()));
            }
        } else {
            if (cardType == 0) {
                EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode("") + productId, StringFogHelper.encode(""), String.valueOf(data.getPrice()));
            } else if(cardType == 1) {
                EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode("") + productId, StringFogHelper.encode(""), String.valueOf(data.getPrice()));
            } else {
                EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode("") + productId, StringFogHelper.encode(""), String.valueOf(data.getPrice()));
            }
        }
    }

    /**
     * 切换普通价格还是超级价格列表
     * @param position 0：超级VIP 1：普通VIP
     */
    private void switchPriceList(int position, float pad) {
        if (position == 0) {
            priceAdapter.setNewData(superPriceItems);
        } else {
            priceAdapter.setNewData(commonPriceItems);
        }

        priceAdapter.refreshSelectedPosition();
        VipOpenPriceItemBean selectedItem = priceAdapter.getSelectedItem();
        updatePriceInfo(selectedItem);
        // The super card maps to user level 10 and the common card to 1, the same values
        // getVipType2 returns.
        superFunctionAdapter.setUserLevel(position == 0 ? 10 : 1);

        cardAdapter.setSelectedPosition(position);
        // Position 1 is the last card, so the padding moves to the left and the previous card
        // stays visible. On position 0 it sits on the right, as setupCards first set it.
        if (position == 1) {
            @SuppressLint("RestrictedApi") RecyclerView childAt = (RecyclerView) vp.getChildAt(0);
            if (childAt != null) {
                childAt.setPadding((int)pad, 0, 0, 0);
                childAt.setClipToPadding(false);
            }
        } else {
            @SuppressLint("RestrictedApi") RecyclerView childAt = (RecyclerView) vp.getChildAt(0);
            if (childAt != null) {
                childAt.setPadding(0, 0, (int)pad, 0);
                childAt.setClipToPadding(false);
            }
        }

        // Reads the config back from the presenter; a null config leaves the upgrade section
        // unchanged.
        updateUpgradeSection(position, ((VipOpenPresenter) presenter).getPageConfig());
    }

    /**
     * Copies the items into a BaseItemBean list for the adapter. The same 4 is passed to the
     * adapter and used as the grid span count.
     */
    private void setupCommonFunctions(List<VipFunctionItemBean> commonFunctionItems) {
        ArrayList<BaseItemBean> list = new ArrayList<>(commonFunctionItems);

        VoiceVipOpenItemAdapter voiceVipOpenItemAdapter = new VoiceVipOpenItemAdapter(getHostActivity(), list, 4);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getHostActivity(), 4);

        rlCommonFunction.setLayoutManager(gridLayoutManager);
        rlCommonFunction.setAdapter(voiceVipOpenItemAdapter);
    }

    /**
     * 根据当前卡片与VIP类型显示升级超级VIP的区域
     */
    public void updateUpgradeSection(int position, VipOpenPageConfig config) {
        if (config == null) {
            return;
        }

        if (position == 1) {
            llUpdateSuperContent.setVisibility(View.GONE);
            tvUpdateVipTips.setVisibility(View.GONE);
            rlPrice.setVisibility(View.VISIBLE);
            return;
        }

        // Only a common-level VIP, type 1, gets the upgrade offer; super VIPs and non-VIPs see
        // ordinary prices.
        if (VipUtils.isVip() && VipUtils.getVipType2() == 1) {
            llUpdateSuperContent.setVisibility(View.VISIBLE);
            tvUpdateVipTips.setVisibility(View.VISIBLE);
            rlPrice.setVisibility(View.GONE);

            float productPrice;
            int remainingDays = VipPriceCalculator.getRemainingDays();
            // At or above the threshold the presenter-side calculator's maximum savings is shown.
            // Below it, the renewal difference is shown together with the remaining day count.
            if (remainingDays >= 9999) {
                productPrice = VipPriceCalculator.getMaxSavings(config);
                tvPriceSuperRight.setText(StringFogHelper.encode(""));
                tvPriceSuperLeft.setText(StringFogHelper.encode("") + productPrice);
            } else {
                // 计算续费的差价
                productPrice = VipPriceCalculator.getRenewalDiff(config);
                tvPriceSuperRight.setText(StringFogHelper.encode("") + remainingDays + StringFogHelper.encode(""));
                tvPriceSuperLeft.setText(StringFogHelper.encode("") + productPrice);
            }
            LogUtils.logDebugChunkedAlt(StringFogHelper.encode("") + remainingDays + StringFogHelper.encode("") + productPrice);
            // The same productPrice feeds both the left label and the formatted tip, so they
            // always agree.
            tvUpdateVipTips.setText(String.format(getString(R.string.voice_vip_common_update_super_tips), String.valueOf(productPrice)));
            tvOpenContentDesc.setText(StringFogHelper.encode(""));
            tvOpenTriggerBtn.setText("");
            tvTriggerDay.setVisibility(View.GONE);
            // Marks the order as an upgrade. onClick passes this value to submitOrder, and to
            // reportCardClick as the card type.
            priceStyle = 3;
        } else {
            llUpdateSuperContent.setVisibility(View.GONE);
            tvUpdateVipTips.setVisibility(View.GONE);
            rlPrice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies both lists into fresh ArrayLists owned by this class; switchPriceList later swaps the
     * adapter between them. The first updatePriceInfo runs before the adapter is attached so the
     * bottom bar is filled at once.
     */
    private void setupPrices(List<VipOpenPriceItemBean> commonPriceItems,
                             List<VipOpenPriceItemBean> superPriceItems) {
        this.commonPriceItems = new ArrayList<>();
        this.superPriceItems = new ArrayList<>();

        this.commonPriceItems.addAll(commonPriceItems);
        this.superPriceItems.addAll(superPriceItems);

        // Starts with the super list because card 0, selected first, is the super card.
        priceAdapter = new VoiceVipPriceAdapter(this.superPriceItems);
        VipOpenPriceItemBean selectedItem = priceAdapter.getSelectedItem();
        updatePriceInfo(selectedItem);

        priceAdapter.setItemClickListener(data -> onPriceSelected(data));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getHostActivity(), LinearLayoutManager.HORIZONTAL, false);
        rlPrice.setLayoutManager(linearLayoutManager);
        rlPrice.setAdapter(priceAdapter);
    }

    /**
     * Records the tapped item for canExit's coupon dialog before refreshing the bottom bar.
     */
    private void onPriceSelected(VipOpenPriceItemBean data) {
        this.selectedPrice = data;

        updatePriceInfo(data);
    }

    /**
     * 根据选择的价格项刷新底部工具栏与显示价格
     *
     */
    private void updatePriceInfo(VipOpenPriceItemBean commonLevelOpenItemBean) {
        // Re-shown on every call because updateUpgradeSection hides it in upgrade mode.
        tvTriggerDay.setVisibility(View.VISIBLE);

        // With nothing selected the bar is hidden and priceStyle keeps its previous value.
        if (commonLevelOpenItemBean == null) {
            tvOpenTriggerRoot.setVisibility(View.GONE);
            return;
        }
        tvOpenTriggerRoot.setVisibility(View.VISIBLE);

        float firstChargeDiscount = ((VipOpenPresenter) presenter).getPriceDiscount(commonLevelOpenItemBean);
        DecimalFormat df = new DecimalFormat(StringFogHelper.encode(""));

        // 计算当前总共需要的价格
        float total = commonLevelOpenItemBean.getPrice() - firstChargeDiscount;


        // The discount test comes before the VIP test, so a VIP user with a nonzero discount that
        // fails isFirstChargeEligible still gets style 0.
        if (firstChargeDiscount != 0 && !VipUtils.isFirstChargeEligible(commonLevelOpenItemBean)) {
            priceStyle = 0;
            tvOpenContentDesc.setText(StringFogHelper.encode("") + commonLevelOpenItemBean.getPrice() + StringFogHelper.encode("") + firstChargeDiscount + StringFogHelper.encode(""));
        } else if (VipUtils.isVip()) {
            // 用户已开通VIP
            tvOpenContentDesc.setText(StringFogHelper.encode(""));
            priceStyle = 1;
        } else {
            // 用户未开通VIP
            tvOpenContentDesc.setText(StringFogHelper.encode(""));
            priceStyle = 2;
        }

        // 是否拥有优惠券
        int couponCount = ((VipOpenPresenter) this.presenter).getCouponCount();
        ActiveRemoteConfig remoteConfig = AppDataManager.getInstance().getRemoteConfig();

        boolean agreementShown = AppStatsHolder.AgreementStore.isAgreementShown();

        // Same branch conditions as updateCouponsDesc: a count of exactly 200 first, then
        // tomorrow's discount for non-VIP users with the agreement shown.
        if (couponCount == 200) {
            float couponPrice = ActiveRemoteConfig.RedPackageHelper.getCouponPrice(remoteConfig);

            if (agreementShown) {
                float tomorrowCouponPrice = ActiveRemoteConfig.TomorrowRedPackageHelper.getCurrentVipLevelCouponPrice(remoteConfig, commonLevelOpenItemBean.getProductId());
                // 选择两次优惠按照最大的优惠购买
                couponPrice = Math.max(couponPrice, tomorrowCouponPrice);
            }

            // Example: a total of 20 and max(5, 8) = 8 give 12.
            float priceTotal = Float.parseFloat(df.format(total - couponPrice));
            tvOpenTriggerBtn.setText(StringFogHelper.encode("") + priceTotal);
            tvOpenPrePrice.setText(StringFogHelper.encode("") + Float.parseFloat(df.format(total)));
        } else if (agreementShown && !VipUtils.isVip()) {
            float couponPrice = ActiveRemoteConfig.TomorrowRedPackageHelper.getCurrentVipLevelCouponPrice(remoteConfig, commonLevelOpenItemBean.getProductId());
            // 计算当前总优惠的价格
            float aprice = Float.parseFloat(df.format(total - couponPrice));

            tvOpenTriggerBtn.setText(StringFogHelper.encode("") + aprice);
            tvOpenPrePrice.setText(StringFogHelper.encode("") + Float.parseFloat(df.format(total)));
        } else {
            // 没有任何优惠可享受，直接按照原价购买
            tvOpenTriggerBtn.setText(StringFogHelper.encode("") + Float.parseFloat(df.format(total)));
            // With no discount the previous-price text is cleared; updateCouponsDesc also hides
            // its view.
            tvOpenPrePrice.setText("");
        }
        // The day text comes from the presenter for the same item, whichever price branch ran.
        tvTriggerDay.setText(((VipOpenPresenter) this.presenter).getPriceText(commonLevelOpenItemBean));

        // 更新底部优惠说明
        updateCouponsDesc(commonLevelOpenItemBean);
    }

    /**
     * Three columns, with the same 3 passed to the adapter. The adapter is stored for later
     * setUserLevel calls.
     */
    private void setupSuperFunctions(List<VipFunctionItemBean> superFunctionItem) {
        ArrayList<BaseItemBean> list = new ArrayList<>(superFunctionItem);
        superFunctionAdapter = new VoiceVipOpenItemAdapter(getHostActivity(), list, 3);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getHostActivity(), 3);

        rlSuperFunction.setLayoutManager(gridLayoutManager);
        rlSuperFunction.setAdapter(superFunctionAdapter);
    }




    /**
     * Dispatches by view id. A purchase tap is ignored until setupPrices has created priceAdapter.
     * It reports with the current card index and priceStyle, then submits the same selected item.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.voice_activity_vip_open_trigger_root) {
            // 触发购买
            if (priceAdapter == null) {
                return;
            }
            VipOpenPriceItemBean selectedItem = priceAdapter.getSelectedItem();
            reportCardClick(vp.getCurrentItem(), StringFogHelper.encode(""), priceStyle, selectedItem);

            ((VipOpenPresenter) presenter).submitOrder(selectedItem, priceStyle, StringFogHelper.encode(""));

        } else if (id == R.id.voice_activity_vip_open_back_iv) {
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
            // The back icon uses the same canExit check as the hardware back key, so both can show
            // the retention dialog.
            if (canExit()) {
                finish();
            }
        } else if (id == R.id.voice_activity_vip_question_iv) {
            // 展示VIP说明
            String pageUrl = StringFogHelper.encode("");
            String title = StringFogHelper.encode("");
            WebViewActivity.startWithTitle(this, pageUrl, title);
        } else if (id == R.id.voice_vip_open_pay_way_wx_root) {
            // 点击选择微信支付
            ((VipOpenPresenter) presenter).selectPriceIndex(1);
            updatePayWaySelection(1);
        } else if (id == R.id.voice_vip_open_pay_way_ali_root) {
            ((VipOpenPresenter) presenter).selectPriceIndex(2);
            // 点击选择支付宝支付
            updatePayWaySelection(2);
        }
    }

    /**
     * Dims both pay-way rows and resets their backgrounds, then highlights only the chosen one. An
     * index other than 1 or 2 leaves both dimmed.
     */
    private void updatePayWaySelection(int index) {
        payWayWxRoot.setAlpha(0.6F);
        payWayAliRoot.setAlpha(0.6F);

        payWayWxRoot.setBackgroundResource(R.drawable.voice_shape_vip_pay_way_default);
        payWayAliRoot.setBackgroundResource(R.drawable.voice_shape_vip_pay_way_default);

        if (index == 1) {
            payWayWxRoot.setAlpha(1F);
            payWayWxRoot.setBackgroundResource(R.drawable.voice_shape_vip_pay_way_selected);
        } else if (index == 2) {
            payWayAliRoot.setAlpha(1F);
            payWayAliRoot.setBackgroundResource(R.drawable.voice_shape_vip_pay_way_selected);
        }
    }

    /**
     * Used after a purchase to refresh only the user header and the cards. A new card adapter
     * replaces the old one; function grids and price lists are not rebuilt.
     */
    @Override
    public void onPageConfigLoaded(VipOpenPageConfig config) {
        // 刷新用户数据
        loadUserInfo();

        // 重新设置卡片
        setupCards(config.getVipCardListConfig(), config);
    }

    @Override
    public void renderPageConfig(VipOpenPageConfig data) {
        // 用一个变量接住集合
        List<VipFunctionItemBean> commonFunctionList = data.getCommonFunctionList();
        List<VipFunctionItemBean> superFunctionList = data.getSuperFunctionList();
        List<VipOpenPriceItemBean> commonPriceList = data.getCommonPriceList();
        List<VipOpenPriceItemBean> superPriceList = data.getSuperPriceList();
        VipOpenPageConfig.VipCardListConfig vipCardListConfig = data.getVipCardListConfig();

        // 给每个部分赋值
        setupSuperFunctions(superFunctionList);
        setupCommonFunctions(commonFunctionList);
        setupPrices(commonPriceList, superPriceList);
        setupCards(vipCardListConfig, data);
        updateUpgradeSection(vp.getCurrentItem(), data);
    }

    @Override
    public void loadData() {
        rootVipUserComment.setVisibility(View.GONE);
    }

    @Override
    public void onCouponSelected(VoiceVipCouponsInfo info) {
        rootVipUserComment.setVisibility(View.VISIBLE);

        VipUserCommentAdapter voiceVipUserCommentAdapter = new VipUserCommentAdapter(new ArrayList<BaseItemBean>(info.getVipCommentListBean().getVipCommentData()));
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getHostActivity(), LinearLayoutManager.VERTICAL, false);

        rlVipUserComment.setLayoutManager(gridLayoutManager);
        rlVipUserComment.setAdapter(voiceVipUserCommentAdapter);
    }

    @Override
    public void onPaymentResult(String content, boolean success) {
        payWayRemainTime.setText(content);
        if (success) {
            payWayRemainTime.setTextColor(Color.parseColor(StringFogHelper.encode("")));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cardAdapter != null) {
            cardAdapter.clearAnimationTags();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!canExit()) {
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns whether the page may close. The first back press may instead show one retention
     * dialog: the benefits guide for button state 1 with function items, or the coupon dialog for
     * state 2 with both a config and a selected coupon. It sets paymentHandled and returns false
     * when a dialog is shown; every other case returns true.
     */
    private boolean canExit() {
        LogUtils.logDebugChunkedAlt(StringFogHelper.encode("") + paymentHandled);

        // 如果已经处理，直接退出
        if (paymentHandled) {
            return true;
        }

        int vipButtonState = VipUtils.getVipButtonState();

        if (vipButtonState == 1) {
            List<VipFunctionItemBean> functionItems = ((VipOpenPresenter) this.presenter).getFunctionItems();
            if (functionItems != null && functionItems.size() > 0) {
                paymentHandled = true;

                // 显示保存权益弹框
                VipSaveGuideDialog.createAndShow(this, functionItems);
                return false;
            }
        } else if (vipButtonState == 2) {
            // 保存优惠券的弹出
            VipOpenPageConfig pageConfig = ((VipOpenPresenter) this.presenter).getPageConfig();
            VoiceVipCouponsInfo selectedCoupon = ((VipOpenPresenter) this.presenter).getSelectedCoupon();
            LogUtils.logDebugChunkedAlt(StringFogHelper.encode("") + pageConfig + StringFogHelper.encode("") + selectedCoupon);

            if (pageConfig != null && selectedCoupon != null) {
                List<VipOpenPriceItemBean> superPriceList = pageConfig.getSuperPriceList();
                // Style 2 means the user picked a price; 1 means the first super price was used as
                // the default.
                int level = 2;
                if (this.selectedPrice == null) {
                    if (superPriceList != null && superPriceList.size() > 0) {
                        selectedPrice = superPriceList.get(0);
                    }
                    level = 1;
                }
                // With no picked price and an empty super list there is nothing to offer, so the
                // page just closes.
                if (selectedPrice == null) {
                    return true;
                }
                // 显示优惠券
                VipOpenPriceInfo vipOpenPriceInfo = new VipOpenPriceInfo(selectedPrice);
                vipOpenPriceInfo.setStyle(level);

                paymentHandled = true;

                VipSaveCouponsDialog couponsDialog = VipSaveCouponsDialog.showDialog(this, vipOpenPriceInfo, ((VipOpenPresenter) this.presenter).getPageConfig(), selectedCoupon);

                // After a coupon purchase succeeds, the success dialog is shown and the cards are
                // rebuilt from the config captured here.
                couponsDialog.setSuccessListener(() -> {
                    showSuccessAndRefresh(pageConfig);
                });

                return false;
            }
        }

        return true;
    }

    /**
     * Shows the success dialog, then runs onPageConfigLoaded with the same config, so the header
     * and cards re-read the new VIP state while prices stay as they are.
     */
    private void showSuccessAndRefresh(VipOpenPageConfig pageConfig) {
        VipOpenSuccessDialog.create(getHostActivity(), StringFogHelper.encode(""));

        // 刷新页面
        onPageConfigLoaded(pageConfig);
    }

}
