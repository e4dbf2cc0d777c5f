/*
 * Wraps the app's server endpoints behind one object bound to an Android Context. Each request
 * method configures a single lazily created ERequest with a tag, a Url constant, a JSON body or
 * query map and, for most calls, the saved token. It then registers a ParserCallback and fires
 * get() or post(). The callback receives an EParser, checks isSuccess(), maps JSON fields onto
 * entity objects or passes the raw data string on, and calls the caller's DataCallback or
 * RequestCallback; failures mostly surface as a toast through EUtils. The token and the cached
 * head picture and phone live in SpHelper storage under the key constants below. Because the
 * request methods share one ERequest, each one sets everything it needs on it before calling get()
 * or post().
 */
package com.brasazo.net;

import android.content.Context;
import android.text.Html;

import com.core.helper.SpHelper;
import com.core.net.parser.JsonParser;
import com.core.utils.base.EUtils;
import com.core.utils.log.ILogController;
import com.core.view.notice.NoticeInfo;
import com.core.web.WebLoader;
import com.brasazo.R;
import com.brasazo.common.entity.BannerInfo;
import com.brasazo.common.entity.ConvertInfo;
import com.brasazo.common.entity.GoodsInfo;
import com.brasazo.common.entity.LogInfo;
import com.brasazo.common.entity.LotteryInfo;
import com.brasazo.common.entity.MallQuickInfo;
import com.brasazo.common.entity.PkgInfo;
import com.brasazo.common.entity.ProductInfo;
import com.brasazo.common.entity.RealNameInfo;
import com.brasazo.common.entity.SeckillInfo;
import com.brasazo.common.entity.TeamActiveInfo;
import com.brasazo.common.entity.TeamGrowthInfo;
import com.brasazo.common.entity.TeamInfo;
import com.brasazo.common.entity.UsedInfo;
import com.brasazo.common.entity.UserInfo;
import com.brasazo.module.web.LeWebActivity;
import com.brasazo.net.base.EParser;
import com.brasazo.net.base.ERequest;
import com.brasazo.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;

/**
 * Implementing ILogController lets this object act as a log sink; printLog at the bottom forwards
 * each message to LogUtils.
 */
public class Api implements ILogController {
	/**
	 * Built on the first getRequest() call and then reused by every request method. Each method
	 * sets the tag, url, body or params and callback on this one object again before sending.
	 */
	private ERequest request = null; //网络请求
	/**
	 * Created on first use by getUtils(); the callbacks use it to show toasts and to call
	 * progress(false).
	 */
	private EUtils eUtils = null; //工具
	/**
	 * Created on the first toWeb call and kept, so later jumps reuse the same loader with a new
	 * url and title.
	 */
	private WebLoader webLoader = null; //网页请求

	/**
	 * Shared by the helpers built from it (ERequest, EUtils, WebLoader) and by every SpHelper.init
	 * call, so it must stay valid as long as this Api is used.
	 */
	private Context context;

	/**
	 * SpHelper key under which getToken() reads the login token.
	 */
	public static final String TOKEN = "TOKEN";
	/**
	 * SpHelper keys written by getUserInfo() and read back by getUserHead() and getUserPhone().
	 */
	public static final String USER_HEAD = "USER_HEAD";
	public static final String USER_PHONE = "USER_PHONE";
	/**
	 * Login-mode string values exposed for other classes; no method in this class reads them.
	 */
	public static final String LOGIN_CODE = "AUTH_CODE";
	public static final String LOGIN_PWD = "PASSWORD";
	public static final String LOGIN_ONE_KEY = "ONE_CLICK";
	/**
	 * Purpose values for SMS codes, also unused inside this class; sms() sends whatever map the
	 * caller builds.
	 */
	public static final String SMS_REG = "REGISTER";
	public static final String SMS_FORGET_PWD = "FORGETPWD";
	public static final String SMS_CODE_LOGIN = "AUTHCODELOGIN";
	public static final String SMS_BIND_CARD = "BIND_CARD";
	/**
	 * Password-kind values, public for callers; this class does not read them.
	 */
	public static final String PWD_LOGIN = "1";
	public static final String PWD_PAY = "2";

	/**
	 * Only stores the context; the request, utils and web loader are created on demand by their
	 * getters.
	 */
	public Api(Context context) {
		this.context = context;
	}

	/**
	 * 网络请求
	 */
	public ERequest getRequest() {
		// Lazy creation means the first request method to run pays the construction cost, and all
		// later calls share the instance.
		if (request == null) {
			request = new ERequest(context);
		}
		return request;
	}

	/**
	 * 工具
	 */
	public EUtils getUtils() {
		if (eUtils == null) {
			eUtils = new EUtils(context);
		}
		return eUtils;
	}

	/**
	 * 跳转内嵌网页
	 */
	public void toWeb(String url) {
		// Delegates with an empty title, so both overloads go through the same loader setup.
		toWeb(url, "");
	}

	public void toWeb(String url, String title) {
		//网页请求
		if (webLoader == null) {
			// The loader is built once and kept for later calls; setUrl is applied again on every
			// call.
			webLoader = new WebLoader(context);
		}
		// setUrl returns the loader, so the jump to LeWebActivity uses the url and title set just
		// before it.
		webLoader.setUrl(url, title).jump(LeWebActivity.class);
	}

	/**
	 * 注册
	 */
	public void reg(Map<String, String> map, final ERequest.RequestCallback callback) {
		// The tag is passed to ERequest with setTag; the setters must all run before post(), which
		// sends with whatever the shared request holds at that moment.
		getRequest().setTag("注册");
		getRequest().setUrl(Url.REG);
		getRequest().setJson(map);
		getRequest().callback(new ERequest.ParserCallback() {
			@Override
			public void onResult(EParser parser) throws Exception {
				// progress(false) runs before the outcome check, so the loading indicator is
				// dismissed whether registration succeeds or fails.
				getUtils().progress(false);
				if (parser.isSuccess()) {
					// Unlike the password methods below, the callback here is called without a
					// null check, so callers must pass one.
					callback.onResult();
				} else {
					getUtils().toast(parser.getMsg());
				}
			}
		});
		getRequest().post();
	}

	/**
	 * 登录
	 */
	public void login(Map<String, String> map, final ERequest.RequestCallback callback) {
		getRequest().setTag("登录");
		getRequest().setUrl(Url.LOGIN);
		getRequest().setJson(map);
		getRequest().callback(new ERequest.ParserCallback() {
			@Override
			public void onResult(EParser parser) throws Exception {
				getUtils().progress(false);
				if (parser.isSuccess()) {
					// The token is saved before callback.onResult(), so anything the caller does
					// in its callback happens after the save; later calls that use addToken()
					// depend on this order.
					parser.saveToken();
					callback.onResult();
				} else {
					getUtils().toast(parser.getMsg());
				}
			}
		});
		getRequest().post();
	}

