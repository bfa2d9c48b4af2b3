/*
 * Shows an analysis screen for a person's name. It reads the surname, given name, birth date and
 * other details from the starting Intent, derives a lunar date, zodiac animal and constellation,
 * then fetches data over HTTP. Each character of the full name gets its own request, and each
 * non-empty answer adds one column to a horizontal row. A second request on the whole name, once
 * it succeeds, builds the four fragments behind a tabbed ViewPager and passes them the derived and
 * Intent values. The tabs are built and bound to the pager before any request is sent, so they
 * appear before their pages exist.
 */
package com.zaldevia.shenxiao.myapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldevia.shenxiao.R;
import com.zaldevia.shenxiao.lalala.base.BaseActivity;
import com.zaldevia.shenxiao.lalala.http.HttpUtil;
import com.zaldevia.shenxiao.lalala.http.ReqCallback;
import com.zaldevia.shenxiao.lalala.utils.GsonUtil;
import com.zaldevia.shenxiao.myapp.adapter.MyVpFragAdapter;
import com.zaldevia.shenxiao.myapp.bean.ExNameBean;
import com.zaldevia.shenxiao.myapp.bean.JixongBean;
import com.zaldevia.shenxiao.myapp.fragment.BMFFragment;
import com.zaldevia.shenxiao.myapp.fragment.SXXJFragment;
import com.zaldevia.shenxiao.myapp.fragment.XZYSFragment;
import com.zaldevia.shenxiao.myapp.fragment.ZLXJFragment;
import com.zaldevia.shenxiao.myapp.utils.ChineseCalendarTwo;
import com.zaldevia.shenxiao.myapp.utils.XZandSXUtil;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.json.JSONArray;
import org.json.JSONException;

public class JieNameDetailActivity extends BaseActivity{
	LinearLayout ll_ex_name_parent;

	MagicIndicator indicator_ex_detail;
	ViewPager vp_ex_detail;
	MyVpFragAdapter myVpFragAdapter;
	/**
	 * Read once in initView. The character callbacks use it to split the row's width among the
	 * columns.
	 */
	int screenwidth;
	int screenheight;
	/**
	 * Shared by every character callback. Each callback overwrites them while walking its own
	 * array and then shows them, so a column always displays the last bean of its answer.
	 */
	String fName;
	String pinY;
	String five_line;
	/**
	 * Cleared in getXiongji, then filled from the reply before being passed to the first fragment.
	 */
	String fortune;
	String message;

	/**
	 * Replaced with a new list by each successful character callback.
	 */
	ArrayList<ExNameBean> exnamelist;
	ArrayList<ArrayList<ExNameBean>> allexnamelist;

	/**
	 * Derived in initData or copied from the Intent, then handed to the fragments as arguments.
	 */
	String nongli;
	String shengxiao;
	String constellation;
	String time;
	String sexs;
	String bloods;
	String shichen;

	@Override
	public String setTitle() {
		return "解名";
	}

	@Override
	public int initLayout() {
		return R.layout.activity_jie_name_detail;
	}

	@Override
	public void initView() {
		WindowManager wm1 = getWindowManager();
		screenwidth = wm1.getDefaultDisplay().getWidth();
		screenheight = wm1.getDefaultDisplay().getHeight();
		ll_ex_name_parent = findViewById(R.id.ll_ex_name_parent);
		indicator_ex_detail = findViewById(R.id.indicator_ex_detail);
		vp_ex_detail = findViewById(R.id.vp_ex_detail);
	}

