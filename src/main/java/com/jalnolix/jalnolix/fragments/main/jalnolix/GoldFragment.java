/*
 * Builds a mall home screen: an ad banner, a row of category tabs, six fixed product slots, and
 * shortcut icons for the cart and the store list. onCreateView binds the views first, then
 * onInitData starts two requests: one for recommended goods grouped by category, one for banner
 * ads. mRecommendGoodsBeans and tabIndex are shared. The list callback and tab clicks write them,
 * and both updateGoodsList and goodsDetail read them, so the slot a user taps always matches the
 * goods on screen. Red dots on the cart and shop icons are driven by a cart request on each resume
 * and by a first-visit flag kept in preferences.
 */
package com.jalnolix.jalnolix.fragments.main.jalnolix;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.app.data.apiUtils.ApiUtils;
import com.app.data.bean.api.ScreenLocationBean;
import com.app.data.bean.api.mall.CommendAdsBean;
import com.app.data.bean.api.mall.GoodsBean;
import com.app.data.bean.api.mall.RecommendGoodsBean;
import com.app.data.bean.api.mall.ShoppingCartBean;
import com.app.data.bean.api.jalnolix.JalnoLixHomeBean;
import com.app.data.callback.JsonCallback;
import com.app.framework.abs.AbsListener.AbsListenerTag;
import com.app.framework.activity.BaseFragment;
import com.app.framework.data.RequestBean;
import com.app.framework.sharedPreferences.MySpUtils;
import com.app.framework.utils.ArrayUtils;
import com.app.framework.utils.ScreenUtil;
import com.app.framework.utils.netWork.MyNetWork;
import com.app.framework.utils.textView.TextViewUtils;
import com.app.framework.widget.emptyView.EmptyView;
import com.app.framework.widget.emptyView.EmptyView_Tag;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.utils.NumberUtils;
import com.jalnolix.jalnolix.utils.ViewUtils;
import com.jalnolix.jalnolix.utils.intent.IntentManage;
import com.jalnolix.jalnolix.widgit.GoldTabLayout;
import com.jalnolix.jalnolix.windows.discountGoldGuide.StoreGuidePopWindow;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Each product slot is a fixed group of name, selling price, market price and image views. The
 * groups are numbered first to sixth, which matches indexes 0 to 5 in the selected category's
 * goods list.
 */
public class GoldFragment extends BaseFragment<JalnoLixHomeBean> {
	private GoldTabLayout tabLayout;
	private EmptyView emptyView;
	private FrameLayout mFl_shop;
	/**
	 * Read in onVisible from the preference file named ornaments_first_run. False means the
	 * first-visit guide has not run yet.
	 */
	private boolean first_run;
	private View shopDot;
	private View bucketyDot;
	private StoreGuidePopWindow guidePopWindow;
	private ScreenLocationBean locationBean;
    /**
     * Holds the last non-empty recommend response, one entry per tab. It stays null until that
     * request succeeds, so every reader checks it first.
     */
    private List<RecommendGoodsBean> mRecommendGoodsBeans;//推荐的商品
    private TextView tv_first_goods_name;
	private TextView tv_second_goods_name;
	private TextView tv_third_goods_name;
	private TextView tv_fourth_goods_name;
	private TextView tv_fifth_goods_name;
	private TextView tv_sixth_goods_name;

	private TextView tv_first_last_price;
	private TextView tv_secon_last_price;
	private TextView tv_third_last_price;
	private TextView tv_fourth_last_price;
	private TextView tv_fifth_last_price;
	private TextView tv_sixth_last_price;

	private TextView tv_first_original_price;
	private TextView tv_second_original_price;
	private TextView tv_third_original_price;
	private TextView tv_fourth_original_price;
	private TextView tv_fifth_original_price;
	private TextView tv_sixth_original_price;