	/**
	 * 获取token
	 */
	public String getToken() {
		// Reads the value stored under TOKEN; what comes back when nothing is stored depends on
		// SpHelper.
		return SpHelper.init(context).getString(TOKEN);
	}

	/**
	 * 忘记登录密码
	 */
	public void forgetLoginPwd(Map<String, String> map, final ERequest.RequestCallback callback) {
		getRequest().setTag("忘记登录密码");
		getRequest().setUrl(Url.FORGET_LOGIN_PWD);
		getRequest().setJson(map);
		getRequest().callback(new ERequest.ParserCallback() {
			@Override
			public void onResult(EParser parser) throws Exception {
				getUtils().progress(false);
				// The server message is toasted on success and failure alike; only success reaches
				// the callback, and a null callback is allowed.
				getUtils().toast(parser.getMsg());
				if (parser.isSuccess()) {
					if (callback != null) {
						callback.onResult();
					}
				}
			}
		});
		getRequest().post();
	}

	/**
	 * 修改登录密码
	 */
	public void reviseLoginPwd(Map<String, String> map, final ERequest.RequestCallback callback) {
		getRequest().setTag("修改登录密码");
		getRequest().setUrl(Url.REVISE_LOGIN_PWD);
		getRequest().setJson(map);
		// addToken() is called here but not in forgetLoginPwd, which is sent without the token.
		getRequest().addToken();
		getRequest().callback(new ERequest.ParserCallback() {
			@Override
			public void onResult(EParser parser) throws Exception {
				getUtils().progress(false);
				getUtils().toast(parser.getMsg());
				if (parser.isSuccess()) {
					if (callback != null) {
						callback.onResult();
					}
				}
			}
		});
		getRequest().post();
	}

	/**
	 * 修改交易密码
	 */
	public void revisePayPwd(Map<String, Object> map, final ERequest.RequestCallback callback) {
		getRequest().setTag("修改交易密码");
		getRequest().setUrl(Url.REVISE_PAY_PWD);
		// Takes a Map<String, Object> where the login-password methods take Map<String, String>;
		// both go into the request through setJson.
		getRequest().setJson(map);
		getRequest().addToken();
		getRequest().callback(new ERequest.ParserCallback() {
			@Override
			public void onResult(EParser parser) throws Exception {
				getUtils().progress(false);
				getUtils().toast(parser.getMsg());
				if (parser.isSuccess()) {
					if (callback != null) {
						callback.onResult();
					}
				}
			}
		});
		getRequest().post();
	}

	/**
	 * 忘记交易密码
	 */
	public void forgetPayPwd(Map<String, Object> map, final ERequest.RequestCallback callback) {
		getRequest().setTag("忘记交易密码");
		getRequest().setUrl(Url.FORGET_PAY_PWD);
		getRequest().setJson(map);
		// Like forgetLoginPwd, no addToken() call is made, and the toast is shown before the
		// success check.
		getRequest().callback(new ERequest.ParserCallback() {
			@Override
			public void onResult(EParser parser) throws Exception {
				getUtils().progress(false);
				getUtils().toast(parser.getMsg());
				if (parser.isSuccess()) {
					if (callback != null) {
						callback.onResult();
					}
				}
			}
		});
		getRequest().post();
	}

	/**
	 * 用户信息
	 */
	public void getUserInfo(final ERequest.DataCallback<UserInfo> callback) {
		getRequest().setTag("用户信息");
		getRequest().setUrl(Url.GET_USER_INFO);
		getRequest().addToken();
		getRequest().callback(new ERequest.ParserCallback() {
			@Override
			public void onResult(EParser parser) throws Exception {
				// On failure or an empty object the callback is never called, and no toast or
				// progress(false) happens; callers should not wait on it for a reply.
				if (parser.isSuccess()) {
					if (!parser.isEmptyObject()) {
						UserInfo data = new UserInfo();
						data.setArea(parser.getString("area"));
						data.setBirthday(parser.getString("birthday"));
						data.setEmail(parser.getString("email"));
						data.setGender(parser.getString("gender"));
						data.setKjVipGrade(parser.getString("kjVipGrade"));
						data.setMemberId(parser.getString("memberId"));
						data.setNickname(parser.getString("nickname"));
						data.setPhone(parser.getString("phone"));
						data.setRealname(parser.getString("realname"));
						data.setRealnameStatus(parser.getString("realnameStatus"));
						data.setShareCode(parser.getString("shareCode"));
						data.setStatus(parser.getString("status"));
						data.setVipGrade(parser.getString("vipGrade"));
						data.setVipId(parser.getString("vipId"));
						data.setVipGradeName(parser.getString("vipGradeName"));
						data.setHeadPic(parser.getString("headPic"));
						// Head picture and phone are cached in SpHelper after each successful
						// fetch, so getUserHead() and getUserPhone() return the values from the
						// last successful call.
						SpHelper.init(context).putString(USER_HEAD, data.getHeadPic());
						SpHelper.init(context).putString(USER_PHONE, data.getPhone());
						callback.onResult(data);
					}
				}
			}
		});
		getRequest().get();
	}

	/**
	 * 获取头像
	 */
	public String getUserHead() {
		// Returns only the cached value and makes no network call; it is stale until getUserInfo()
		// succeeds again.
		return SpHelper.init(context).getString(USER_HEAD);
	}

	/**
	 * 获取用户手机号
	 */
	public String getUserPhone() {
		return SpHelper.init(context).getString(USER_PHONE);
	}

	/**
	 * 资料修改
	 */
	public void reviseUserInfo(Map<String, Object> map, final ERequest.RequestCallback callback) {
		// Sends with addToken() and always shows the server message; a null callback is skipped.
		getRequest().setTag("修改会员基本信息");
		getRequest().setUrl(Url.REVISE_USER_INFO);
		getRequest().setJson(map);
		getRequest().addToken();
		getRequest().callback(new ERequest.ParserCallback() {
			@Override
			public void onResult(EParser parser) throws Exception {
				getUtils().progress(false);
				getUtils().toast(parser.getMsg());
				if (parser.isSuccess()) {
					if (callback != null) {
						callback.onResult();
					}
				}
			}
		});
		getRequest().post();
	}

