/*
 * Turns a list of typed rows into the views of a personal-account screen, with one layout and one
 * holder class for each row type. setItems supplies the rows. getView either inflates a holder for
 * a new view or reuses the holder tagged on a recycled view, and bindViewHolder then casts the
 * row's data to the model that its type implies and fills the holder. Clicks go to the presenter
 * given at construction. Whether money amounts are shown is kept in amountVisible, which is stored
 * in preferences and flipped by toggleAmountVisible; that method also updates the grid adapter
 * shared by the summary rows. The fields amountToggled, oldUserShown and lastTotalBalance carry
 * state from one bind to the next, so that the total balance animates only when its value changes.
 */
package com.synerel.vf.android.homepage;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.synerel.jr.finance.R;
import com.synerel.vf.android.base.utils.DimenUtil;
import com.synerel.vf.android.base.utils.PreferenceHelper;
import com.synerel.vf.android.base.utils.StringUtils;
import com.synerel.vf.android.common.util.ScreenUtil;
import com.synerel.vf.android.homepage.api.model.ActiveModel;
import com.synerel.vf.android.homepage.api.model.ItemFinanceModel;
import com.synerel.vf.android.homepage.api.model.MineConvertModel;
import com.synerel.vf.android.homepage.api.model.MineConvertType;
import com.synerel.vf.android.homepage.api.model.MineFinanceModel;
import com.synerel.vf.android.homepage.api.model.ModuleModel;
import com.synerel.vf.android.homepage.api.model.NewIndexInfo;
import com.synerel.vf.android.uicomponent.banner.CircleFlowIndicator;
import com.synerel.vf.android.uicomponent.banner.ViewFlow;
import com.synerel.vf.android.uicomponent.risenumtextview.RiseNumberTextView;

import java.util.List;

public class MineAdapter extends BaseAdapter {
    protected Context context;
    protected List<MineConvertModel> items;
    private MineFinanceGridAdapter gridAdapter;
    /**
     * Android requires every value from getItemViewType, here an enum ordinal, to be below this
     * count. getView names twelve row types.
     */
    private int viewTypeCount = 12;
    /**
     * Boxed because it is read from preferences under is_show_mine_account, defaulting to true
     * when unset. toggleAmountVisible writes it back under the same key.
     */
    private Boolean amountVisible;
    /**
     * Set by toggleAmountVisible. It is cleared by setItems, or by bindViewHolder at the first row
     * of a type that holds no amount. While it is set, bindViewHolder treats rows specially and
     * bindOldUser writes the balance without animation.
     */
    private boolean amountToggled;
    //handle between old user and new user
    private boolean oldUserShown;
    /**
     * Balance text that bindOldUser last wrote or animated to. For example, 1234.56 on the first
     * bind differs from the empty start value, so it animates. A later rebind with 1234.56 equals
     * this value, so the text is set directly.
     */
    private CharSequence lastTotalBalance = "";
    /**
     * Presenter that receives every click and navigation request from the rows. It is also handed
     * to the grid adapter and to each banner adapter.
     */
    private final MineContract.Presenter listener;


    /**
     * Only reads the stored visibility here. No rows exist until setItems is called, so getCount
     * returns 0 until then.
     */
    public MineAdapter(Context context, MineContract.Presenter listener) {
        this.context = context;
        this.listener = listener;
        this.amountVisible = PreferenceHelper.getInstance(context).getBoolean("is_show_mine_account", true);//显示
    }