	private SimpleDraweeView iv_first_item_icon;
	private SimpleDraweeView iv_second_item_icon;
	private SimpleDraweeView iv_third_item_icon;
	private SimpleDraweeView iv_fourth_item_icon;
	private SimpleDraweeView iv_fifth_item_icon;
	private SimpleDraweeView iv_sixth_item_icon;
	private MySpUtils mSputil;
	private BGABanner mBanner;
	/**
	 * Index into mRecommendGoodsBeans of the selected category. It is reset to 0 on each
	 * successful load and changed by tab clicks.
	 */
	private int tabIndex=0;

	@Override
	public void onCreateView() {
		super.onCreateView();
		// Views are bound before onInitData starts the requests whose callbacks write into them.
		onInitView();
		onInitData();
		onInitClick();
	}

	@Override
	public void onInitView() {
		super.onInitView();
		 onInitSwipeRefreshLayout(R.id.include_swipeRefresh);//调用这句代码表示可以进行下拉刷新，这句代码不能删
		tabLayout = findViewByIdNoClick(R.id.tab);
		tabLayout.setTabItemClickListener(new GoldTabLayout.TabItemClickListener() {
			@Override
			public void onTabItemClick(GoldTabLayout.TabItem item) {
				// The index is stored before the slots are refilled, so a later tap in goodsDetail
				// resolves against the same category.
				tabIndex=item.getIndex();
				updateGoodsList();
			}
		});
         emptyView=findViewById(R.id.include_empty_view);
		// The ids looked up here with findViewById, rather than findViewByIdNoClick, are the ones
		// onClick switches on.
		findViewById(R.id.frag_ornaments_bucket_view);
		mFl_shop=findViewById(R.id.frag_ornaments_shop_view);
		bucketyDot = findViewById(R.id.frag_ornaments_bucket_dot);
		shopDot = findViewById(R.id.frag_ornaments_shop_dot);
		tv_first_goods_name = findViewByIdNoClick(R.id.tv_first_goods_name);
		tv_second_goods_name = findViewByIdNoClick(R.id.tv_second_goods_name);
		tv_third_goods_name = findViewByIdNoClick(R.id.tv_third_goods_name);
		tv_fourth_goods_name = findViewByIdNoClick(R.id.tv_fourth_goods_name);
		tv_fifth_goods_name = findViewByIdNoClick(R.id.tv_fifth_goods_name);
		tv_sixth_goods_name = findViewByIdNoClick(R.id.tv_sixth_goods_name);

		tv_first_last_price = findViewByIdNoClick(R.id.tv_first_last_price);
		tv_secon_last_price = findViewByIdNoClick(R.id.tv_secon_last_price);
		tv_third_last_price = findViewByIdNoClick(R.id.tv_third_last_price);
		tv_fourth_last_price = findViewByIdNoClick(R.id.tv_fourth_last_price);
		tv_fifth_last_price = findViewByIdNoClick(R.id.tv_fifth_last_price);
		tv_sixth_last_price = findViewByIdNoClick(R.id.tv_sixth_last_price);

		tv_first_original_price = findViewByIdNoClick(R.id.tv_first_original_price);
		tv_second_original_price = findViewByIdNoClick(R.id.tv_second_original_price);
		tv_third_original_price = findViewByIdNoClick(R.id.tv_third_original_price);
		tv_fourth_original_price = findViewByIdNoClick(R.id.tv_fourth_original_price);
		tv_fifth_original_price = findViewByIdNoClick(R.id.tv_fifth_original_price);
		tv_sixth_original_price = findViewByIdNoClick(R.id.tv_sixth_original_price);

		iv_first_item_icon = findViewByIdNoClick(R.id.iv_first_item_icon);
		iv_second_item_icon = findViewByIdNoClick(R.id.iv_second_item_icon);
		iv_third_item_icon = findViewByIdNoClick(R.id.iv_third_item_icon);
		iv_fourth_item_icon = findViewByIdNoClick(R.id.iv_fourth_item_icon);
		iv_fifth_item_icon = findViewByIdNoClick(R.id.iv_fifth_item_icon);
		iv_sixth_item_icon = findViewByIdNoClick(R.id.iv_sixth_item_icon);

		findViewById(R.id.ll_first_item);
		findViewById(R.id.fl_first_item);
		findViewById(R.id.ll_second_item);
		findViewById(R.id.ll_third_item);
		findViewById(R.id.fl_third_item);
		findViewById(R.id.ll_fourth_item);
		findViewById(R.id.ll_fifth_item);
		findViewById(R.id.ll_sixth_item);

		// The banner needs its adapter and delegate set before featuredSearch delivers data.
		initBanner();
	}