	/**
	 * 账号注销
	 */
	public void logOut(final ERequest.RequestCallback callback) {
		getRequest().setTag("账号注销");
		getRequest().setUrl(Url.LOG_OUT);
		// An explicit empty JSON object is the POST body, since this endpoint takes no fields but
		// is still sent as JSON.
		getRequest().setJson("{}");
		getRequest().addToken();
		getRequest().callback(new ERequest.ParserCallback() {
			@Override
			public void onResult(EParser parser) throws Exception {
				// No progress(false) here, unlike the other profile actions; the toast shows in
				// both outcomes.
				getUtils().toast(parser.getMsg());
				if (parser.isSuccess()) {
					if (callback != null) {
						callback.onResult();
					}
				}
			}
		});
		getRequest().post();
	}

	/**
	 * 平台会员统一获取轮播图
	 */
	public void banner(int type, final ERequest.DataCallback<List<BannerInfo>> callback) {
		// The type goes in as a query parameter through setParams, not as a JSON body, matching
		// the get() at the end.
		Map<String, Object> map = new HashMap<>();
		map.put("type", type);
		getRequest().setTag("轮播图");
		getRequest().setUrl(Url.BANNER);
		getRequest().setParams(map);
		getRequest().addToken();
		getRequest().callback(new ERequest.ParserCallback() {
			@Override
			public void onResult(EParser parser) throws Exception {
				if (parser.isSuccess()) {
					List<BannerInfo> banners = new ArrayList<>();
					// An empty array still delivers an empty list to the callback, so callers get
					// a reply on every success.
					if (!parser.isEmptyArray()) {
						JSONArray array = parser.getJsonArray();
						for (int i = 0; i < array.length(); i++) {
							// setJsonObject moves the shared parser onto the current element, so
							// the getString calls below read that banner's fields; after the loop
							// the parser no longer points at the root.
							parser.setJsonObject(array.getJSONObject(i));
							BannerInfo banner = new BannerInfo();
							banner.setBannerName(parser.getString("bannerName"));
							banner.setLink(parser.getString("link"));
							banner.setPhotoUrl(parser.getString("photoUrl"));
							banner.setRemark(parser.getString("remark"));
							banner.setType(parser.getString("type"));
							banner.setWeight(parser.getString("weight"));
							banners.add(banner);
						}
						// Sorting relies on BannerInfo being Comparable; the order comes from its
						// compareTo, not from the server's order.
						Collections.sort(banners);
					}
					callback.onResult(banners);
				}
			}
		});
		getRequest().get();
	}

	/**
	 * oss上传签名生成
	 */
	public void ossSign() {
		getRequest().setTag("oss上传签名生成");
		getRequest().setUrl(Url.OSS_SIGN);
		getRequest().callback(new ERequest.ParserCallback() {
			@Override
			public void onResult(EParser parser) throws Exception {
				// No callback parameter: the result is ignored on success, a failure only produces
				// a toast, and progress(false) runs in both cases.
				if (!parser.isSuccess()) {
					getUtils().toast(parser.getMsg());
				}
				getUtils().progress(false);
			}
		});
		getRequest().get();
	}

	/**
	 * 获取验证码
	 */
	public void sms(Map<String, String> map) {
		getRequest().setTag("发验证码");
		getRequest().setUrl(Url.SMS);
		getRequest().setJson(map);
		getRequest().callback(new ERequest.ParserCallback() {
			@Override
			public void onResult(EParser parser) throws Exception {
				// The server message is toasted in every case; no caller code is notified, so the
				// sms screen cannot tell success from failure through this method.
				getUtils().toast(parser.getMsg());
			}
		});
		getRequest().post();
	}

	/**
	 * 乐享包兑换列表
	 */
	public void pkgConvert(final ERequest.DataCallback<List<ConvertInfo>> callback) {
		getRequest().setTag("乐享包兑换中");
		getRequest().setUrl(Url.PKG_CONVERT);
		getRequest().addToken();
		getRequest().callback(new ERequest.ParserCallback() {
			@Override
			public void onResult(EParser parser) throws Exception {
				// Progress is hidden first, then the list is built; an empty array still yields an
				// empty list to the callback.
				getUtils().progress(false);
				if (parser.isSuccess()) {
					List<ConvertInfo> data = new ArrayList<>();
					if (!parser.isEmptyArray()) {
						JSONArray array = parser.getJsonArray();
						for (int i = 0; i < array.length(); i++) {
							// Each element is loaded into the shared parser before its fields are
							// read; all values, numeric ones included, are kept as strings.
							parser.setJsonObject(array.getJSONObject(i));
							ConvertInfo info = new ConvertInfo();
							info.setActivationPrice(parser.getString("activationPrice"));
							info.setCycle(parser.getString("cycle"));
							info.setHoldNum(parser.getString("holdNum"));
							info.setIntegralBottomNum(parser.getString("integralBottomNum"));
							info.setLevel(parser.getString("level"));
							info.setLevelName(parser.getString("levelName"));
							info.setMemberHoldNum(parser.getString("memberHoldNum"));
							info.setOutMultiplier(parser.getString("outMultiplier"));
							info.setPic(parser.getString("pic"));
							info.setTaskCount(parser.getString("taskCount"));
							info.setType(parser.getString("type"));
							info.setReStatus(parser.getString("reStatus"));
							data.add(info);
						}
					}
					callback.onResult(data);
				}
			}
		});
		getRequest().get();
	}

	/**
	 * 乐享包进行中列表
	 */
	public void pkgUsed(final ERequest.DataCallback<List<UsedInfo>> callback) {
		Map<String, Object> map = new HashMap<>();
		// A single page of at most 100 items is requested; rows past the first 100 are not fetched
		// by this call.
		map.put("pageNum", 1);
		map.put("pageSize", 100);
		getRequest().setTag("乐享包进行中");
		getRequest().setUrl(Url.PKG_USED);
		getRequest().setParams(map);
		getRequest().addToken();
		getRequest().callback(new ERequest.ParserCallback() {
			@Override
			public void onResult(EParser parser) throws Exception {
				getUtils().progress(false);
				if (parser.isSuccess()) {
					List<UsedInfo> data = new ArrayList<>();
					// getJsonArray() takes no key, so it relies on the preceding
					// isEmptyArray("list") call having selected that array; keep the two together
					// and in this order.
					if (!parser.isEmptyObject() && !parser.isEmptyArray("list")) {
						JSONArray array = parser.getJsonArray();
						for (int i = 0; i < array.length(); i++) {
							parser.setJsonObject(array.getJSONObject(i));
							UsedInfo info = new UsedInfo();
							info.setActiveTime(parser.getString("activeTime"));
							info.setEndTime(parser.getString("endTime"));
							info.setIntegralBottomNum(parser.getString("integralBottomNum"));
							info.setLevel(parser.getString("level"));
							info.setLevelName(parser.getString("levelName"));
							info.setOutMultiplier(parser.getString("outMultiplier"));
							info.setPic(parser.getString("pic"));
							info.setTaskPackageStatus(parser.getString("taskPackageStatus"));
							info.setMemberPackageRelationId(parser.getString("memberPackageRelationId"));
							data.add(info);
						}
					}
					callback.onResult(data);
				}
			}
		});
		getRequest().get();
	}