    /**
     * Clears amountToggled so that a pending toggle cannot cut short the binding of the new rows,
     * then asks the list to redraw.
     */
    public void setItems(List<MineConvertModel> items) {
        this.amountToggled = false;
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Flips the flag, redraws the list, passes the new value to the grid adapter if a summary row
     * has already created it, and finally stores the value so the next adapter starts from the
     * same state. Flipping unboxes amountVisible.
     */
    public void toggleAmountVisible() {
        amountVisible = !amountVisible;
        amountToggled = true;
        notifyDataSetChanged();
        if (null != gridAdapter) {
            gridAdapter.setAmountVisible(amountVisible);
        }
        PreferenceHelper.getInstance(context).putBoolean("is_show_mine_account", amountVisible);
    }

    @Override
    public int getCount() {
        // A null list, as before the first setItems, counts as empty.
        return null == items ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return getModel(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id does not follow its row when setItems replaces the
        // list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MineConvertType type = getConvertType(position);
        // Used as the key for View.setTag(int, Object). Android rejects any key that is not an
        // application resource id, so getId must return one.
        int header = type.getId();

        BaseViewHolder holder;
        if (convertView != null) {
            // Reuse path: no inflation, only the existing holder is bound to the new row.
            holder = (BaseViewHolder) convertView.getTag(header);
            bindViewHolder(holder, position);
        } else {
            int id = type.ordinal();
            if (id == MineConvertType.TYPE_HEADER_OLD_USER.ordinal()) {
                View view = LayoutInflater.from(context).inflate(R.layout.mine_item_income_finance, parent, false);
                holder = new HeaderOldUserViewHolder(view);
                view.setTag(header, holder);
                bindViewHolder(holder, position);
                convertView = view;
            } else if (id == MineConvertType.TYPE_HEADER_NEW_USER.ordinal()) {
                View view = LayoutInflater.from(context).inflate(R.layout.mine_item_income_new_user, parent, false);
                holder = new HeaderNewUserViewHolder(view);
                view.setTag(header, holder);
                bindViewHolder(holder, position);
                convertView = view;
            } else if (id == MineConvertType.TYPE_HEADER_NOT_LOGIN.ordinal()) {
                View view = LayoutInflater.from(context).inflate(R.layout.mine_item_income_not_login, parent, false);
                holder = new HeaderNotLoginViewHolder(view);
                view.setTag(header, holder);
                bindViewHolder(holder, position);
                convertView = view;
            } else if (id == MineConvertType.TYPE_HEADER_SUMMARIZE_FINANCE.ordinal()) {
                View view = LayoutInflater.from(context).inflate(R.layout.mine_item_summaize_finance, parent, false);
                holder = new HeaderSummarizeFinanceViewHolder(view);
                view.setTag(header, holder);
                bindViewHolder(holder, position);
                convertView = view;
            } else if (id == MineConvertType.TYPE_WATER_MARK.ordinal()) {
                View view = LayoutInflater.from(context).inflate(R.layout.mine_item_water_mark, parent, false);
                holder = new WaterMarkViewHolder(view);
                view.setTag(header, holder);
                bindViewHolder(holder, position);
                convertView = view;
            } else if (id == MineConvertType.TYPE_BRAND_NOT_LOGIN.ordinal()) {
                View view = LayoutInflater.from(context).inflate(R.layout.mine_brand_not_login, parent, false);
                holder = new BrandNotLoginViewHolder(view);
                view.setTag(header, holder);
                bindViewHolder(holder, position);
                convertView = view;
            } else if (id == MineConvertType.TYPE_PRODUCT_NOT_LOGIN.ordinal()) {
                View view = LayoutInflater.from(context).inflate(R.layout.mine_product_not_login, parent, false);
                holder = new ProductNotLoginViewHolder(view);
                view.setTag(header, holder);
                bindViewHolder(holder, position);
                convertView = view;
            } else if (id == MineConvertType.TYPE_ADVANCE_CONSUME_WPH.ordinal()) {
                View view = LayoutInflater.from(context).inflate(R.layout.mine_item_advance_consume, parent, false);
                holder = new AdvanceConsumeViewHolder(view);
                view.setTag(header, holder);
                bindViewHolder(holder, position);
                convertView = view;
            } else if (id == MineConvertType.TYPE_ADVANCE_CONSUME_XJD.ordinal()) {
                View view = LayoutInflater.from(context).inflate(R.layout.mine_item_advance_consume, parent, false);
                holder = new AdvanceConsumeViewHolder(view);
                view.setTag(header, holder);
                bindViewHolder(holder, position);
                convertView = view;
            } else if (id == MineConvertType.TYPE_BANNER.ordinal()) {
                View view = LayoutInflater.from(context).inflate(R.layout.mine_item_banner, parent, false);
                holder = new BannerViewHolder(view);
                view.setTag(header, holder);
                bindViewHolder(holder, position);
                convertView = view;
            } else if (id == MineConvertType.TYPE_HEADER_RECOMMEND_FINANCE.ordinal()) {
                View view = LayoutInflater.from(context).inflate(R.layout.mine_item_recommend_header, parent, false);
                holder = new HeaderRecommendFinanceViewHolder(view);
                view.setTag(header, holder);
                bindViewHolder(holder, position);
                convertView = view;
            } else {
                View view = LayoutInflater.from(context).inflate(R.layout.mine_item_recommend_finance, parent, false);
                holder = new RecommendFinanceViewHolder(view);
                view.setTag(header, holder);
                bindViewHolder(holder, position);
                convertView = view;
            }


        }

        return convertView;
    }

    /**
     * Expects setItems to have been called and 0 <= position < getCount(). There is no check, so
     * the list access fails otherwise.
     */
    public MineConvertModel getModel(int position) {
        return items.get(position);
    }

    public MineConvertType getConvertType(int position) {
        return getModel(position).getCurType();
    }

    @Override
    public int getItemViewType(int position) {
        // The ordinal gives each row type its own pool of recycled views and must stay below
        // getViewTypeCount.
        return getConvertType(position).ordinal();
    }

    @Override
    public int getViewTypeCount() {
        return viewTypeCount;
    }

    /**
     * Called from getView for both new and recycled views, with the holder that matches this
     * position's type.
     */
    public void bindViewHolder(BaseViewHolder holder, int position) {

        MineConvertType type = getConvertType(position);
        // While a toggle is pending, the old-user header and summary rows are bound here and then
        // once more by the switch below. The first row of any other type clears the flag and
        // returns without binding, so the rows after it in the same pass bind normally.
        if (amountToggled) {
            if (MineConvertType.TYPE_HEADER_OLD_USER == type) {
                bindOldUser(holder, position);
            } else if (MineConvertType.TYPE_HEADER_SUMMARIZE_FINANCE == type) {
                bindSummarizeFinance(holder, position);
            } else {
                amountToggled = false;
                return;
            }
        }
        // Each bind method casts the row's data to the model class it expects. A row whose data
        // does not match its type therefore fails with ClassCastException.
        switch (type) {
            case TYPE_HEADER_OLD_USER:
                bindOldUser(holder, position);
                break;
            case TYPE_HEADER_NEW_USER:
                bindNewUser(holder, position);
                break;
            case TYPE_HEADER_NOT_LOGIN:
                bindNotLogin(holder, position);
                break;
            case TYPE_HEADER_SUMMARIZE_FINANCE:
                bindSummarizeFinance(holder, position);
                break;
            case TYPE_BANNER:
                bindBanner(holder, position);
                break;
            case TYPE_HEADER_RECOMMEND_FINANCE:
                bindHeaderRecommend(holder, position);
                break;
            case TYPE_ITEM_RECOMMEND_FINANCE:
                bindRecommendFinance(holder, position);
                break;
            case TYPE_BRAND_NOT_LOGIN:
                bindBrandNotLogin(holder, position);
                break;
            case TYPE_PRODUCT_NOT_LOGIN:
                bindProductNotLogin(holder, position);
                break;
            case TYPE_WATER_MARK:
                bindWaterMark(holder, position);
                break;
            case TYPE_ADVANCE_CONSUME_WPH:
                bindAdvanceConsume(holder, position, true);
                break;
            case TYPE_ADVANCE_CONSUME_XJD:
                bindAdvanceConsume(holder, position, false);
                break;
            default:
                break;
        }
    }

    /**
     * One grid adapter serves every summary row for the lifetime of this adapter, which lets
     * toggleAmountVisible reach it.
     */
    private void bindSummarizeFinance(BaseViewHolder holder, int position) {
        HeaderSummarizeFinanceViewHolder summarizeFinanceViewHolder = (HeaderSummarizeFinanceViewHolder) holder;
        List<ItemFinanceModel> list = (List<ItemFinanceModel>) getModel(position).getCurData();
        // The first bind creates the adapter. Later binds only attach it to a grid whose current
        // adapter StringUtils.isEmpty judges empty.
        if (gridAdapter == null) {
            gridAdapter = new MineFinanceGridAdapter(context, oldUserShown ? amountVisible : true, listener);
            summarizeFinanceViewHolder.mGridView.setAdapter(gridAdapter);
        } else {
            if (StringUtils.isEmpty(summarizeFinanceViewHolder.mGridView.getAdapter())) {
                summarizeFinanceViewHolder.mGridView.setAdapter(gridAdapter);
            }
        }
        // The grid hides amounts only when the old-user header was shown and the user chose to
        // hide them. After a new-user header the grid always receives true.
        gridAdapter.updateItems(oldUserShown ? amountVisible : true, list);

    }

    /**
     * Clears oldUserShown, so a summary grid bound after this header shows amounts whatever
     * amountVisible says. An empty title or subtitle falls back to the fixed Chinese texts.
     */
    private void bindNewUser(BaseViewHolder holder, int position) {
        oldUserShown = false;
        HeaderNewUserViewHolder headerNewUserViewHolder = (HeaderNewUserViewHolder) holder;
        MineFinanceModel mineFinanceModel = (MineFinanceModel) getModel(position).getCurData();
        headerNewUserViewHolder.tvNewUserHeaderTitle.setText(StringUtils.isEmpty(mineFinanceModel.title) ? "多买多收益" : mineFinanceModel.title);
        headerNewUserViewHolder.tvNewUserSubTitle.setText(StringUtils.isEmpty(mineFinanceModel.subtitle) ? "示例理财你值得购买" : mineFinanceModel.subtitle);
    }

    /**
     * wph is true for TYPE_ADVANCE_CONSUME_WPH and false for TYPE_ADVANCE_CONSUME_XJD. It is
     * passed unchanged to the presenter together with the module URL, or an empty string when
     * there is none.
     */
    private void bindAdvanceConsume(BaseViewHolder holder, int position, final boolean wph) {
        AdvanceConsumeViewHolder advanceConsumeViewHolder = (AdvanceConsumeViewHolder) holder;
        final ModuleModel module = (ModuleModel) getModel(position).getCurData();
        // An empty name or text becomes an empty string, which also clears any text left by a
        // recycled row.
        advanceConsumeViewHolder.tvAdvanceConsumeName.setText(StringUtils.isEmpty(module.moduleName) ? "" : module.moduleName);
        advanceConsumeViewHolder.tvAdvanceConsumeValue.setText(StringUtils.isEmpty(module.text) ? "" : module.text);
        // The listener is replaced on every bind, so a recycled row always reports its current
        // module.
        advanceConsumeViewHolder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.onAdvanceConsumeClick(StringUtils.isEmpty(module.moduleUrl) ? "" : module.moduleUrl, wph);
            }
        });
    }


    /**
     * Loads the picture only when a URL is given. While loading, the image is centred inside the
     * view; once loaded, it is stretched to fill the view.
     */
    private void bindProductNotLogin(BaseViewHolder holder, int position) {
        ProductNotLoginViewHolder productNotLoginViewHolder = (ProductNotLoginViewHolder) holder;
        final ActiveModel model = (ActiveModel) getModel(position).getCurData();
        if (!StringUtils.isEmpty(model.appPicURL)) {
            ImageLoader.getInstance().displayImage(model.appPicURL, productNotLoginViewHolder.ivProduct, new SimpleImageLoadingListener(){
                @Override
                public void onLoadingStarted(String s, View view) {
                    ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }

                @Override public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    ((ImageView) view).setScaleType(ImageView.ScaleType.FIT_XY);
                }
            });
        }

        final String destinationUrl = model.destinationURL;
        // Without a destination the image is made unclickable. With one, a click sends the URL,
        // the activity id and the model's own list position to the presenter.
        if (StringUtils.isEmpty(destinationUrl)) {
            productNotLoginViewHolder.ivProduct.setClickable(false);
        } else {
            productNotLoginViewHolder.ivProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onProductClick(destinationUrl, model.activityId, model.getCurPositionInList());
                }
            });
        }
        // The divider shows only under the row whose model reports isBottom.
        productNotLoginViewHolder.vBootomDivider.setVisibility(model.isBottom() ? View.VISIBLE : View.GONE);
    }

    /**
     * Same image and click handling as bindProductNotLogin, but with the brand callback and no
     * divider.
     */
    private void bindBrandNotLogin(BaseViewHolder holder, int position) {
        BrandNotLoginViewHolder brandNotLoginViewHolder = (BrandNotLoginViewHolder) holder;
        final ActiveModel model = (ActiveModel) getModel(position).getCurData();
        if (!StringUtils.isEmpty(model.appPicURL)) {
            ImageLoader.getInstance().displayImage(model.appPicURL, brandNotLoginViewHolder.ivBrand, new SimpleImageLoadingListener(){
                @Override
                public void onLoadingStarted(String s, View view) {
                    ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }

                @Override public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    ((ImageView) view).setScaleType(ImageView.ScaleType.FIT_XY);
                }
            });
        }
        final String destinationUrl = model.destinationURL;
        if (StringUtils.isEmpty(destinationUrl)) {
            brandNotLoginViewHolder.ivBrand.setClickable(false);
        } else {
            brandNotLoginViewHolder.ivBrand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onBrandClick(destinationUrl, model.activityId, model.getCurPositionInList());
                }
            });
        }

    }

    /**
     * Title and subtitle are written only when non-empty; otherwise the text already in the view
     * stays.
     */
    private void bindNotLogin(BaseViewHolder holder, int position) {
        HeaderNotLoginViewHolder headerNotLoginViewHolder = (HeaderNotLoginViewHolder) holder;
        final NewIndexInfo model = (NewIndexInfo) getModel(position).getCurData();
        if (!StringUtils.isEmpty(model.title)) {
            headerNotLoginViewHolder.tvTitle.setText(model.title);
        }
        if (!StringUtils.isEmpty(model.subtitle)) {
            headerNotLoginViewHolder.tvSubTitle.setText(model.subtitle);
        }
        // The login button always forwards to the presenter and passes no data from the model.
        headerNotLoginViewHolder.acbLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onLoginClick();
            }
        });

    }

    /**
     * Only loads the picture; the watermark row takes no clicks.
     */
    private void bindWaterMark(BaseViewHolder holder, int position) {
        WaterMarkViewHolder waterMarkViewHolder = (WaterMarkViewHolder) holder;
        final ActiveModel model = (ActiveModel) getModel(position).getCurData();
        if (!StringUtils.isEmpty(model.appPicURL)) {
            ImageLoader.getInstance().displayImage(model.appPicURL, waterMarkViewHolder.ivWaterMark, new SimpleImageLoadingListener(){
                @Override
                public void onLoadingStarted(String s, View view) {
                    ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }

                @Override public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    ((ImageView) view).setScaleType(ImageView.ScaleType.FIT_XY);
                }
            });
        }
    }

    /**
     * Unlike the other image rows, this one uses CENTER while loading, and its click listener is
     * set even when there is no destination.
     */
    private void bindRecommendFinance(BaseViewHolder holder, int position) {
        RecommendFinanceViewHolder recommendFinanceViewHolder = (RecommendFinanceViewHolder) holder;
        final ActiveModel model = (ActiveModel) getModel(position).getCurData();
        if (!StringUtils.isEmpty(model.appPicURL)) {
            ImageLoader.getInstance().displayImage(model.appPicURL, recommendFinanceViewHolder.ivImageView, new SimpleImageLoadingListener(){
                @Override
                public void onLoadingStarted(String s, View view) {
                    ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER);
                }

                @Override public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    ((ImageView) view).setScaleType(ImageView.ScaleType.FIT_XY);
                }
            });
        }
        recommendFinanceViewHolder.ivImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter receives a one-element array holding the destination URL, or an
                // empty string when there is none.
                listener.onRecommendClick(new String[]{StringUtils.isEmpty(model.destinationURL) ? "" : model.destinationURL});
            }
        });
    }

    /**
     * The header name is set only when non-empty, so otherwise the view keeps its current text.
     */
    private void bindHeaderRecommend(BaseViewHolder holder, int position) {
        HeaderRecommendFinanceViewHolder headerRecommendFinanceViewHolder = (HeaderRecommendFinanceViewHolder) holder;
        ModuleModel model = (ModuleModel) getModel(position).getCurData();
        if (!StringUtils.isEmpty(model.moduleName)) {
            headerRecommendFinanceViewHolder.tvHeaderName.setText(model.moduleName);
        }
    }

    /**
     * Builds a new ActiveAdapter on every bind from the row's list of ActiveModel items.
     */
    private void bindBanner(BaseViewHolder holder, final int position) {

        final BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
        List<ActiveModel> activeModels = (List<ActiveModel>) getModel(position).getCurData();
        // An empty list returns before anything is touched, leaving the banner as it was.
        if (activeModels.size() == 0) return;
        ActiveAdapter activeAdapter = new ActiveAdapter(context, listener, activeModels);
        bannerViewHolder.vfViewFlow.setAdapter(activeAdapter);
        bannerViewHolder.vfViewFlow.setmSideBuffer(activeModels.size()); // 实际图片张数
        bannerViewHolder.vfViewFlow.setSelection(0); // 设置初始位置

        // With two or more pictures the indicator is shown and auto-play starts; with one picture
        // the indicator is hidden and the timer stopped. For example, three items give a side
        // buffer of 3, selection 0, a visible indicator and a running timer.
        if (activeModels.size() > 1) {
            bannerViewHolder.rgRadioGroup.setVisibility(View.VISIBLE);
            bannerViewHolder.vfViewFlow.setFlowIndicator(bannerViewHolder.rgRadioGroup);
            bannerViewHolder.vfViewFlow.startAutoFlowTimer(); // 启动自动播放
            bannerViewHolder.vfViewFlow.setOnViewSwitchListener(new ViewFlow.ViewSwitchListener() {

                @Override
                public void onSwitched(View view, int position) {
                    if (!StringUtils.isEmpty(bannerViewHolder.rgRadioGroup)) {

                    }
                }
            });
        } else {
            bannerViewHolder.rgRadioGroup.setVisibility(View.GONE);
            bannerViewHolder.vfViewFlow.stopAutoFlowTimer();
        }
    }


    /**
     * Sets oldUserShown first, so a summary row bound after this header follows amountVisible.
     */
    private void bindOldUser(BaseViewHolder holder, int position) {
        oldUserShown = true;
        final HeaderOldUserViewHolder oldUserViewHolder = (HeaderOldUserViewHolder) holder;
        final MineFinanceModel mineFinanceModel = (MineFinanceModel) getModel(position).getCurData();

        // The asset area opens the assets page only when the model carries its URL.
        if (StringUtils.isEmpty(mineFinanceModel.assetsUrl)) {
            oldUserViewHolder.financeContainer.setClickable(false);
        } else {
            oldUserViewHolder.financeContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onAssetsClick(mineFinanceModel.assetsUrl);
                }
            });
        }

        // For hidden amounts, the total becomes the your_guess string unless its count-up
        // animation is still running. In that case the animation's end listener writes your_guess,
        // because amountVisible is then false. Both profits become asterisks.
        if (!amountVisible) {
            if (!oldUserViewHolder.tvTotalMoney.isRunning()) {
                oldUserViewHolder.tvTotalMoney.setText(R.string.your_guess);                
            }
            maskAmount(oldUserViewHolder.tvYesterdayProfit);
            maskAmount(oldUserViewHolder.tvTotalProfit);
        } else {
            // Plain text is written when there is no balance (shown as 0.00), when the balance
            // equals lastTotalBalance, or right after a toggle. Only a new, non-empty balance
            // animates.
            if(StringUtils.isEmpty(mineFinanceModel.totalBalance) || lastTotalBalance.equals(mineFinanceModel.totalBalance) || amountToggled){
                String amount = StringUtils.isEmpty(mineFinanceModel.totalBalance) ? "0.00" : mineFinanceModel.totalBalance;
                lastTotalBalance = amount;
                oldUserViewHolder.tvTotalMoney.setText(amount);
            }else{
                // Double.valueOf throws before lastTotalBalance is updated. Text that does not
                // parse is therefore shown as it is and parsed again on the next bind.
                try {
                    double total = Double.valueOf(mineFinanceModel.totalBalance);
                    lastTotalBalance = mineFinanceModel.totalBalance;
                    // Counts up to the parsed value. At the end the text is replaced by the
                    // original string so its formatting is kept, or by your_guess if amounts were
                    // hidden in the meantime.
                    oldUserViewHolder.tvTotalMoney.withNumber(total)
                            .setOnEnd(new RiseNumberTextView.OnEndListener() {
                                @Override
                                public void onEnd() {
                                    if (!amountVisible) {
                                        oldUserViewHolder.tvTotalMoney.setText(R.string.your_guess);
                                    } else {
                                        oldUserViewHolder.tvTotalMoney.setText(mineFinanceModel.totalBalance);
                                    }
                                }
                            })
                            .start();
                } catch (Exception e) {
                    e.printStackTrace();
                    oldUserViewHolder.tvTotalMoney.setText(mineFinanceModel.totalBalance);
                }
            }
            // Both profits fall back to 0.00 when empty.
            oldUserViewHolder.tvYesterdayProfit.setText(
                    StringUtils.isEmpty(mineFinanceModel.lastProfit) ? "0.00" : mineFinanceModel.lastProfit);
            oldUserViewHolder.tvTotalProfit.setText(
                    StringUtils.isEmpty(mineFinanceModel.totalProfit) ? "0.00" : mineFinanceModel.totalProfit);
        }
        // The badge shows only when isBuyAqx is non-empty and Boolean.valueOf reads it as true,
        // meaning the text true in any letter case. Any other value hides the badge but keeps its
        // space in the layout.
        oldUserViewHolder.ivBuyAqx.setVisibility(StringUtils.isEmpty(mineFinanceModel.isBuyAqx) ? View.INVISIBLE :
                Boolean.valueOf(mineFinanceModel.isBuyAqx) ? View.VISIBLE : View.INVISIBLE);

        // The eye icon mirrors amountVisible and is refreshed on every bind, whichever branch
        // above ran.
        oldUserViewHolder.hideOrShowAmount.setImageResource(amountVisible ? R.drawable.icon_eye_show : R.drawable.icon_eye_hide);
    }

    /**
     * Shows four asterisks whatever the real value is.
     */
    private void maskAmount(TextView textView) {
        textView.setText("****");
    }

    /**
     * Used by the click handlers of the header holders.
     */
    private void openPersonCenter() {
        listener.onPersonCenterClick();
    }

    private void openHelpCenter() {
        listener.onHelpCenterClick();
    }

    // Item viewHolder begin
    class BaseViewHolder {

        public BaseViewHolder(View view) {

            if (view == null) {
                throw new IllegalArgumentException("itemView can not be null");
            }
            ButterKnife.bind(this, view);
            scaleImage();
        }

        /**
         * Does nothing by default. Holders with pictures override it to size their image from the
         * screen width.
         */
        protected void scaleImage() {}
    }

    protected class HeaderOldUserViewHolder extends BaseViewHolder {
        public HeaderOldUserViewHolder(View view) {
            super(view);
        }

        @Bind(R.id.tv_yesterday_profit)
        TextView tvYesterdayProfit;
        @Bind(R.id.tv_total_profit)
        TextView tvTotalProfit;
        /**
         * A RiseNumberTextView, so bindOldUser can count the balance up and check isRunning.
         */
        @Bind(R.id.tv_total_money)
        RiseNumberTextView tvTotalMoney;
        @Bind(R.id.iv_buy_aqx)
        ImageView ivBuyAqx;
        @Bind(R.id.ll_finance_container)
        View financeContainer;
        @Bind(R.id.iv_show_hide_amount)
        ImageView hideOrShowAmount;

        /**
         * The eye icon only reports the current visibility to the presenter. The adapter's own
         * flag changes only in toggleAmountVisible.
         */
        @OnClick({R.id.iv_login_person_center, R.id.iv_login_help_center, R.id.iv_show_hide_amount})
        void onClick(View view) {

            switch (view.getId()) {
                case R.id.iv_login_person_center:
                    openPersonCenter();
                    break;
                case R.id.iv_login_help_center:
                    openHelpCenter();
                    break;
                case R.id.iv_show_hide_amount:
                    listener.onIncomeToggle(amountVisible);
                    break;
            }
        }

    }

    protected class HeaderNewUserViewHolder extends BaseViewHolder {

        public HeaderNewUserViewHolder(View view) {
            super(view);
        }

        @Bind(R.id.tv_new_user_header_title)
        TextView tvNewUserHeaderTitle;
        @Bind(R.id.tv_new_user_sub_title)
        TextView tvNewUserSubTitle;

        /**
         * Same person-center and help-center handling as the old-user header, using the new-user
         * view ids.
         */
        @OnClick({R.id.iv_new_user_person_center, R.id.iv_new_user_help_center})
        public void onClick(View view) {

            switch (view.getId()) {
                case R.id.iv_new_user_person_center:
                    openPersonCenter();
                    break;
                case R.id.iv_new_user_help_center:
                    openHelpCenter();
                    break;
            }
        }

    }

    protected class AdvanceConsumeViewHolder extends BaseViewHolder {

        @Bind(R.id.tv_advance_consume_name)
        TextView tvAdvanceConsumeName;
        /**
         * Bound but not changed by this adapter; clicks are taken by llContainer.
         */
        @Bind(R.id.iv_look_detail)
        ImageView ivLookDetail;
        @Bind(R.id.tv_advance_consume_value)
        TextView tvAdvanceConsumeValue;
        @Bind(R.id.ll_container)
        LinearLayout llContainer;

        public AdvanceConsumeViewHolder(View view) {
            super(view);
        }
    }


    protected class HeaderNotLoginViewHolder extends BaseViewHolder {

        @Bind(R.id.tv_header_title)
        TextView tvTitle;
        @Bind(R.id.tv_sub_title)
        TextView tvSubTitle;
        /**
         * Typed as TextView; bindNotLogin attaches the login click to it.
         */
        @Bind(R.id.acb_login)
        TextView acbLogin;


        public HeaderNotLoginViewHolder(View view) {
            super(view);
        }

        /**
         * Same person-center and help-center handling as the other headers, using the
         * not-logged-in view ids.
         */
        @OnClick({R.id.iv_not_login_person_center, R.id.iv_not_login_help_center})
        void onClick(View view) {

            switch (view.getId()) {
                case R.id.iv_not_login_person_center:
                    openPersonCenter();
                    break;
                case R.id.iv_not_login_help_center:
                    openHelpCenter();
                    break;
            }
        }
    }

    protected class RecommendFinanceViewHolder extends BaseViewHolder {

        @Bind(R.id.iv_image_view)
        ImageView ivImageView;

        public RecommendFinanceViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Passes 360 and 95 with the full screen width to DimenUtil.scaleView.
         */
        @Override
        public void scaleImage() {
            int currentScreenWidth = ScreenUtil.getScreenWidth(context);
            DimenUtil.scaleView(ivImageView, 360, 95, currentScreenWidth);
        }
    }

    protected class HeaderRecommendFinanceViewHolder extends BaseViewHolder {

        @Bind(R.id.tv_header_name)
        TextView tvHeaderName;

        protected HeaderRecommendFinanceViewHolder(View view) {
            super(view);
        }

    }

    protected class BannerViewHolder extends BaseViewHolder {
        @Bind(R.id.vf_view_flow)
        ViewFlow vfViewFlow;
        @Bind(R.id.rg_radio_group)
        CircleFlowIndicator rgRadioGroup;
        @Bind(R.id.contain)
        RelativeLayout contain;

        public BannerViewHolder(View view) {
            super(view);
        }
    }

    protected class HeaderSummarizeFinanceViewHolder extends BaseViewHolder {
        /**
         * Receives the single shared MineFinanceGridAdapter in bindSummarizeFinance.
         */
        @Bind(R.id.mine_item_header_grid)
        GridView mGridView;

        public HeaderSummarizeFinanceViewHolder(View view) {
            super(view);
        }
    }

    protected class BrandNotLoginViewHolder extends BaseViewHolder {
        @Bind(R.id.iv_brand)
        ImageView ivBrand;

        public BrandNotLoginViewHolder(View view) {
            super(view);
        }

        /**
         * Passes 750 and 240 with the full screen width to DimenUtil.scaleView, the same numbers
         * the watermark uses.
         */
        @Override
        public void scaleImage() {
            int currentScreenWidth = ScreenUtil.getScreenWidth(context);
            DimenUtil.scaleView(ivBrand, 750, 240, currentScreenWidth);
        }
    }

    protected class ProductNotLoginViewHolder extends BaseViewHolder {
        @Bind(R.id.iv_product)
        ImageView ivProduct;
        @Bind(R.id.view_bottom_divider)
        View vBootomDivider;


        public ProductNotLoginViewHolder(View view) {
            super(view);
        }

        /**
         * The width passed is the screen width minus DimenUtil.dp2px of 16 dp, unlike the other
         * holders, which pass the full width.
         */
        @Override
        public void scaleImage() {
            int currentScreenWidth =
                    ScreenUtil.getScreenWidth(context) - DimenUtil.dp2px(context, 16.0F);
            DimenUtil.scaleView(ivProduct, 718, 268, currentScreenWidth);
        }
    }

    protected class WaterMarkViewHolder extends BaseViewHolder {

        @Bind(R.id.iv_water_mark)
        ImageView ivWaterMark;

        /**
         * scaleImage has already run in the base constructor, so the watermark is sized a second
         * time here with the same numbers.
         */
        public WaterMarkViewHolder(View view) {
            super(view);
            scaleImage();
        }

        @Override
        public void scaleImage() {
            int currentScreenWidth = ScreenUtil.getScreenWidth(context);
            DimenUtil.scaleView(ivWaterMark, 750, 240, currentScreenWidth);
        }
    }

}