	private void initBanner() {
		mBanner =  findViewById(R.id.banner);
		mBanner.setAdapter(new BGABanner.Adapter<RelativeLayout, CommendAdsBean>() {
			@Override
			public void fillBannerItem(BGABanner banner, RelativeLayout relativeLayout, CommendAdsBean model, int position) {
				SimpleDraweeView iv = relativeLayout.findViewById(R.id.item_home_banner_iv);
				// Each page loads only its image URL; the rest of the ad is used on click.
				iv.setImageURI(model.getImgUrl());
			}
		});
		mBanner.setDelegate(new BGABanner.Delegate<RelativeLayout, CommendAdsBean>() {

			@Override
			public void onBannerItemClick(BGABanner banner, RelativeLayout itemView, CommendAdsBean model, int position) {
				if(model==null){
					return;
				}
				// Status 1 opens the ad's H5 URL in a web page. Status 2 opens a native screen
				// chosen by type. Any other status, or an unlisted type such as 5, does nothing.
				if(model.getStatus()==1){
					//h5
					IntentManage.getInstance().toWebTasteGoldActivity(model.getH5Url());
				}else if(model.getStatus()==2){//状态 1-H5 2-原生
					switch (model.getType()){
						case 1:
							ViewUtils.goProductList();
							break;
						case 2:
							// Cases 2, 3, 4 and 7 go through the login check first. When it
							// returns false, the click ends here and the target screen is not
							// opened.
							if (!IntentManage.getInstance().isLoginToDOActivity()) {
								return;
							}
							IntentManage.getInstance().toMyCouponActivity();
							break;
						case 3:

							if (!IntentManage.getInstance().isLoginToDOActivity()) {
								return;
							}
							IntentManage.getInstance().toBillUnPaidActivity();
							break;
						case 4:
							if (!IntentManage.getInstance().isLoginToDOActivity()) {
								return;
							}
							IntentManage.getInstance().toLadingBillCenterActivity(36);
							break;
						case 6:
							IntentManage.getInstance().toDiscountGoldDetailActivity(model.getBizId(),"折扣金");
							break;
						case 7:
							if (!IntentManage.getInstance().isLoginToDOActivity()) {
								return;
							}
							IntentManage.getInstance().toMyOtayoniiActivity();
							break;
						case 8:
							IntentManage.getInstance().toStoreListActivity();
							break;
						default:
							break;
					}
				}
			}
		});
	}

	@Override
	public void onInitData() {
		findMallGoodsList();
		featuredSearch();
	}

	@Override
	public void onRefresh() {
		super.onRefresh();
		// With no connection, the empty view shows a network error, and tapping it calls onRefresh
		// again. Nothing is requested until a retry finds a connection.
		if (MyNetWork.getConnectState() == MyNetWork.NetWorkState.NONE) {
			emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
			emptyView.setListener(tag -> onRefresh());

		} else {
			// The empty view is hidden before reloading. The goods callback then shows it again
			// only if the response is empty or fails.
			emptyView.setEmptyViewType(EmptyView_Tag.GONE);
			onInitData();
		}
	}