	/**
	 * 任务完成次数
	 */
	public void getTaskCount(final ERequest.DataCallback<Integer> callback) {
		getRequest().setTag("任务完成次数");
		getRequest().setUrl(Url.GET_TASK_COUNT);
		getRequest().addToken();
		getRequest().callback(new ERequest.ParserCallback() {
			@Override
			public void onResult(EParser parser) throws Exception {
				if (parser.isSuccess()) {
					if (!parser.isEmptyObject()) {
						// On success with a non-empty object the count is read with getInt; an
						// empty object means the callback is not called at all.
						callback.onResult(parser.getInt("count"));
					}
				}
			}
		});
		getRequest().get();
	}

	/**
	 * 查询协议
	 */
	public void getAgree(int type, final ERequest.ParserCallback callback) {
		Map<String, Object> map = new HashMap<>();
		map.put("type", type);
		getRequest().setTag("查询协议");
		getRequest().setUrl(Url.GET_AGREE);
		getRequest().setParams(map);
		getRequest().addToken();
		getRequest().callback(new ERequest.ParserCallback() {
			@Override
			public void onResult(EParser parser) throws Exception {
				if (parser.isSuccess()) {
					// The raw parser is handed over, so the caller reads the agreement fields
					// itself; failures only toast.
					callback.onResult(parser);
				} else {
					getUtils().toast(parser.getMsg());
				}
			}
		});
		getRequest().get();
	}

	/**
	 * 查询说明
	 */
	public void getExplain(int type, final ERequest.DataCallback<String> callback) {
		Map<String, Object> map = new HashMap<>();
		map.put("type", type);
		getRequest().setTag("查询说明");
		getRequest().setUrl(Url.GET_EXPLAIN);
		getRequest().setParams(map);
		// Unlike most calls, no token is added, and the type is sent as a parameter on a post().
		getRequest().callback(new ERequest.ParserCallback() {
			@Override
			public void onResult(EParser parser) throws Exception {
				if (parser.isSuccess()) {
					if (!parser.isEmptyObject()) {
						// Html.fromHtml turns the server's HTML explanation into styled text, and
						// toString() drops the styling, so the caller gets plain text.
						callback.onResult(Html.fromHtml(parser.getString("explainText")).toString());
					}
				} else {
					getUtils().toast(parser.getMsg());
				}
			}
		});
		getRequest().post();
	}

	/**
	 * 获取乐钻奖励
	 */
	public void getReward(final ERequest.DataCallback<Map<String, String>> callback) {
		getRequest().setTag("获取乐钻奖励");
		getRequest().setUrl(Url.GET_REWARD);
		getRequest().addToken();
		getRequest().callback(new ERequest.ParserCallback() {
			@Override
			public void onResult(EParser parser) throws Exception {
				if (parser.isSuccess()) {
					Map<String, String> data = new HashMap<>();
					if (!parser.isEmptyObject()) {
						// Server keys are renamed: todayJewelNum becomes "todayReward" and
						// todaySurplusJewelNum becomes "reward"; callers must read the new names.
						// An empty object yields an empty map.
						data.put("todayReward", parser.getString("todayJewelNum"));
						data.put("reward", parser.getString("todaySurplusJewelNum"));
					}
					callback.onResult(data);
				}
			}
		});
		getRequest().get();
	}

	/**
	 * 乐享包详情
	 */
	public void pkgDetails(String memberPackageRelationId, final ERequest.DataCallback<PkgInfo> callback) {
		Map<String, Object> map = new HashMap<>();
		// The relation id comes from UsedInfo entries filled by pkgUsed(), where it is read from
		// memberPackageRelationId.
		map.put("memberPackageRelationId", memberPackageRelationId);
		getRequest().setTag("乐享包详情");
		getRequest().setUrl(Url.PKG_INFO);
		getRequest().setParams(map);
		getRequest().addToken();
		getRequest().callback(new ERequest.ParserCallback() {
			@Override
			public void onResult(EParser parser) throws Exception {
				if (parser.isSuccess()) {
					if (!parser.isEmptyObject()) {
						PkgInfo info = new PkgInfo();
						info.setJewelNum(parser.getString("jewelNum"));
						info.setSurplusJewelNum(parser.getString("surplusJewelNum"));
						info.setCycle(parser.getString("cycle"));
						info.setSurplusDay(parser.getString("surplusDay"));
						info.setActiveTime(parser.getString("activeTime"));
						info.setEndTime(parser.getString("endTime"));
						callback.onResult(info);
					}
				} else {
					// A failure toasts the message; a successful but empty object produces neither
					// a toast nor a callback.
					getUtils().toast(parser.getMsg());
				}
			}
		});
		getRequest().get();
	}

	/**
	 * 乐享包复购
	 */
	public void repurChase(Map<String, Object> map, ERequest.ParserCallback callback) {
		getRequest().setTag("乐享包复购");
		getRequest().setUrl(Url.REPUR_CHASE);
		getRequest().setJson(map);
		getRequest().addToken();
		// The caller's ParserCallback is registered directly, so it handles success, error toasts
		// and progress itself.
		getRequest().callback(callback);
		getRequest().post();
	}

	/**
	 * 乐享包激活
	 */
	public void activePkg(String level, final ERequest.RequestCallback callback) {
		Map<String, Object> map = new HashMap<>();
		// level is sent as a parameter on a post() rather than as a JSON body.
		map.put("level", level);
		getRequest().setTag("乐享包激活");
		getRequest().setUrl(Url.ACTIVE_PKG);
		getRequest().setParams(map);
		getRequest().addToken();
		getRequest().callback(new ERequest.ParserCallback() {
			@Override
			public void onResult(EParser parser) throws Exception {
				if (parser.isSuccess()) {
					// The callback runs before the toast, and the toast appears whether or not
					// activation succeeded.
					callback.onResult();
				}
				getUtils().toast(parser.getMsg());
			}
		});
		getRequest().post();
	}

	/**
	 * 任务完成
	 */
	public void addTask(final ERequest.RequestCallback callback) {
		getRequest().setTag("任务完成");
		getRequest().setUrl(Url.ADD_TASK);
		// Empty JSON body again; only a failure toasts, and success calls the callback, which must
		// not be null.
		getRequest().setJson("{}");
		getRequest().addToken();
		getRequest().callback(new ERequest.ParserCallback() {
			@Override
			public void onResult(EParser parser) throws Exception {
				if (parser.isSuccess()) {
					callback.onResult();
				} else {
					getUtils().toast(parser.getMsg());
				}
			}
		});
		getRequest().post();
	}