	@Override
	public void initData() {
		final ArrayList<String> allist=new ArrayList<>();
		allist.add("资料详解");
		allist.add("生肖喜忌");
		allist.add("星座运势");
		allist.add("本名佛");
		// The titles match the order in which getXiongji adds the fragments, so tab index n
		// selects fragment n.
		initIndicator(allist);

		final Intent intent = getIntent();
		String xing = intent.getStringExtra("xing");
		String name = intent.getStringExtra("name");
		// These defaults apply only when the starting Intent carries no such extra.
		int year = intent.getIntExtra("year", 2018);
		int month = intent.getIntExtra("month", 5);
		int day = intent.getIntExtra("day", 1);

		time = intent.getStringExtra("time");
		shichen = intent.getStringExtra("shichen");
		sexs = intent.getStringExtra("sexs");
		bloods = intent.getStringExtra("bloods");

		nongli = ChineseCalendarTwo.sCalendarSolarToLunar(year, month, day);
		shengxiao = XZandSXUtil.getZodiac(year);
		// Passes the month minus one, so May (5) goes in as 4, while the year and day are passed
		// unchanged.
		constellation = XZandSXUtil.getConstellation(month - 1, day);

		// Split surname and given name into single characters (code points, so a character outside
		// the Basic Multilingual Plane stays whole)
		final ArrayList<String> xinnamelist = new ArrayList<>();
		// Both "xing" and "name" must be present in the Intent, because their lengths are read
		// here.
		for (int i = 0; i < xing.length(); i = xing.offsetByCodePoints(i, 1)) {
			xinnamelist.add(xing.substring(i, xing.offsetByCodePoints(i, 1)));
		}
		for (int i = 0; i < name.length(); i = name.offsetByCodePoints(i, 1)) {
			xinnamelist.add(name.substring(i, name.offsetByCodePoints(i, 1)));
		}

		final String url1 = "http://203.0.113.10:8060/Source.aspx?Name=";
		// Clearing first means the row only ever holds columns from this run's requests.
		ll_ex_name_parent.removeAllViews();
		allexnamelist = new ArrayList<>();
		for (int i = 0; i < xinnamelist.size(); i++) {
			String newurl = url1 + Uri.encode(xinnamelist.get(i));
			final int index = i;
			// Each character gets its own request. Its column goes after the columns of earlier
			// characters, whichever answer arrives first.
			HttpUtil.doGetno(JieNameDetailActivity.this, newurl, new ReqCallback<Object>() {
				@Override
				public void onReqSuccess(Object result) throws JSONException {
					// The reply must be the text of a JSON array; otherwise the JSONException
					// propagates out of the callback.
					JSONArray jsonArray = new JSONArray(result.toString());

					exnamelist = new ArrayList<>();
					// An empty array adds no column. The other columns keep their width, which is
					// computed from the full character count, so the row is left short.
					if (jsonArray.length() > 0) {
						for (int i = 0; i < jsonArray.length(); i++) {
							ExNameBean exNameBean = GsonUtil.GsonToBean(jsonArray.get(i).toString(), ExNameBean.class);
							exnamelist.add(exNameBean);
							fName = exNameBean.getFName();
							pinY = exNameBean.getPinY();
							// Only the part before the first comma is shown, so "a,b" displays as
							// "a".
							if (pinY.contains(",")) {
								pinY = pinY.split(",")[0];
							}
							five_line = exNameBean.getFive_line();
						}

						// Integer division. For example, a 1080 px screen and three characters
						// give (1080 - 20) / 3 = 353 px per column.
						int width = (screenwidth - 20) / xinnamelist.size();
						View nameview = View.inflate(JieNameDetailActivity.this, R.layout.ex_name_parent, null);
						LinearLayout ll_ex_name_root = nameview.findViewById(R.id.ll_ex_name_root);
						ll_ex_name_root.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT));
						TextView tv_exname_piny = nameview.findViewById(R.id.tv_exname_piny);
						TextView tv_exname_name = nameview.findViewById(R.id.tv_exname_name);
						TextView tv_exname_wu = nameview.findViewById(R.id.tv_exname_wu);
						tv_exname_name.setText(fName);
						tv_exname_piny.setText(pinY);
						tv_exname_wu.setText(five_line);

						// The tag records the character's position in the name. The scan stops at
						// the first child whose tag is not smaller. For example, with columns 0
						// and 2 already present, an answer for 1 stops at position 1 and lands
						// between them.
						nameview.setTag(index);
						int position = 0;
						while (position < ll_ex_name_parent.getChildCount() && (int) ll_ex_name_parent.getChildAt(position).getTag() < index) {
							position++;
						}
						ll_ex_name_parent.addView(nameview, position);
					}
				}

				@Override
				public void onReqFail(String errormsg) {
					Toast.makeText(JieNameDetailActivity.this, "加载失败：" + errormsg, Toast.LENGTH_SHORT).show();
				}
			});
		}
		allexnamelist.add(exnamelist);


		getXiongji(xing, name);
	}

	/**
	 * Sends one request for the whole name and builds the pager's pages only when it succeeds. A
	 * failure just shows a toast.
	 */
	private void getXiongji(String xing, String name) {
		fortune = "";
		message = "";
		String url1 = "http://203.0.113.10:8060/Birthday.aspx?SurName=";
		String url2 = "&name=";
		String newurl = url1 + Uri.encode(xing) + url2 + Uri.encode(name);
		System.out.println("newurl---" + newurl);
		HttpUtil.doGet(JieNameDetailActivity.this, newurl, new ReqCallback<Object>() {
			@Override
			public void onReqSuccess(Object result) throws JSONException {
				// The reply is parsed as a single JSON object into a JixongBean.
				JixongBean jixongBean = GsonUtil.GsonToBean(result.toString(), JixongBean.class);
				fortune = jixongBean.getFortune();
				message = jixongBean.getMessage();

				// The pager adapter is created only after this request succeeds. On failure no
				// adapter is set, the tabs have no pages and a toast tells why.
				ArrayList<Fragment> fragmentlist = new ArrayList<>();
				ZLXJFragment zlxjFragment = new ZLXJFragment();
				Bundle bundle1 = new Bundle();
				bundle1.putString("sex", sexs);
				bundle1.putString("nongli", nongli);
				// The surname and given name are joined without a separator.
				bundle1.putString("xname", xing + name);
				bundle1.putString("fortune", fortune);
				bundle1.putString("message", message);
				bundle1.putString("bloods", bloods);
				zlxjFragment.setArguments(bundle1);
				fragmentlist.add(zlxjFragment);

				SXXJFragment sxxjFragment = new SXXJFragment();
				Bundle bundle2 = new Bundle();
				// The second and fourth fragments both receive the same zodiac value under the key
				// "animal".
				bundle2.putString("animal", shengxiao);
				sxxjFragment.setArguments(bundle2);
				fragmentlist.add(sxxjFragment);

				XZYSFragment xzysFragment = new XZYSFragment();
				Bundle bundle3 = new Bundle();
				bundle3.putString("xinzuo", constellation);
				xzysFragment.setArguments(bundle3);
				fragmentlist.add(xzysFragment);

				BMFFragment bmfFragment = new BMFFragment();
				Bundle bundle4 = new Bundle();
				bundle4.putString("animal", shengxiao);
				bmfFragment.setArguments(bundle4);
				fragmentlist.add(bmfFragment);

				myVpFragAdapter = new MyVpFragAdapter(JieNameDetailActivity.this.getSupportFragmentManager(), fragmentlist);
				vp_ex_detail.setAdapter(myVpFragAdapter);
				// With four pages, a limit of 3 keeps every other page within reach of whichever
				// page is showing, so all four fragments stay alive once created.
				vp_ex_detail.setOffscreenPageLimit(3);
			}

			@Override
			public void onReqFail(String errormsg) {
				Toast.makeText(JieNameDetailActivity.this, "加载失败：" + errormsg, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Uses indicator_ex_detail and vp_ex_detail, so initView must already have found them.
	 */
	private void initIndicator(final ArrayList<String> titlelist) {
		indicator_ex_detail.setBackgroundColor(Color.WHITE);
		CommonNavigator commonNavigator = new CommonNavigator(this);
		commonNavigator.setSkimOver(true);
		// Adjust mode spreads the titles across the indicator's width instead of letting them
		// scroll.
		commonNavigator.setAdjustMode(true);
		commonNavigator.setAdapter(new CommonNavigatorAdapter() {
			@Override
			public int getCount() {
				// With a null list, no titles are shown.
				return titlelist == null ? 0 : titlelist.size();
			}

			@Override
			public IPagerTitleView getTitleView(Context context, final int index) {
				ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
				colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#333333"));
				colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#3385ff"));
				// Only indexes 0 to 3 get a background drawable. Any further title keeps the
				// default background.
				if(index==0) {
					colorTransitionPagerTitleView.setBackgroundResource(R.drawable.new_tab0);
				}else  if(index==1) {
					colorTransitionPagerTitleView.setBackgroundResource(R.drawable.new_tab1);
				}else if(index==2) {
					colorTransitionPagerTitleView.setBackgroundResource(R.drawable.new_tab2);
				}else if(index==3){
					colorTransitionPagerTitleView.setBackgroundResource(R.drawable.new_tab3);
				}
				colorTransitionPagerTitleView.setText(titlelist.get(index));
				colorTransitionPagerTitleView.setTextSize(14);

				colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Jumping to the page only works once getXiongji has set the adapter.
						// Before that, the pager has no pages.
						vp_ex_detail.setCurrentItem(index);
					}
				});

				return colorTransitionPagerTitleView;
			}

			@Override
			public IPagerIndicator getIndicator(Context context) {
				// Returning null means no underline or other indicator is drawn under the titles,
				// so only the title colours mark the selected tab.
				return null;
			}
		});

		indicator_ex_detail.setNavigator(commonNavigator);
		// Binding ties the title colours to the pager's scrolling and page changes, in addition to
		// the click handling above.
		ViewPagerHelper.bind(indicator_ex_detail, vp_ex_detail);

	}
}