	@Override
	public int inflateLayoutId() {
		return R.layout.fragment_main_gold;
	}


	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.frag_ornaments_bucket_view: {
				if (!IntentManage.getInstance().isLoginToDOActivity()) {
					return;
				}
				// The cart opens only after the login check passes. The shop icon below needs no
				// login.
				IntentManage.getInstance().toShoppingCartActivity();
			}
			break;
			case R.id.frag_ornaments_shop_view: {
				IntentManage.getInstance().toStoreListActivity();
				// Opening the store list clears the shop dot that onVisible showed on the first
				// visit.
				shopDot.setVisibility(View.GONE);
			}
			break;
			// The first and third slots each have two clickable containers, and both map to the
			// same index. Slot n maps to index n-1 of the selected category's goods.
			case R.id.ll_first_item:
			case R.id.fl_first_item:
				goodsDetail(0);
			break;
			case R.id.ll_second_item:
				goodsDetail(1);
				break;
			case R.id.ll_third_item:
			case R.id.fl_third_item:
				goodsDetail(2);
				break;
			case R.id.ll_fourth_item:
				goodsDetail(3);
				break;
			case R.id.ll_fifth_item:
				goodsDetail(4);
				break;
			case R.id.ll_sixth_item:
				goodsDetail(5);
			    break;
			default:
				break;
		}
	}

	/**
	 * Looks up the goods at this slot index in the category chosen by tabIndex. For example,
	 * tabIndex 1 and position 2 open the third goods of the second category. It returns quietly if
	 * the data is missing or either index is out of range, such as a tap on a cleared slot.
	 */
	private void goodsDetail(int position){
		if(mRecommendGoodsBeans==null){
			return;
		}
		if(tabIndex<0||tabIndex>=mRecommendGoodsBeans.size()){
			return;
		}
		RecommendGoodsBean recommendGoodsBean = mRecommendGoodsBeans.get(tabIndex);
		List<GoodsBean> goodsBeanList = recommendGoodsBean.getCategoryGoods();
		if(goodsBeanList==null){
			return;
		}
		if(position<0||position>=goodsBeanList.size()){
			return;
		}
		GoodsBean goodsBean = goodsBeanList.get(position);
		IntentManage.getInstance().toGoodsDetailActivity(goodsBean.getId(),"GoodDetail");//商品详情(商品ID, 从哪里来)
	}

	/**
	 * The selected tab gets bold text at size 19. Others get normal text at size 13 with a
	 * slightly different dark color.
	 */
	private void upDateTabView(TextView tab, boolean select) {
			if (select) {
				tab.setTypeface(Typeface.DEFAULT, Typeface.BOLD);//设置加粗样式的字体
				tab.setTextColor(Color.parseColor("#202228"));
				tab.setTextSize(19);
			} else {
				tab.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
				tab.setTextColor(Color.parseColor("#212428"));
				tab.setTextSize(13);
			}
	}


	@Override
	public void onSetViewData() {
		super.onSetViewData();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void lazyLoad() {

	}

	@Override
	protected void onVisible() {
		super.onVisible();
		// The file name and the key are the same string. Once true is stored, every later visit
		// hides the shop dot.
		mSputil = new MySpUtils("ornaments_first_run");
        first_run = mSputil.getBoolean("ornaments_first_run");
		if(!first_run){
		if(shopDot!=null){

		    shopDot.setVisibility(View.VISIBLE);
			// Posting defers showGuide until after the current UI work, so mFl_shop's screen
			// position is read then rather than inline here.
			shopDot.post(()->{
				showGuide();
            });
		}
		    // The flag is written on this first visible pass whether or not shopDot was bound yet,
		    // so the guide is tried only once.
		    mSputil.putBoolean("ornaments_first_run",true).commit();
		}else{
			if(shopDot!=null)
				shopDot.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onInvisible() {
		super.onInvisible();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so the cart dot follows changes made on other screens, such as
		// adding or removing items.
		trolleyList();
	}

	private void trolleyList() {
		//如果没有登录不显示点
		if (bucketyDot == null) {
			return;
		}
		// When logged out, the dot is hidden and no cart request is made.
		if (!IntentManage.getInstance().isLoginNoToActivity()) {
			bucketyDot.setVisibility(View.GONE);
			return;
		}
		ApiUtils.getMall().trolleyList(new JsonCallback<RequestBean<List<ShoppingCartBean>>>() {
			@Override
			public void onSuccess(RequestBean<List<ShoppingCartBean>> bean, Call call, Response response) {
				// The dot shows only when the cart list has at least one item. An error leaves the
				// dot as it was.
				if (bean != null && !ArrayUtils.listIsNull(bean.getData())) {
					bucketyDot.setVisibility(View.VISIBLE);
				} else {
					bucketyDot.setVisibility(View.GONE);
				}
			}

			@Override
			public void onError(Call call, Response response, Exception e) {
			}
		});

	}
	@Override
	public void onInitClick() {
		super.onInitClick();
	}


    private void showGuide(){
		locationBean=new ScreenLocationBean();
        int[] pos=new int[2];
		mFl_shop.getLocationOnScreen(pos);
        // The popup gets the shop icon's position measured from below the status bar. For example,
        // if the icon sits at screen (900, 300) and the status bar is 75 tall, height becomes 225
        // and width becomes 900.
        locationBean.setmHeight(pos[1]- ScreenUtil.getStatusHeight(getContext()));
		locationBean.setmWidth(pos[0]);
		guidePopWindow=new StoreGuidePopWindow(getActivity());
		guidePopWindow.setPopData(locationBean);
        guidePopWindow.setListener((aBean, position, tag) -> {
			// Only the One tag from the popup hides the shop dot; other tags leave it shown.
			if(tag== AbsListenerTag.One){
                 shopDot.setVisibility(View.GONE);
			}
		});
        // The guard stops a second show while the popup created just above is already up.
        if(!guidePopWindow.isShowing()){
			guidePopWindow.showAtLocation(mFl_shop.getRootView());
		}
	}


	private void findMallGoodsList() {
		ApiUtils.getMall().recommendList(new JsonCallback<RequestBean<List<RecommendGoodsBean>>>() {
			@Override
			public void onSuccess(RequestBean<List<RecommendGoodsBean>> bean, Call call, Response response) {
                if(bean != null &&!ArrayUtils.listIsNull(bean.getData())){
				    mRecommendGoodsBeans=bean.getData();
					// tabIndex is reset because the new category list may be shorter than the old
					// one. The tabs are rebuilt before the slots are filled from index 0.
					tabIndex=0;
					updateTabName();
					updateGoodsList();
					updateEmptyView(2);
				}else{
					// Type 0 means an empty or null list. mRecommendGoodsBeans keeps its previous
					// value, so the slots still show the last good data.
					updateEmptyView(0);
					//暂无数据
				}
			}
			@Override
			public void onError(Call call, Response response, Exception e) {
				super.onError(call, response, e);
				// Type 1 shows the network error view, and tapping it retries through onRefresh.
				updateEmptyView(1);
			}
		});
	}

	//更新tab名称
	private void updateTabName(){
		if(mRecommendGoodsBeans==null||mRecommendGoodsBeans.size()==0){
			return;
		}
		ArrayList<String> tabList=new ArrayList<>();
		for(int i=0;i< mRecommendGoodsBeans.size();i++){
			// One tab per category, in response order, so tab position equals the index into
			// mRecommendGoodsBeans.
			tabList.add(mRecommendGoodsBeans.get(i).getCategoryName());
		}
		tabLayout.setTabList(tabList);

	}
	private void updateGoodsList(){
		if(mRecommendGoodsBeans==null||mRecommendGoodsBeans.size()==0){
			return;
		}
		if(tabIndex<0||tabIndex>= mRecommendGoodsBeans.size()){
			return;
		}
		List<GoodsBean> goodsBeans = mRecommendGoodsBeans.get(tabIndex).getCategoryGoods();
		if(goodsBeans==null){
			goodsBeans=new ArrayList<>();
		}
		// Always fills all six slots. Slots past the end of the list get null and are cleared, so
		// with four goods, slots five and six show nothing. A null goods list is treated as empty.
		for (int i=0;i<6;i++){
			GoodsBean mGoodsBean = i<goodsBeans.size()?goodsBeans.get(i):null;
			if(i==0){
				updateItemView(mGoodsBean,tv_first_goods_name,tv_first_last_price,tv_first_original_price,iv_first_item_icon);
			}else if(i==1){
				updateItemView(mGoodsBean,tv_second_goods_name,tv_secon_last_price,tv_second_original_price,iv_second_item_icon);
			}else if(i==2){
				updateItemView(mGoodsBean,tv_third_goods_name,tv_third_last_price,tv_third_original_price,iv_third_item_icon);
			}else if(i==3){
				updateItemView(mGoodsBean,tv_fourth_goods_name,tv_fourth_last_price,tv_fourth_original_price,iv_fourth_item_icon);
			}else if(i==4){
				updateItemView(mGoodsBean,tv_fifth_goods_name,tv_fifth_last_price,tv_fifth_original_price,iv_fifth_item_icon);
			}else if(i==5){
				updateItemView(mGoodsBean,tv_sixth_goods_name,tv_sixth_last_price,tv_sixth_original_price,iv_sixth_item_icon);
			}
		}
	}
	@SuppressLint("SetTextI18n")
	private void updateItemView(GoodsBean mGoodsBean, TextView tv_name, TextView tv_last_price, TextView tv_original_price, SimpleDraweeView iv_item_icon){
		// A null bean blanks every field, including the image, so no goods from a previous tab
		// stay visible in that slot.
		if(mGoodsBean==null){
			tv_name.setText("");
			tv_last_price.setText("");
			tv_original_price.setText("");
			iv_item_icon.setImageURI((String) null);
			return;
		}
		//品名
		tv_name.setText(mGoodsBean.getName());
		//出售价(现价)
		tv_last_price.setText("¥" + NumberUtils.keepTwoDigits(mGoodsBean.getSellingPrice().doubleValue()));
		//指导价(原始价)
		tv_original_price.setText("¥" + NumberUtils.keepTwoDigits(mGoodsBean.getMarketPrice().doubleValue()));
		//原价  中划线
		TextViewUtils.setZhongHuaXianQingXi(tv_original_price);
		//图片
		iv_item_icon.setImageURI(mGoodsBean.getImgUrl());
	}

	private void featuredSearch() {
		ApiUtils.getMall().featuredSearch(2, new JsonCallback<RequestBean<List<CommendAdsBean>>>() {
			@Override
			public void onSuccess(RequestBean<List<CommendAdsBean>> bean, Call call, Response response) {
			    // An empty or failed response leaves the banner as it was.
			    if(bean!=null&&!ArrayUtils.listIsNull(bean.getData())){
				updateBanner(bean.getData());
			    }
			}
			@Override
			public void onError(Call call, Response response, Exception e) {
				super.onError(call, response, e);
			}
		});
	}

	private void updateBanner(List<CommendAdsBean> commendAdsBeans) {
		// The banner auto-plays only when there is more than one ad. A single ad stays still.
		mBanner.setAutoPlayAble(commendAdsBeans.size() > 1);
		mBanner.setData(R.layout.item_home_banner_view, commendAdsBeans, null);
	}

	//0为空1网络异常2有数据。
	private void updateEmptyView(int type){
		switch (type){
			case 0:
				emptyView.setEmptyNODataImage("无任何记录", R.mipmap.wujilu_image);
				break;
			case  1:
				emptyView.setEmptyNODataImage("网络有点问题，点击重新加载", R.mipmap.wuwangluo_image);
				emptyView.setListener(tag -> onRefresh());
				break;
			case  2:
				emptyView.setEmptyViewType(EmptyView_Tag.GONE);
				break;
		}
	}

}