	/**
	 * 广告配置
	 */
	public void adConfig(final ERequest.DataCallback<List<Integer>> callback) {
		getRequest().setTag("广告配置");
		getRequest().setUrl(Url.AD_CONFIG);
		getRequest().addToken();
		getRequest().callback(new ERequest.ParserCallback() {
			@Override
			public void onResult(EParser parser) throws Exception {
				getUtils().progress(false);
				if (parser.isSuccess()) {
					List<Integer> data = new ArrayList<>();
					if (!parser.isEmptyArray()) {
						JSONArray array = parser.getJsonArray();
						for (int i = 0; i < array.length(); i++) {
							parser.setJsonObject(array.getJSONObject(i));
							// Only entries whose status is 1 take part; entries with any other
							// status are skipped entirely.
							if (parser.getInt("status") == 1) {
								// 按权重重复加入渠道，随后打乱
								for (int j = 0; j < parser.getInt("weight"); j++) {
									data.add(parser.getInt("advertiChannelId"));
								}
							}
						}
						// The shuffle covers the whole list after all channels are added; an empty
						// array skips it and delivers an empty list.
						Collections.shuffle(data);
					}
					callback.onResult(data);
				}
			}
		});
		getRequest().get();
	}

	/**
	 * 我的团队
	 */
	public void teamUser(final ERequest.DataCallback<TeamInfo> callback) {
		getRequest().setTag("我的团队");
		getRequest().setUrl(Url.TEAM_USER);
		getRequest().addToken();
		getRequest().callback(new ERequest.ParserCallback() {
			@Override
			public void onResult(EParser parser) throws Exception {
				if (parser.isSuccess()) {
					// Callback only on success with a non-empty object; the fields are copied into
					// TeamInfo as strings.
					if (!parser.isEmptyObject()) {
						TeamInfo data = new TeamInfo();
						data.setMemberId(parser.getString("memberId"));
						data.setPhone(parser.getString("phone"));
						data.setVipGrade(parser.getString("vipGrade"));
						data.setPrePhone(parser.getString("prePhone"));
						data.setPreNickname(parser.getString("preNickname"));
						data.setDirectMemberNum(parser.getString("directMemberNum"));
						data.setDirectRealNameNum(parser.getString("directRealNameNum"));
						callback.onResult(data);
					}
				}
			}
		});
		getRequest().get();
	}

	/**
	 * 团队列表
	 */
	public void teamList(int realNameStatus, final ERequest.DataCallback<List<RealNameInfo>> callback) {
		Map<String, Object> map = new HashMap<>();
		map.put("pageNum", 1);
		map.put("pageSize", 100);
		// realNameStatus filters which members the server returns; like the other lists, only page
		// 1 with 100 rows is requested.
		map.put("realNameStatus", realNameStatus);
		getRequest().setTag("团队列表");
		getRequest().setUrl(Url.TEAM_LIST);
		getRequest().setParams(map);
		getRequest().addToken();
		getRequest().callback(new ERequest.ParserCallback() {
			@Override
			public void onResult(EParser parser) throws Exception {
				if (parser.isSuccess()) {
					List<RealNameInfo> data = new ArrayList<>();
					if (!parser.isEmptyObject() && !parser.isEmptyArray("list")) {
						JSONArray array = parser.getJsonArray();
						for (int i = 0; i < array.length(); i++) {
							parser.setJsonObject(array.getJSONObject(i));
							RealNameInfo info = new RealNameInfo();
							info.setDirectMemberNum(parser.getString("directMemberNum"));
							info.setDirectRealNameNum(parser.getString("directRealNameNum"));
							info.setGrowthValueToday(parser.getString("growthValueToday"));
							info.setGrowthValueTotal(parser.getString("growthValueTotal"));
							info.setHeadPic(parser.getString("headPic"));
							info.setMemberId(parser.getString("memberId"));
							info.setNickname(parser.getString("nickname"));
							info.setPhone(parser.getString("phone"));
							info.setRealNameStatus(parser.getString("realNameStatus"));
							info.setVipGrade(parser.getString("vipGrade"));
							// The two active values are read only when memberActiveInfo is not
							// empty; otherwise they stay unset on this entry. The next iteration
							// resets the parser with setJsonObject, so whatever this check selects
							// does not leak into the next member.
							if (!parser.isEmptyObject("memberActiveInfo")) {
								info.setMemberActive(parser.getString("memberActive"));
								info.setTeamActive(parser.getString("teamActive"));
							}
							data.add(info);
						}
					}
					callback.onResult(data);
				}
			}
		});
		getRequest().get();
	}

	/**
	 * 成长值
	 */
	public void teamGrowth(final ERequest.DataCallback<TeamGrowthInfo> callback) {
		getRequest().setTag("成长值");
		getRequest().setUrl(Url.TEAM_GROWTH);
		getRequest().addToken();
		getRequest().callback(new ERequest.ParserCallback() {
			@Override
			public void onResult(EParser parser) throws Exception {
				if (parser.isSuccess()) {
					// Callback only on success with a non-empty object; the three growth values
					// stay as strings.
					if (!parser.isEmptyObject()) {
						TeamGrowthInfo data = new TeamGrowthInfo();
						data.setGrowthValueTotal(parser.getString("growthValueTotal"));
						data.setGrowthValueYesterday(parser.getString("growthValueYesterday"));
						data.setGrowthValueToday(parser.getString("growthValueToday"));
						callback.onResult(data);
					}
				}
			}
		});
		getRequest().get();
	}

	/**
	 * 活跃度
	 */
	public void teamActive(final ERequest.DataCallback<TeamActiveInfo> callback) {
		getRequest().setTag("活跃度");
		getRequest().setUrl(Url.TEAM_ACTIVE);
		getRequest().addToken();
		getRequest().callback(new ERequest.ParserCallback() {
			@Override
			public void onResult(EParser parser) throws Exception {
				if (parser.isSuccess()) {
					// Callback only on success with a non-empty object; the five activity figures
					// are copied as strings.
					if (!parser.isEmptyObject()) {
						TeamActiveInfo data = new TeamActiveInfo();
						data.setMemberActive(parser.getString("memberActive"));
						data.setTeamActive(parser.getString("teamActive"));
						data.setBigTeamActive(parser.getString("bigTeamActive"));
						data.setSmallTeamActive(parser.getString("smallTeamActive"));
						data.setTeamEverydayTotalActiveNum(parser.getString("teamEverydayTotalActiveNum"));
						callback.onResult(data);
					}
				}
			}
		});
		getRequest().get();
	}

