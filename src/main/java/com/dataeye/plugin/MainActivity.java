/*
 * Routes ad button ids from the host activity to the Adunion singleton: interstitial preload, show
 * and cancel, banner preload, show and close, and the two link actions. Each handler switches on a
 * view id and ignores ids it does not list. Every call fetches Adunion.getInstance(act) with the
 * activity given to the constructor. onDestroy releases both ad kinds, so it belongs in that
 * activity's teardown.
 */
package com.dataeye.plugin;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.googleplay.FireStrikeShooterb2.R;
import com.ltad.core.Adunion;
import com.ltad.interstitial.UnityAdListener;

public class MainActivity {

	private final String TAG = "Joy_MainActivity";
	
	private Activity act;
	
	/**
	 * Needs an activity whose layout is already set, since init() looks up the spinner views at
	 * once.
	 */
	public MainActivity(Activity act){
		this.act = act;
		init();
	}

	private Spinner bannerSpinner;
	private Spinner banner;
	
	public void init() {
		
		//用于在全屏广告下面显示banner展示位置的适配器
		bannerSpinner = act.findViewById(R.id.bannerposition);
		
		//用于横幅广告展示位置的适配器
		banner = act.findViewById(R.id.bannerposition);

	}

	/**
	 * 全屏广告展示
	 * 
	 * @param id
	 *            展现种类
	 */
	public void interstitialAdClickHandler(int id) {
		switch (id) {
		// 预加载插屏广告
		case R.id.preload_interstitial:
			Adunion.getInstance(act).preloadInterstitialAd();
			break;
		// 手动控制显示插屏广告
		case R.id.interstitial:
			// The listener is set before showInterstitial so that the callbacks for this showing
			// reach it; each press replaces the previous listener.
			Adunion.getInstance(act).setUnityAdListener(new UnityAdListener() {
				/*
				返回当前视频是否完全播放
				 */

				@Override
				public void onVideoCompleted(boolean isSkip) {
					if (isSkip) {
						//视频被跳过
						Log.e("Test", "the video was completed but skipped");
					} else {
						//视频完成
						Toast.makeText(act, "" , 5).show();
						Log.e("Test", "the video was completed");
					}
				}

				/*
				视频播放已关闭
				 */
				@Override
				public void onVideoClosed() {
					Log.e("Test", "the video was closed");
				}
			});

			// The text in the point field goes to showInterstitial as typed, so an empty field
			// passes an empty string.
			EditText editText = act.findViewById(R.id.point);
			String point = editText.getText().toString();
			Adunion.getInstance(act).showInterstitial(point);
			break;
		case R.id.gamestart:
			Adunion.getInstance(act).showInterstitialAd(Adunion.IAD_TYPE_GAMESTART);
			break;
		case R.id.gamepause:
			Adunion.getInstance(act).showInterstitialAd(Adunion.IAD_TYPE_GAMEPAUSE);
			break;
		case R.id.gamegift:
			Adunion.getInstance(act).showInterstitialAd(Adunion.IAD_TYPE_GAMEGIFT);
			break;
		case R.id.gameexit:
			Adunion.getInstance(act).showInterstitialAd(Adunion.IAD_TYPE_GAMEEXIT);
			break;
		// 手动取消插屏广告的加载
		case R.id.stopLoading:
			Adunion.getInstance(act).stopLoadingInterstitialAd();
			break;
		default:
			break;
		}
	}


	/**
	 * Maps a spinner position to the banner position passed to showBannerAd; entry i holds i, so
	 * spinner position 3 passes 3. Java runs the instance initializer below before the constructor
	 * body, so the table is filled before init() or any handler runs.
	 */
	private int[] mBannerPosition = new int[9];
	{
		mBannerPosition[0] = 0;
		mBannerPosition[1] = 1;
		mBannerPosition[2] = 2;
		mBannerPosition[3] = 3;
		mBannerPosition[4] = 4;
		mBannerPosition[5] = 5;
		mBannerPosition[6] = 6;
		mBannerPosition[7] = 7;
		mBannerPosition[8] = 8;
	}

	/**
	 * Always uses entry 0, whatever the spinner holds.
	 */
	public void show_banner(){
		Adunion.getInstance(act).showBannerAd(mBannerPosition[0]);
	}
	public void hide_banner(){
		Adunion.getInstance(act).closeBannerAd();
	}
	/**
	 * 横幅广告展示
	 * 
	 * @param id
	 *            展现种类
	 */
	public void bannerAdClickHandler(int id) {
		switch (id) {
		// 预加载横幅广告
		case R.id.preload_banner:
			Adunion.getInstance(act).preloadBannerAd();
			break;

		// 手动控制显示横幅广告
		case R.id.showbanner: {
			// The selected position indexes the nine-entry table, so it must lie within 0 to 8.
			int pos = bannerSpinner.getSelectedItemPosition();
			Adunion.getInstance(act).showBannerAd(mBannerPosition[pos]);
		}
			break;
		case R.id.closebanner:
			Adunion.getInstance(act).closeBannerAd();
			break;
		default:
			break;
		}
	}


	/**
	 * 更多游戏与游戏评分链接
	 */
	public void linkToClickHandler(View view) {
		switch (view.getId()) {
		case R.id.moregame:
			Adunion.getInstance(act).linkTo(Adunion.LINK_TYPE_MOREGAME);
			break;
		case R.id.gamescore:
			Adunion.getInstance(act).linkTo(Adunion.LINK_TYPE_GAMESCORE);
			break;
		default:
			break;
		}
	}

	public void onDestroy() {
		Adunion.getInstance(act).destroyInterstitialAd();
		Adunion.getInstance(act).destroyBannerAd();
	}
}