	/**
	 * 抽奖资格
	 */
	public void isLottery(ERequest.ParserCallback callback) {
		getRequest().setTag("抽奖资格");
		getRequest().setUrl(Url.IS_LOTTERY);
		getRequest().addToken();
		// The caller's own ParserCallback receives the eligibility response unchanged.
		getRequest().callback(callback);
		getRequest().get();
	}

	/**
	 * 抽奖
	 */
	public void lottery(final ERequest.DataCallback<LotteryInfo> callback) {
		getRequest().setTag("抽奖");
		getRequest().setUrl(Url.LOTTERY);
		getRequest().setJson("{}");
		getRequest().addToken();
		getRequest().callback(new ERequest.ParserCallback() {
			@Override
			public void onResult(EParser parser) throws Exception {
				if (parser.isSuccess()) {
					// The whole data payload is the prize code string, which picks the wheel angle
					// and image below.
					String awards = parser.getData();
					LotteryInfo data = new LotteryInfo();
					data.setAwards(awards);
					// THANKS picks one of 45, 135, 225 and 315 degrees, LUCKY one of 0, 90, 180
					// and 270, so the two sets never share an angle. Example: a THANKS result with
					// nextInt(4) returning 2 gives 225. Any other code leaves angle and image
					// unset but still reaches the callback.
					switch (awards) {
						case "THANKS":
							int[] thanksAngles = {45, 135, 225, 315};
							int thanksIndex = new Random().nextInt(thanksAngles.length);
							data.setAngle(thanksAngles[thanksIndex]);
							data.setImg(R.drawable.img_lottery_thanks);
							break;
						case "LUCKY":
							int[] luckyAngles = {0, 90, 180, 270};
							int luckyIndex = new Random().nextInt(luckyAngles.length);
							data.setAngle(luckyAngles[luckyIndex]);
							data.setImg(R.drawable.img_lottery_lucky);
							break;
					}
					callback.onResult(data);
				}
			}
		});
		getRequest().post();
	}

	/**
	 * 抽奖记录滚动
	 */
	public void scrollLottery(final ERequest.DataCallback<List<LotteryInfo>> callback) {
		getRequest().setTag("抽奖记录滚动");
		getRequest().setUrl(Url.SCROLL_LOTTERY);
		getRequest().setJson("{}");
		getRequest().addToken();
		getRequest().callback(new ERequest.ParserCallback() {
			@Override
			public void onResult(EParser parser) throws Exception {
				if (parser.isSuccess()) {
					List<LotteryInfo> data = new ArrayList<>();
					// Each record's fields are read after setJsonObject selects it; an empty array
					// delivers an empty list.
					if (!parser.isEmptyArray()) {
						JSONArray array = parser.getJsonArray();
						for (int i = 0; i < array.length(); i++) {
							parser.setJsonObject(array.getJSONObject(i));
							LotteryInfo info = new LotteryInfo();
							info.setGrade(parser.getString("grade"));
							info.setGradeName(parser.getString("gradeName"));
							info.setJewelNum(parser.getString("jewelNum"));
							info.setMemberId(parser.getString("memberId"));
							info.setMemberPhone(parser.getString("memberPhone"));
							info.setRecordId(parser.getString("recordId"));
							data.add(info);
						}
					}
					callback.onResult(data);
				}
			}
		});
		getRequest().post();
	}

	/**
	 * 获取金币
	 */
	public void getGold(final ERequest.DataCallback<String> callback) {
		getRequest().setTag("获取金币");
		getRequest().setUrl(Url.GET_GOLD);
		getRequest().addToken();
		getRequest().callback(new ERequest.ParserCallback() {
			@Override
			public void onResult(EParser parser) throws Exception {
				if (parser.isSuccess()) {
					// Delivers the data payload as a raw string; nothing is called on failure.
					// getJewel, getProfit, getBalance and getActive below follow the same pattern
					// with their own Url.
					callback.onResult(parser.getData());
				}
			}
		});
		getRequest().get();
	}

	/**
	 * 获取乐钻
	 */
	public void getJewel(final ERequest.DataCallback<String> callback) {
		getRequest().setTag("获取乐钻");
		getRequest().setUrl(Url.GET_JEWEL);
		getRequest().addToken();
		getRequest().callback(new ERequest.ParserCallback() {
			@Override
			public void onResult(EParser parser) throws Exception {
				if (parser.isSuccess()) {
					callback.onResult(parser.getData());
				}
			}
		});
		getRequest().get();
	}

	/**
	 * 获取分润
	 */
	public void getProfit(final ERequest.DataCallback<String> callback) {
		getRequest().setTag("获取分润");
		getRequest().setUrl(Url.GET_PROFIT);
		getRequest().addToken();
		getRequest().callback(new ERequest.ParserCallback() {
			@Override
			public void onResult(EParser parser) throws Exception {
				if (parser.isSuccess()) {
					callback.onResult(parser.getData());
				}
			}
		});
		getRequest().get();
	}

	/**
	 * 获取余额
	 */
	public void getBalance(final ERequest.DataCallback<String> callback) {
		getRequest().setTag("获取余额");
		getRequest().setUrl(Url.GET_BALANCE);
		getRequest().addToken();
		getRequest().callback(new ERequest.ParserCallback() {
			@Override
			public void onResult(EParser parser) throws Exception {
				if (parser.isSuccess()) {
					callback.onResult(parser.getData());
				}
			}
		});
		getRequest().get();
	}

	/**
	 * 获取活跃度
	 */
	public void getActive(final ERequest.DataCallback<String> callback) {
		getRequest().setTag("获取活跃度");
		getRequest().setUrl(Url.GET_ACTIVE);
		getRequest().addToken();
		getRequest().callback(new ERequest.ParserCallback() {
			@Override
			public void onResult(EParser parser) throws Exception {
				if (parser.isSuccess()) {
					callback.onResult(parser.getData());
				}
			}
		});
		getRequest().get();
	}

	/**
	 * 实名认证
	 */
	public void auth(Map<String, Object> map, final ERequest.RequestCallback callback) {
		getRequest().setTag("实名认证");
		getRequest().setUrl(Url.REAL_NAME);
		getRequest().setJson(map);
		getRequest().addToken();
		getRequest().callback(new ERequest.ParserCallback() {
			@Override
			public void onResult(EParser parser) throws Exception {
				// Progress is hidden before the check; failures toast the server message, and
				// success calls the callback, which must not be null.
				getUtils().progress(false);
				if (parser.isSuccess()) {
					callback.onResult();
				} else {
					getUtils().toast(parser.getMsg());
				}
			}
		});
		getRequest().post();
	}

	/**
	 * 分享
	 */
	public void shareUrl(final ERequest.DataCallback<String> callback) {
		getRequest().setTag("分享");
		getRequest().setUrl(Url.SHARE_URL);
		getRequest().addToken();
		getRequest().callback(new ERequest.ParserCallback() {
			@Override
			public void onResult(EParser parser) throws Exception {
				if (parser.isSuccess()) {
					// The share link comes back as the raw data string; on failure nothing is
					// called.
					callback.onResult(parser.getData());
				}
			}
		});
		getRequest().get();
	}

	/**
	 * 日志明细
	 */
	public void logList(Map<String, Object> map, final ERequest.DataCallback<List<LogInfo>> callback) {
		getRequest().setTag("日志明细");
		getRequest().setUrl(Url.LOG_LIST);
		getRequest().setParams(map);
		getRequest().addToken();
		getRequest().callback(new ERequest.ParserCallback() {
			@Override
			public void onResult(EParser parser) throws Exception {
				if (parser.isSuccess()) {
					List<LogInfo> data = new ArrayList<>();
					if (!parser.isEmptyObject()) {
						// Each top-level key of the response object becomes one LogInfo group
						// named after that key. The key order is whatever JSONObject.names()
						// returns, not a sorted order.
						JSONArray parents = parser.getJsonObject().names();
						for (int i = 0; i < parents.length(); i++) {
							LogInfo info = new LogInfo();
							info.setName(parents.getString(i));
							List<LogInfo.Item> items = new ArrayList<>();
							// The keyed isEmptyArray call selects that group's array, which
							// getJsonArray() then returns.
							if (!parser.isEmptyArray(info.getName())) {
								JSONArray array = parser.getJsonArray();
								for (int j = 0; j < array.length(); j++) {
									// A separate JsonParser reads each item, so the shared parser
									// stays on the root object; the outer loop needs that to look
									// up the next group name. Example: {"a":[x,y],"b":[]} gives
									// group a with two items and group b with none.
									JsonParser jsonParser = new JsonParser(array.getJSONObject(j));
									LogInfo.Item item = new LogInfo.Item();
									item.setChangeAfterVal(jsonParser.getString("changeAfterVal"));
									item.setChangeVal(jsonParser.getString("changeVal"));
									item.setCreateTime(jsonParser.getString("createTime"));
									item.setLogType(jsonParser.getString("logType"));
									item.setMemberAccountLogId(jsonParser.getString("memberAccountLogId"));
									item.setMemberId(jsonParser.getString("memberId"));
									item.setOperationType(jsonParser.getString("operationType"));
									item.setOrderCode(jsonParser.getString("orderCode"));
									item.setRemark(jsonParser.getString("remark"));
									item.setSource(jsonParser.getString("source"));
									item.setSourceDesc(jsonParser.getString("sourceDesc"));
									item.setSourceMemberId(jsonParser.getString("sourceMemberId"));
									item.setSourceMemberNickname(jsonParser.getString("sourceMemberNickname"));
									item.setSourceMemberPhone(jsonParser.getString("sourceMemberPhone"));
									item.setUpdateTime(jsonParser.getString("updateTime"));
									items.add(item);
								}
							}
							info.setItems(items);
							data.add(info);
						}
					}
					// The callback fires only when at least one group was built, so an empty
					// object on success produces no callback at all.
					if (!data.isEmpty()) {
						callback.onResult(data);
					}
				}
			}
		});
		getRequest().get();
	}

	/**
	 * 最新公告
	 */
	public void lastNotice(Integer type, final ERequest.DataCallback<NoticeInfo> callback) {
		Map<String, Object> map = new HashMap<>();
		map.put("type", type);
		getRequest().setTag("最新公告");
		getRequest().setUrl(Url.LAST_NOTICE);
		getRequest().setParams(map);
		getRequest().addToken();
		getRequest().callback(new ERequest.ParserCallback() {
			@Override
			public void onResult(EParser parser) throws Exception {
				if (parser.isSuccess()) {
					NoticeInfo info = new NoticeInfo();
					if (!parser.isEmptyObject()) {
						info.setTitle(parser.getString("title"));
						info.setContent(parser.getString("content"));
						// The notice id is stored in the url field of NoticeInfo; with an empty
						// object an empty NoticeInfo is still delivered.
						info.setUrl(parser.getString("noticeId"));
					}
					callback.onResult(info);
				}
			}
		});
		getRequest().get();
	}

	/**
	 * 秒杀专区
	 */
	public void mallSeckill(final ERequest.DataCallback<SeckillInfo> callback) {
		Map<String, Object> map = new HashMap<>();
		map.put("pageNum", 1);
		map.put("pageSize", 100);
		getRequest().setTag("秒杀专区");
		getRequest().setUrl(Url.MALL_SECKILL);
		getRequest().setParams(map);
		getRequest().addToken();
		getRequest().callback(new ERequest.ParserCallback() {
			@Override
			public void onResult(EParser parser) throws Exception {
				if (parser.isSuccess()) {
					SeckillInfo data = new SeckillInfo();
					if (!parser.isEmptyObject()) {
						data.setFlashPromotionId(parser.getString("flashPromotionId"));
						data.setTitle(parser.getString("title"));
						data.setFlashPromotionSessionId(parser.getString("flashPromotionSessionId"));
						data.setName(parser.getString("name"));
						data.setStartTime(parser.getString("startTime"));
						data.setEndTime(parser.getString("endTime"));
						List<GoodsInfo> goodsInfos = new ArrayList<>();
						// Session fields are read before the product loop, because setJsonObject
						// inside the loop moves the parser onto each product.
						if (!parser.isEmptyArray("productList")) {
							JSONArray array = parser.getJsonArray();
							for (int i = 0; i < array.length(); i++) {
								parser.setJsonObject(array.getJSONObject(i));
								// getGoodsInfo takes a JsonParser, and EParser is accepted there,
								// so the same mapping serves the seckill and mall lists.
								GoodsInfo goodsInfo = getGoodsInfo(parser);
								goodsInfos.add(goodsInfo);
							}
						}
						data.setGoodsInfos(goodsInfos);
					}
					callback.onResult(data);
				}
			}
		});
		getRequest().get();
	}

	/**
	 * 乐享秒杀
	 */
	public void seckillList(final ERequest.DataCallback<List<GoodsInfo>> callback) {
		Map<String, Object> map = new HashMap<>();
		map.put("pageNum", 1);
		map.put("pageSize", 100);
		getRequest().setTag("乐享秒杀");
		getRequest().setUrl(Url.SECKILL_LIST);
		getRequest().setParams(map);
		getRequest().addToken();
		getRequest().callback(new ERequest.ParserCallback() {
			@Override
			public void onResult(EParser parser) throws Exception {
				if (parser.isSuccess()) {
					List<GoodsInfo> data = new ArrayList<>();
					// Same keyed-array pattern as pkgUsed: isEmptyArray("list") must come right
					// before getJsonArray().
					if (!parser.isEmptyObject() && !parser.isEmptyArray("list")) {
						JSONArray array = parser.getJsonArray();
						for (int i = 0; i < array.length(); i++) {
							parser.setJsonObject(array.getJSONObject(i));
							GoodsInfo info = getGoodsInfo(parser);
							data.add(info);
						}
					}
					callback.onResult(data);
				}
			}
		});
		getRequest().get();
	}

	/**
	 * 商城快速导航
	 */
	public void mallNav(final ERequest.DataCallback<List<MallQuickInfo>> callback) {
		getRequest().setTag("商城快速导航");
		getRequest().setUrl(Url.MALL_NAV);
		getRequest().addToken();
		getRequest().callback(new ERequest.ParserCallback() {
			@Override
			public void onResult(EParser parser) throws Exception {
				if (parser.isSuccess()) {
					List<MallQuickInfo> data = new ArrayList<>();
					if (!parser.isEmptyArray()) {
						JSONArray array = parser.getJsonArray();
						for (int i = 0; i < array.length(); i++) {
							// Each category element is selected before reading; all ten fields,
							// including seq and grade, are kept as strings.
							parser.setJsonObject(array.getJSONObject(i));
							MallQuickInfo info = new MallQuickInfo();
							info.setCategoryId(parser.getString("categoryId"));
							info.setParentId(parser.getString("parentId"));
							info.setCategoryName(parser.getString("categoryName"));
							info.setIcon(parser.getString("icon"));
							info.setPic(parser.getString("pic"));
							info.setSeq(parser.getString("seq"));
							info.setStatus(parser.getString("status"));
							info.setCreateTime(parser.getString("createTime"));
							info.setGrade(parser.getString("grade"));
							info.setUpdateTime(parser.getString("updateTime"));
							data.add(info);
						}
					}
					callback.onResult(data);
				}
			}
		});
		getRequest().get();
	}

	/**
	 * Single mapping from a product JSON object to GoodsInfo, used by mallSeckill, seckillList and
	 * mallProduct. It reads from whatever object the parser currently points at, so callers must
	 * call setJsonObject first. Prices, stock counts and the imgs and referenceList values all
	 * stay as raw strings.
	 */
	private GoodsInfo getGoodsInfo(JsonParser parser) {
		GoodsInfo info = new GoodsInfo();
		info.setId(parser.getString("id"));
		info.setProdName(parser.getString("prodName"));
		info.setSupplierId(parser.getString("supplierId"));
		info.setSupplierName(parser.getString("supplierName"));
		info.setProdCode(parser.getString("prodCode"));
		info.setCostPrice(parser.getString("costPrice"));
		info.setOriPrice(parser.getString("oriPrice"));
		info.setPrice(parser.getString("price"));
		info.setBrief(parser.getString("brief"));
		info.setContent(parser.getString("content"));
		info.setPic(parser.getString("pic"));
		info.setImgs(parser.getString("imgs"));
		info.setStatus(parser.getString("status"));
		info.setCategoryId(parser.getString("categoryId"));
		info.setSoldNum(parser.getString("soldNum"));
		info.setTotalStocks(parser.getString("totalStocks"));
		info.setDeliveryMode(parser.getString("deliveryMode"));
		info.setDeliveryTemplateId(parser.getString("deliveryTemplateId"));
		info.setCreateTime(parser.getString("createTime"));
		info.setUpdateTime(parser.getString("updateTime"));
		info.setPutawayTime(parser.getString("putawayTime"));
		info.setVersion(parser.getString("version"));
		info.setReferenceList(parser.getString("referenceList"));
		return info;
	}

	/**
	 * 商城分组商品
	 */
	public void mallProduct(final ERequest.DataCallback<List<ProductInfo>> callback) {
		getRequest().setTag("商城分组商品");
		getRequest().setUrl(Url.MALL_PRODUCT);
		getRequest().addToken();
		getRequest().callback(new ERequest.ParserCallback() {
			@Override
			public void onResult(EParser parser) throws Exception {
				if (parser.isSuccess()) {
					List<ProductInfo> data = new ArrayList<>();
					if (!parser.isEmptyArray()) {
						JSONArray array = parser.getJsonArray();
						for (int i = 0; i < array.length(); i++) {
							parser.setJsonObject(array.getJSONObject(i));
							ProductInfo info = new ProductInfo();
							// Group fields are read before the nested product loop, because that
							// loop repoints the parser at each product. The next outer iteration
							// restores a group with setJsonObject(array.getJSONObject(i)) from the
							// local array.
							info.setTagId(parser.getString("tagId"));
							info.setTitle(parser.getString("title"));
							info.setSeq(parser.getString("seq"));
							List<GoodsInfo> goodsInfos = new ArrayList<>();
							if (!parser.isEmptyArray("productList")) {
								JSONArray productList = parser.getJsonArray();
								for (int j = 0; j < productList.length(); j++) {
									parser.setJsonObject(productList.getJSONObject(j));
									GoodsInfo goodsInfo = getGoodsInfo(parser);
									goodsInfos.add(goodsInfo);
								}
							}
							info.setGoodsInfos(goodsInfos);
							data.add(info);
						}
					}
					callback.onResult(data);
				}
			}
		});
		getRequest().get();
	}

	/**
	 * 购物车
	 */
	public void shoppingCart() {
		getRequest().setTag("购物车");
		getRequest().setUrl(Url.SHOPPING_CART);
		getRequest().addToken();
		getRequest().callback(new ERequest.ParserCallback() {
			@Override
			public void onResult(EParser parser) throws Exception {
				parser.isSuccess();
			}
		});
		getRequest().get();
	}

	/**
	 * 分润转余额
	 */
	public void toBalance(Map<String, Object> map, final ERequest.RequestCallback callback) {
		getRequest().setTag("分润转余额");
		getRequest().setUrl(Url.PROFIT_TO_BALANCE);
		// The map goes in as the JSON body; failures toast, and success calls the callback, which
		// must not be null.
		getRequest().setJson(map);
		getRequest().addToken();
		getRequest().callback(new ERequest.ParserCallback() {
			@Override
			public void onResult(EParser parser) throws Exception {
				if (parser.isSuccess()) {
					callback.onResult();
				} else {
					getUtils().toast(parser.getMsg());
				}
			}
		});
		getRequest().post();
	}

	@Override
	public void printLog(String msg) {
		// Every log message passed to this controller is forwarded to LogUtils.print.
		LogUtils.print(msg);
	}
}
