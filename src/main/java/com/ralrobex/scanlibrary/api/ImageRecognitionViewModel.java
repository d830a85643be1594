/*
 * Reads local image files, sends them to remote recognition and image-processing endpoints, and
 * publishes each parsed reply through its own LiveData. A token is fetched first with
 * requestAccessToken and lands in tokenData; callers must then pass that token into the recognize
 * methods, which Base64 the file, form-encode it, append the token as a query parameter and hand
 * off to one of the post helpers. The request methods that take only a path build a JSON body
 * instead and all funnel into postLandscapeRequest, whose result goes to landscapeInfo. Every
 * failure path in the callbacks, and every empty token or path, writes a fixed text into the one
 * shared errorMessage.
 */
package com.ralrobex.scanlibrary.api;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ralrobex.scanlibrary.bean.CardInfoBean;
import com.ralrobex.scanlibrary.bean.CurrencyInfoBean;
import com.ralrobex.scanlibrary.bean.DiscernInfoBean;
import com.ralrobex.scanlibrary.bean.DiscernTokenBean;
import com.ralrobex.scanlibrary.bean.MtLandscapeResponse;
import com.ralrobex.scanlibrary.bean.RedWineBean;
import com.ralrobex.scanlibrary.bean.WordInfoBean;

import com.ralrobex.scanlibrary.camera.file.Base64Utils;
import com.ralrobex.scanlibrary.camera.file.ImageUtils;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.google.gson.Gson;

/**
 * Holds no token or request state of its own; the only shared state is the LiveData fields, so
 * concurrent requests of the same kind simply overwrite each other's result in arrival order.
 */
public final class ImageRecognitionViewModel extends AndroidViewModel {
    /**
     * Receives the whole parsed token reply from requestAccessToken; nothing in this class reads
     * it back, so the caller extracts the token and passes it to the recognize methods.
     */
    private final MutableLiveData<DiscernTokenBean> tokenData = new MutableLiveData<>();

    /**
     * Replaced as a whole list on each successful postDiscernRequest, one bean per element of the
     * reply's "result" array.
     */
    private final MutableLiveData<ArrayList<DiscernInfoBean>> discernInfoList = new MutableLiveData<>();

    /**
     * Filled by postWordRequest, which recognizeParagraphs and recognizeDirection both use, so
     * observers cannot tell those two requests apart by this field alone.
     */
    private final MutableLiveData<WordInfoBean> wordInfo = new MutableLiveData<>();

    /**
     * Receives the "result" object from postRecognitionRequest whenever the request type is
     * anything other than 1.
     */
    private final MutableLiveData<CurrencyInfoBean> currencyInfo = new MutableLiveData<>();

    /**
     * Receives the same kind of bean as currencyInfo, but only when postRecognitionRequest was
     * called with type 1.
     */
    private final MutableLiveData<CurrencyInfoBean> exchangeCurrencyInfo = new MutableLiveData<>();

    /**
     * Set when a postRecognitionRequest reply contains a "words_result" key, whatever the type
     * argument was.
     */
    private final MutableLiveData<RedWineBean> redWineInfo = new MutableLiveData<>();

    /**
     * Filled from the "words_result" value of a postCardRequest reply.
     */
    private final MutableLiveData<CardInfoBean> cardInfo = new MutableLiveData<>();

    /**
     * Single error channel for every request in this class; each failure posts one of a few fixed
     * texts, and the code, exception and URL are dropped.
     */
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    /**
     * Every JSON-body image request ends up here through postLandscapeRequest, regardless of which
     * endpoint was called.
     */
    private final MutableLiveData<MtLandscapeResponse> landscapeInfo = new MutableLiveData<>();


    /**
     * AndroidViewModel needs the Application; nothing else is set up here because all fields are
     * initialised at declaration.
     */
    public ImageRecognitionViewModel(Application application) {
        super(application);
    }

    /**
     * 获取token
     */

    public final void requestAccessToken(String appKey, String appSecret) {
        // Query string is built by plain concatenation and passed to doGet separately from the
        // path, so appKey and appSecret are sent exactly as given, with no encoding step here.
        String param = "grant_type=client_credentials&client_id=" + appKey + "&client_secret=" + appSecret;
        HttpManager.getInstance().doGet(ApiConfig.INSTANCE.getTokenPath(), param, new ResultCallback() {
            @Override
            public void onSuccess(String info) {
                // There is no try/catch around this parse, so a body Gson cannot map throws out of
                // onSuccess instead of posting to errorMessage, unlike the other handlers.
                Gson gson = new Gson();
                DiscernTokenBean response = gson.fromJson(info, DiscernTokenBean.class);
                // postValue rather than setValue, so the result can be published from whichever
                // thread HttpManager runs the callback on; observers get it on the main thread.
                ImageRecognitionViewModel.this.getTokenData().postValue(response);
            }

            @Override
            public void onError(int code, Throwable error) {
                // The status code and throwable are ignored; any transport failure shows the same
                // fixed network text.
                ImageRecognitionViewModel.this.getErrorMessage().postValue("网络异常，请稍后重试");
            }
        });
    }

    /**
     * Returned as MutableLiveData, so callers can also post into it; the same holds for every
     * getter below.
     */
    public final MutableLiveData<DiscernTokenBean> getTokenData() {
        return this.tokenData;
    }

    public final MutableLiveData<ArrayList<DiscernInfoBean>> getDiscernInfoList() {
        return this.discernInfoList;
    }


    /**
     * Expects a JSON object whose "result" key is an array of objects, each mapped onto
     * DiscernInfoBean; recognizeBaike is the caller in this class.
     */
    public final void postDiscernRequest(String url, RequestBody params) {
        HttpManager.getInstance().postForm(url, params, new ResultCallback() {
            @Override
            public void onSuccess(String info) {
                try {
                    ArrayList<DiscernInfoBean> mList = new ArrayList<>();
                    // A reply without a "result" key, or with a non-array value there, throws
                    // JSONException here and falls to the catch below.
                    JSONArray result = new JSONObject(info).getJSONArray("result");
                    Gson gson = new Gson();
                    // Each element is turned back into text and parsed by Gson individually; for
                    // example a three-element array yields a three-item list in the same order,
                    // and an empty array posts an empty list rather than an error.
                    for (int index = 0; index < result.length(); index++) {
                        mList.add(gson.fromJson(result.getJSONObject(index).toString(), DiscernInfoBean.class));
                    }

                    // Posted once after the loop, so observers never see a partly built list; any
                    // element that fails to parse aborts the whole list.
                    ImageRecognitionViewModel.this.getDiscernInfoList().postValue(mList);
                } catch (Exception e) {
                    // Catches every parse failure, including a reply that is a JSON error object
                    // with no "result", and reports it with the fixed daily-limit text.
                    ImageRecognitionViewModel.this.getErrorMessage().postValue("今日次数已经用完");
                }

            }

            @Override
            public void onError(int code, Throwable error) {
                // Transport failures use the network text, so observers can tell them apart from
                // parse failures only by the message.
                ImageRecognitionViewModel.this.getErrorMessage().postValue("网络异常，请稍后重试");
            }
        });
    }

    /**
     * Precondition: both token and path must be non-empty; otherwise the fixed "too frequent" text
     * is posted and no request is made.
     */
    public final void recognizeImage(String token, String path, final int type) {
        try {
            // The two checks are nested so that either an empty token or an empty path ends in the
            // same message branch; a null string counts as empty for TextUtils.isEmpty.
            boolean empty = TextUtils.isEmpty(token);
            if (!empty) {
                empty = TextUtils.isEmpty(path);
                if (!empty) {
                    Log.i("HttpManager", "压缩后" + path);
                    // Reads the whole file into memory, so the caller should hand in an already
                    // compressed image, as the log line suggests.
                    byte[] imgData = ImageUtils.readFileByBytes(path);
                    String encoded = Base64Utils.encode(imgData);
                    // URL-encoding after Base64 is required because the body is form-urlencoded
                    // and Base64 output contains '+', '/' and '='; for example "ab+/=" becomes
                    // "ab%2B%2F%3D", whereas a raw '+' would be decoded as a space by the server.
                    String imgStr = URLEncoder.encode(encoded, "UTF-8");
                    // Body is a single form field, "image=<encoded data>".
                    RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), "image=" + imgStr);
                    // Token travels in the query string, not the body.
                    String url = ApiConfig.INSTANCE.getRedwinePath() + "?access_token=" + token;
                    // type is passed through only so postRecognitionRequest can pick between the
                    // two currency LiveData fields when the reply has no "words_result".
                    this.postRecognitionRequest(url, body, type);
                } else {
                    this.errorMessage.postValue("操作频繁，请您稍后。");
                }
            } else {
                this.errorMessage.postValue("操作频繁，请您稍后。");
            }
        } catch (Throwable e) {
            // Checked exceptions from file reading or from URLEncoder are rethrown unchecked to
            // the caller; nothing is posted to errorMessage on this path. sneakyThrow never
            // returns, and the throw keyword only tells the compiler the branch ends.
            throw sneakyThrow(e);
        }
    }

    public final MutableLiveData<WordInfoBean> getWordInfo() {
        return this.wordInfo;
    }

    /**
     * Maps the whole reply body onto WordInfoBean without picking out a sub-key.
     */
    public final void postWordRequest(String url, RequestBody params) {
        HttpManager.getInstance().postForm(url, params, new ResultCallback() {
            @Override
            public void onSuccess(String info) {

                // No try/catch here, so a body Gson cannot parse throws out of onSuccess rather
                // than reaching errorMessage.
                WordInfoBean response = new Gson().fromJson(info, WordInfoBean.class);
                ImageRecognitionViewModel.this.getWordInfo().postValue(response);
            }

            @Override
            public void onError(int code, Throwable error) {
                ImageRecognitionViewModel.this.getErrorMessage().postValue("网络异常，请稍后重试");
            }
        });
    }

    public final MutableLiveData<CurrencyInfoBean> getCurrencyInfo() {
        return this.currencyInfo;
    }


    public final MutableLiveData<CurrencyInfoBean> getExchangeCurrencyInfo() {
        return this.exchangeCurrencyInfo;
    }

    /**
     * Routes one reply to one of three LiveData fields depending on its shape and on type; see the
     * branches below.
     */
    public final void postRecognitionRequest(String url, RequestBody params, final int type) {
        HttpManager.getInstance().postForm(url, params, new ResultCallback() {
            @Override
            public void onSuccess(String info) {

                try {
                    // A body that is not a JSON object throws here and ends in the catch below.
                    JSONObject json = new JSONObject(info);
                    Gson gson = new Gson();
                    // The presence of "words_result" alone decides the red-wine branch; type is
                    // not consulted on that path.
                    if (json.has("words_result")) {
                        // getString returns the nested value as JSON text, which Gson then parses
                        // into the bean.
                        RedWineBean response = gson.fromJson(json.getString("words_result"), RedWineBean.class);
                        ImageRecognitionViewModel.this.getRedWineInfo().postValue(response);
                    } else {
                        // Without "words_result", a "result" key is required; if it is missing
                        // getString throws and the catch posts the daily-limit text.
                        CurrencyInfoBean response = gson.fromJson(json.getString("result"), CurrencyInfoBean.class);
                        // the request type decides which currency result is updated
                        if (type == 1) {
                            // For example recognizeGeneralBasic(token, path, 1) ends here, while
                            // the same call with type 0 or 2 ends in currencyInfo.
                            ImageRecognitionViewModel.this.getExchangeCurrencyInfo().postValue(response);
                        } else {
                            ImageRecognitionViewModel.this.getCurrencyInfo().postValue(response);
                        }
                    }
                } catch (Exception exception) {
                    // Any JSON or Gson failure in either branch is reported with the same
                    // daily-limit text.
                    ImageRecognitionViewModel.this.getErrorMessage().postValue("今日次数已经用完");
                }
            }

            @Override
            public void onError(int code, Throwable error) {
                ImageRecognitionViewModel.this.getErrorMessage().postValue("网络异常，请稍后重试");
            }
        });
    }

    /**
     * Unlike the form helpers this sends through postJson, matching the JSON bodies built by the
     * request methods below.
     */
    public final void postLandscapeRequest(String url, RequestBody params) {
        HttpManager.getInstance().postJson(url, params, new ResultCallback() {
            @Override
            public void onSuccess(String info) {
                // Logs the full reply, which for these endpoints can include a Base64 image and
                // therefore be very long.
                android.util.Log.d("HttpManager", "动漫化身返回》》" + info);
                try {
                    Gson gson = new Gson();
                    // The whole body is mapped onto MtLandscapeResponse; no status field is
                    // checked here, so a well-formed error reply is still posted as a result.
                    MtLandscapeResponse response = gson.fromJson(info, MtLandscapeResponse.class);
                    ImageRecognitionViewModel.this.getLandscapeInfo().postValue(response);
                } catch (Exception e) {
                    // A Gson failure is reported as the fixed face-missing text, whatever the
                    // actual cause.
                    ImageRecognitionViewModel.this.getErrorMessage().postValue("人脸缺失");
                }
            }

            @Override
            public void onError(int code, Throwable error) {
                ImageRecognitionViewModel.this.getErrorMessage().postValue("网络异常，请稍后重试");
            }
        });
    }

    /**
     * Same preconditions and encoding as recognizeImage, but adds paragraph and direction flags
     * and sends the reply to wordInfo through postWordRequest.
     */
    public final void recognizeParagraphs(String token, String path, final int type) {
        try {
            boolean empty = TextUtils.isEmpty(token);
            if (!empty) {
                empty = TextUtils.isEmpty(path);
                if (!empty) {
                    Log.i("HttpManager", "压缩后" + path);
                    byte[] imgData = ImageUtils.readFileByBytes(path);
                    String encoded = Base64Utils.encode(imgData);
                    String imgStr = URLEncoder.encode(encoded, "UTF-8");
                    // The extra flags are appended after the already escaped image value, so they
                    // stay separate form fields.
                    RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"),
                            "image=" + imgStr + "&paragraph=true&detect_direction=true");
                    // Endpoint comes from getNumbersPath, with the token as query parameter.
                    String url = ApiConfig.INSTANCE.getNumbersPath() + "?access_token=" + token;
                    this.postWordRequest(url, body);
                } else {
                    this.errorMessage.postValue("操作频繁，请您稍后。");
                }
            } else {
                this.errorMessage.postValue("操作频繁，请您稍后。");
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Like recognizeParagraphs but sends only the direction flag and uses the path from
     * getAccurateBasicPath; the reply also lands in wordInfo.
     */
    public final void recognizeDirection(String token, String path, final int type) {
        try {
            boolean empty = TextUtils.isEmpty(token);
            if (!empty) {
                empty = TextUtils.isEmpty(path);
                if (!empty) {
                    Log.i("HttpManager", "压缩后" + path);
                    byte[] imgData = ImageUtils.readFileByBytes(path);
                    String encoded = Base64Utils.encode(imgData);
                    String imgStr = URLEncoder.encode(encoded, "UTF-8");
                    RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"),
                            "image=" + imgStr + "&detect_direction=true");
                    // Only the endpoint and flags differ from recognizeParagraphs; the reply
                    // handler is the same.
                    String url = ApiConfig.INSTANCE.getAccurateBasicPath() + "?access_token=" + token;
                    this.postWordRequest(url, body);
                } else {
                    this.errorMessage.postValue("操作频繁，请您稍后。");
                }
            } else {
                this.errorMessage.postValue("操作频繁，请您稍后。");
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }


    /**
     * Same steps as recognizeImage but against the path from getCurrencyPath, so with a "result"
     * reply type chooses between currencyInfo and exchangeCurrencyInfo.
     */
    public final void recognizeGeneralBasic(String token, String path, final int type) {
        try {
            boolean empty = TextUtils.isEmpty(token);
            if (!empty) {
                empty = TextUtils.isEmpty(path);
                if (!empty) {
                    Log.i("HttpManager", "压缩后" + path);
                    byte[] imgData = ImageUtils.readFileByBytes(path);
                    String encoded = Base64Utils.encode(imgData);
                    String imgStr = URLEncoder.encode(encoded, "UTF-8");
                    RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), "image=" + imgStr);
                    String url = ApiConfig.INSTANCE.getCurrencyPath() + "?access_token=" + token;
                    this.postRecognitionRequest(url, body, type);
                } else {
                    this.errorMessage.postValue("操作频繁，请您稍后。");
                }
            } else {
                this.errorMessage.postValue("操作频繁，请您稍后。");
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public final MutableLiveData<CardInfoBean> getCardInfo() {
        return this.cardInfo;
    }

    /**
     * Expects a JSON object with a "words_result" key; its value is mapped onto CardInfoBean and
     * posted to cardInfo.
     */
    public final void postCardRequest(String url, RequestBody params) {
        HttpManager.getInstance().postForm(url, params, new ResultCallback() {
            @Override
            public void onSuccess(String info) {

                try {
                    JSONObject json = new JSONObject(info);
                    // getString throws when "words_result" is absent, which the catch turns into
                    // the daily-limit text.
                    String s = json.getString("words_result");
                    CardInfoBean response = new Gson().fromJson(s, CardInfoBean.class);
                    ImageRecognitionViewModel.this.getCardInfo().postValue(response);
                } catch (Exception e) {
                    ImageRecognitionViewModel.this.getErrorMessage().postValue("今日次数已经用完");
                }
            }

            @Override
            public void onError(int code, Throwable error) {
                // Only transport failures reach this branch; reply errors are handled in
                // onSuccess.
                ImageRecognitionViewModel.this.getErrorMessage().postValue("网络异常，请稍后重试");
            }
        });
    }

    /**
     * The only error channel; every request method and callback in this class posts here.
     */
    public final MutableLiveData<String> getErrorMessage() {
        return this.errorMessage;
    }

    /**
     * Fed solely by postLandscapeRequest, so it holds the reply of whichever JSON-body request
     * finished last.
     */
    public final MutableLiveData<MtLandscapeResponse> getLandscapeInfo() {
        return this.landscapeInfo;
    }

    /**
     * Same preconditions and encoding as recognizeImage, plus an "option" field taken from style.
     */
    public final void recognizeWithStyle(String token, String path, final int type, String style) {
        try {
            boolean empty = TextUtils.isEmpty(token);
            if (!empty) {
                empty = TextUtils.isEmpty(path);
                if (!empty) {
                    Log.i("HttpManager", "压缩后" + path);
                    byte[] imgData = ImageUtils.readFileByBytes(path);
                    String encoded = Base64Utils.encode(imgData);
                    String imgStr = URLEncoder.encode(encoded, "UTF-8");
                    // style is appended without URL-encoding, so callers must pass a value that is
                    // already form-safe; an '&' in it would start a new field.
                    String params = "image=" + imgStr + "&option=" + style;
                    RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), params);
                    String url = ApiConfig.INSTANCE.getStyleTransPath() + "?access_token=" + token;
                    // The reply goes through postRecognitionRequest, so its shape decides whether
                    // it lands in redWineInfo or one of the currency fields.
                    this.postRecognitionRequest(url, body, type);
                } else {
                    this.errorMessage.postValue("操作频繁，请您稍后。");
                }
            } else {
                this.errorMessage.postValue("操作频繁，请您稍后。");
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public final MutableLiveData<RedWineBean> getRedWineInfo() {
        return this.redWineInfo;
    }


    /**
     * Sends the image with baike_num=1 to one of several endpoints chosen by type and posts the
     * parsed "result" list to discernInfoList.
     */
    public final void recognizeBaike(String token, String path, final int type) {
        try {
            boolean empty = TextUtils.isEmpty(token);
            if (!empty) {
                empty = TextUtils.isEmpty(path);
                if (!empty) {
                    Log.i("HttpManager", "压缩后" + path);
                    byte[] imgData = ImageUtils.readFileByBytes(path);
                    String encoded = Base64Utils.encode(imgData);
                    String imgStr = URLEncoder.encode(encoded, "UTF-8");
                    RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"),
                            "image=" + imgStr + "&baike_num=1");
                    // Default endpoint, kept when type matches no case below.
                    String path1 = ApiConfig.INSTANCE.getAnimalPath();
                    // Mapping by type: 1 plant, 2 ingredient, 3 dish, 4 animal, 15, 16 and 17 to
                    // the advanced-general, multi-object and car paths; for example type 2 uses
                    // getIngredientPath, while type 5 falls to default and keeps the animal path.
                    switch (type) {
                        case 1:
                            path1 = ApiConfig.INSTANCE.getPlantPath();
                            break;
                        case 2:
                            path1 = ApiConfig.INSTANCE.getIngredientPath();
                            break;
                        case 3:
                            path1 = ApiConfig.INSTANCE.getDishPath();
                            break;
                        case 4:
                            path1 = ApiConfig.INSTANCE.getAnimalPath();
                            break;
                        case 15:
                            path1 = ApiConfig.INSTANCE.getAdvancedGeneralPath();
                            break;
                        case 16:
                            path1 = ApiConfig.INSTANCE.getMultiObjectPath();
                            break;
                        case 17:
                            path1 = ApiConfig.INSTANCE.getCarPath();
                            break;
                        default:
                            break;
                    }

                    // Token is appended after the switch so every branch gets the same query
                    // suffix.
                    String url = path1 + "?access_token=" + token;
                    this.postDiscernRequest(url, body);
                } else {
                    this.errorMessage.postValue("操作频繁，请您稍后。");
                }
            } else {
                this.errorMessage.postValue("操作频繁，请您稍后。");
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Caller supplies the endpoint; "?access_token=" is appended directly, so url must not already
     * carry a query string.
     */
    public final void recognizeWithUrl(String token, String path, final int type, String url) {
        try {
            boolean empty = TextUtils.isEmpty(token);
            if (!empty) {
                empty = TextUtils.isEmpty(path);
                if (!empty) {
                    Log.i("HttpManager", "压缩后" + path);
                    byte[] imgData = ImageUtils.readFileByBytes(path);
                    String encoded = Base64Utils.encode(imgData);
                    String imgStr = URLEncoder.encode(encoded, "UTF-8");
                    RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), "image=" + imgStr);
                    // Reply handling is the same as recognizeImage, with type choosing the
                    // currency field.
                    String fullUrl = url + "?access_token=" + token;
                    this.postRecognitionRequest(fullUrl, body, type);
                } else {
                    this.errorMessage.postValue("操作频繁，请您稍后。");
                }
            } else {
                this.errorMessage.postValue("操作频繁，请您稍后。");
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Needs no token; only an empty path posts the "too frequent" text. The body is JSON, so the
     * Base64 text is placed as a string value without URL-encoding.
     */
    public final void requestPortraitRepair(String path) {
        try {
            if (!TextUtils.isEmpty(path)) {
                Log.i("HttpManager", "压缩后" + path);
                byte[] imgData = ImageUtils.readFileByBytes(path);
                String imgStr = Base64Utils.encode(imgData);
                // Builds
                // {"parameter":{...},"media_info_list":[{"media_data":<base64>,"media_profiles":{"media_data_type":"jpg"}}]};
                // every JSON request method below uses this same shape and differs only in the
                // parameter entries and the URL.
                JSONObject data = new JSONObject();
                JSONObject parameter = new JSONObject();
                // Parameter values are sent as strings, not numbers, exactly as written here.
                parameter.put("outputType", "2");
                parameter.put("rsp_media_type", "base64");
                JSONObject mediaInfo = new JSONObject();
                mediaInfo.put("media_data", imgStr);
                JSONObject mediaProfiles = new JSONObject();
                mediaProfiles.put("media_data_type", "jpg");
                mediaInfo.put("media_profiles", mediaProfiles);
                JSONArray mediaInfoList = new JSONArray();
                // The list always holds exactly one media entry, the file read above.
                mediaInfoList.put(mediaInfo);
                data.put("parameter", parameter);
                data.put("media_info_list", mediaInfoList);
                // The logged body contains the full Base64 image.
                String stringBuilder = " 参数》》" + data.toString();
                Log.d("HttpManager", stringBuilder);
                // JSON media type with explicit UTF-8 to match postJson in postLandscapeRequest.
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());
                // Endpoint from getBeardUrl; no token is appended to any of the JSON-body
                // requests.
                String url = ApiConfig.INSTANCE.getBeardUrl();
                this.postLandscapeRequest(url, body);
            } else {
                this.errorMessage.postValue("操作频繁，请您稍后。");
            }
        } catch (Throwable e) {
            // Besides file errors, JSONObject.put can throw a checked JSONException, which is
            // rethrown unchecked here.
            throw sneakyThrow(e);
        }
    }


    /**
     * Same JSON shape as requestPortraitRepair, with a single beauty_alpha parameter and the URL
     * from getBeautyUrl.
     */
    public final void requestImageRepair(String path) {
        try {
            if (!TextUtils.isEmpty(path)) {
                Log.i("HttpManager", "压缩后" + path);
                byte[] imgData = ImageUtils.readFileByBytes(path);
                String imgStr = Base64Utils.encode(imgData);
                JSONObject data = new JSONObject();
                JSONObject parameter = new JSONObject();
                // Sent as the string "90", not a number.
                parameter.put("beauty_alpha", "90");
                JSONObject mediaInfo = new JSONObject();
                mediaInfo.put("media_data", imgStr);
                JSONObject mediaProfiles = new JSONObject();
                mediaProfiles.put("media_data_type", "jpg");
                mediaInfo.put("media_profiles", mediaProfiles);
                JSONArray mediaInfoList = new JSONArray();
                mediaInfoList.put(mediaInfo);
                data.put("parameter", parameter);
                data.put("media_info_list", mediaInfoList);
                String stringBuilder = " 参数》》" + data.toString();
                Log.d("HttpManager", stringBuilder);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());
                // Reply lands in landscapeInfo, like every request built this way.
                String url = ApiConfig.INSTANCE.getBeautyUrl();
                this.postLandscapeRequest(url, body);
            } else {
                this.errorMessage.postValue("操作频繁，请您稍后。");
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Same JSON shape with filter and beauty parameters, sent to the URL from getFilterUrl.
     */
    public final void requestFilterBeauty(String path) {
        try {
            if (!TextUtils.isEmpty(path)) {
                Log.i("HttpManager", "压缩后" + path);
                byte[] imgData = ImageUtils.readFileByBytes(path);
                String imgStr = Base64Utils.encode(imgData);
                JSONObject data = new JSONObject();
                JSONObject parameter = new JSONObject();
                // All five parameters are fixed strings; callers cannot change them through this
                // method.
                parameter.put("filterType", "Fa0145JwLfwjjbch");
                parameter.put("filterAlpha", "70");
                parameter.put("beautyAlpha", "70");
                parameter.put("virtualType", "20");
                parameter.put("rsp_media_type", "base64");
                JSONObject mediaInfo = new JSONObject();
                mediaInfo.put("media_data", imgStr);
                JSONObject mediaProfiles = new JSONObject();
                mediaProfiles.put("media_data_type", "jpg");
                mediaInfo.put("media_profiles", mediaProfiles);
                JSONArray mediaInfoList = new JSONArray();
                mediaInfoList.put(mediaInfo);
                data.put("parameter", parameter);
                data.put("media_info_list", mediaInfoList);
                String stringBuilder = " 参数》》" + data.toString();
                Log.d("HttpManager", stringBuilder);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());
                // Reply handling is shared with the other JSON requests through
                // postLandscapeRequest.
                String url = ApiConfig.INSTANCE.getFilterUrl();
                this.postLandscapeRequest(url, body);
            } else {
                this.errorMessage.postValue("操作频繁，请您稍后。");
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }



    /**
     * Same JSON shape with response type and version parameters, posted to the URL from
     * getDenoiseUrl.
     */
    public final void requestAnimeConvert(String path) {
        try {
            if (!TextUtils.isEmpty(path)) {
                Log.i("HttpManager", "压缩后" + path);
                byte[] imgData = ImageUtils.readFileByBytes(path);
                String imgStr = Base64Utils.encode(imgData);
                JSONObject data = new JSONObject();
                JSONObject parameter = new JSONObject();
                parameter.put("rsp_media_type", "base64");
                parameter.put("version", "1.0");
                JSONObject mediaInfo = new JSONObject();
                mediaInfo.put("media_data", imgStr);
                JSONObject mediaProfiles = new JSONObject();
                mediaProfiles.put("media_data_type", "jpg");
                mediaInfo.put("media_profiles", mediaProfiles);
                JSONArray mediaInfoList = new JSONArray();
                mediaInfoList.put(mediaInfo);
                data.put("parameter", parameter);
                data.put("media_info_list", mediaInfoList);
                String stringBuilder = " 参数》》" + data.toString();
                Log.d("HttpManager", stringBuilder);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());
                // Only the URL getter and the version entry set this method apart from
                // requestCartoonStyle.
                String url = ApiConfig.INSTANCE.getDenoiseUrl();
                this.postLandscapeRequest(url, body);
            } else {
                this.errorMessage.postValue("操作频繁，请您稍后。");
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }


    /**
     * Asks for a "jpg" response media type rather than "base64", with a version entry, and posts
     * to the URL from getEmojiUrl.
     */
    public final void requestImageMatting(String path) {
        try {
            if (!TextUtils.isEmpty(path)) {
                Log.i("HttpManager", "压缩后" + path);
                byte[] imgData = ImageUtils.readFileByBytes(path);
                String imgStr = Base64Utils.encode(imgData);
                JSONObject data = new JSONObject();
                JSONObject parameter = new JSONObject();
                parameter.put("rsp_media_type", "jpg");
                parameter.put("version", "1.0.0");
                JSONObject mediaInfo = new JSONObject();
                mediaInfo.put("media_data", imgStr);
                JSONObject mediaProfiles = new JSONObject();
                mediaProfiles.put("media_data_type", "jpg");
                mediaInfo.put("media_profiles", mediaProfiles);
                JSONArray mediaInfoList = new JSONArray();
                mediaInfoList.put(mediaInfo);
                data.put("parameter", parameter);
                data.put("media_info_list", mediaInfoList);
                String stringBuilder = " 参数》》" + data.toString();
                Log.d("HttpManager", stringBuilder);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());
                // The result is still parsed as MtLandscapeResponse, whatever response type was
                // requested.
                String url = ApiConfig.INSTANCE.getEmojiUrl();
                this.postLandscapeRequest(url, body);
            } else {
                this.errorMessage.postValue("操作频繁，请您稍后。");
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }


    /**
     * Minimal parameter set, only the response media type, posted to the URL from getAiqualityUrl.
     */
    public final void requestCartoonStyle(String path) {
        try {
            if (!TextUtils.isEmpty(path)) {
                Log.i("HttpManager", "压缩后" + path);
                byte[] imgData = ImageUtils.readFileByBytes(path);
                String imgStr = Base64Utils.encode(imgData);
                JSONObject data = new JSONObject();
                JSONObject parameter = new JSONObject();
                parameter.put("rsp_media_type", "base64");
                JSONObject mediaInfo = new JSONObject();
                mediaInfo.put("media_data", imgStr);
                JSONObject mediaProfiles = new JSONObject();
                mediaProfiles.put("media_data_type", "jpg");
                mediaInfo.put("media_profiles", mediaProfiles);
                JSONArray mediaInfoList = new JSONArray();
                mediaInfoList.put(mediaInfo);
                data.put("parameter", parameter);
                data.put("media_info_list", mediaInfoList);
                String stringBuilder = " 参数》》" + data.toString();
                Log.d("HttpManager", stringBuilder);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());
                // Parameters match requestImageEffect; only the URL differs.
                String url = ApiConfig.INSTANCE.getAiqualityUrl();
                this.postLandscapeRequest(url, body);
            } else {
                this.errorMessage.postValue("操作频繁，请您稍后。");
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }


    /**
     * Same body as requestCartoonStyle, sent to the URL from getImageEffectUrl.
     */
    public final void requestImageEffect(String path) {
        try {
            if (!TextUtils.isEmpty(path)) {
                Log.i("HttpManager", "压缩后" + path);
                byte[] imgData = ImageUtils.readFileByBytes(path);
                String imgStr = Base64Utils.encode(imgData);
                JSONObject data = new JSONObject();
                JSONObject parameter = new JSONObject();
                parameter.put("rsp_media_type", "base64");
                JSONObject mediaInfo = new JSONObject();
                mediaInfo.put("media_data", imgStr);
                JSONObject mediaProfiles = new JSONObject();
                mediaProfiles.put("media_data_type", "jpg");
                mediaInfo.put("media_profiles", mediaProfiles);
                JSONArray mediaInfoList = new JSONArray();
                mediaInfoList.put(mediaInfo);
                data.put("parameter", parameter);
                data.put("media_info_list", mediaInfoList);
                String stringBuilder = " 参数》》" + data.toString();
                Log.d("HttpManager", stringBuilder);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());
                // Reply goes to landscapeInfo like every JSON-body request.
                String url = ApiConfig.INSTANCE.getImageEffectUrl();
                this.postLandscapeRequest(url, body);
            } else {
                this.errorMessage.postValue("操作频繁，请您稍后。");
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }


    /**
     * Requests a "jpg" response media type and posts to the URL from getCsketchUrl.
     */
    public final void requestCartoonImage(String path) {
        try {
            if (!TextUtils.isEmpty(path)) {
                Log.i("HttpManager", "压缩后" + path);
                byte[] imgData = ImageUtils.readFileByBytes(path);
                String imgStr = Base64Utils.encode(imgData);
                JSONObject data = new JSONObject();
                JSONObject parameter = new JSONObject();
                parameter.put("rsp_media_type", "jpg");
                JSONObject mediaInfo = new JSONObject();
                mediaInfo.put("media_data", imgStr);
                JSONObject mediaProfiles = new JSONObject();
                mediaProfiles.put("media_data_type", "jpg");
                mediaInfo.put("media_profiles", mediaProfiles);
                JSONArray mediaInfoList = new JSONArray();
                mediaInfoList.put(mediaInfo);
                data.put("parameter", parameter);
                data.put("media_info_list", mediaInfoList);
                String stringBuilder = " 参数》》" + data.toString();
                Log.d("HttpManager", stringBuilder);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());
                // Failures in the reply are reported with the face-missing text by
                // postLandscapeRequest.
                String url = ApiConfig.INSTANCE.getCsketchUrl();
                this.postLandscapeRequest(url, body);
            } else {
                this.errorMessage.postValue("操作频繁，请您稍后。");
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }


    /**
     * Requests Base64 output with an outputType entry and posts to the URL from getCertifiedUrl.
     */
    public final void requestSketch(String path) {
        try {
            if (!TextUtils.isEmpty(path)) {
                Log.i("HttpManager", "压缩后" + path);
                byte[] imgData = ImageUtils.readFileByBytes(path);
                String imgStr = Base64Utils.encode(imgData);
                JSONObject data = new JSONObject();
                JSONObject parameter = new JSONObject();
                parameter.put("rsp_media_type", "base64");
                // outputType is a fixed string here; requestPortraitRepair sends a different fixed
                // value for the same key.
                parameter.put("outputType", "3");
                JSONObject mediaInfo = new JSONObject();
                mediaInfo.put("media_data", imgStr);
                JSONObject mediaProfiles = new JSONObject();
                mediaProfiles.put("media_data_type", "jpg");
                mediaInfo.put("media_profiles", mediaProfiles);
                JSONArray mediaInfoList = new JSONArray();
                mediaInfoList.put(mediaInfo);
                data.put("parameter", parameter);
                data.put("media_info_list", mediaInfoList);
                String stringBuilder = " 参数》》" + data.toString();
                Log.d("HttpManager", stringBuilder);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());
                String url = ApiConfig.INSTANCE.getCertifiedUrl();
                this.postLandscapeRequest(url, body);
            } else {
                this.errorMessage.postValue("操作频繁，请您稍后。");
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Requests Base64 output with a fixed styleId and posts to the URL from getMtstyleUrl.
     */
    public final void requestStyleFilter(String path) {
        try {
            if (!TextUtils.isEmpty(path)) {
                Log.i("HttpManager", "压缩后" + path);
                byte[] imgData = ImageUtils.readFileByBytes(path);
                String imgStr = Base64Utils.encode(imgData);
                JSONObject data = new JSONObject();
                JSONObject parameter = new JSONObject();
                parameter.put("rsp_media_type", "base64");
                parameter.put("styleId", "5");
                JSONObject mediaInfo = new JSONObject();
                mediaInfo.put("media_data", imgStr);
                JSONObject mediaProfiles = new JSONObject();
                mediaProfiles.put("media_data_type", "jpg");
                mediaInfo.put("media_profiles", mediaProfiles);
                JSONArray mediaInfoList = new JSONArray();
                mediaInfoList.put(mediaInfo);
                data.put("parameter", parameter);
                data.put("media_info_list", mediaInfoList);
                String stringBuilder = " 参数》》" + data.toString();
                Log.d("HttpManager", stringBuilder);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());
                // An empty path never reaches this line; it posts the "too frequent" text instead.
                String url = ApiConfig.INSTANCE.getMtstyleUrl();
                this.postLandscapeRequest(url, body);
            } else {
                this.errorMessage.postValue("操作频繁，请您稍后。");
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }

    }

    /**
     * Sends a fixed nImgStyleIdx with a "jpg" response media type to the URL from getMosaicUrl.
     */
    public final void requestStyleTransfer(String path) {
        try {
            if (!TextUtils.isEmpty(path)) {
                Log.i("HttpManager", "压缩后" + path);
                byte[] imgData = ImageUtils.readFileByBytes(path);
                String imgStr = Base64Utils.encode(imgData);
                JSONObject data = new JSONObject();
                JSONObject parameter = new JSONObject();
                parameter.put("nImgStyleIdx", "30104");
                parameter.put("rsp_media_type", "jpg");
                JSONObject mediaInfo = new JSONObject();
                mediaInfo.put("media_data", imgStr);
                JSONObject mediaProfiles = new JSONObject();
                mediaProfiles.put("media_data_type", "jpg");
                mediaInfo.put("media_profiles", mediaProfiles);
                JSONArray mediaInfoList = new JSONArray();
                mediaInfoList.put(mediaInfo);
                data.put("parameter", parameter);
                data.put("media_info_list", mediaInfoList);
                String stringBuilder = " 参数》》" + data.toString();
                Log.d("HttpManager", stringBuilder);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());
                // Only the parameter map and this URL differ from the other JSON requests.
                String url = ApiConfig.INSTANCE.getMosaicUrl();
                this.postLandscapeRequest(url, body);
            } else {
                this.errorMessage.postValue("操作频繁，请您稍后。");
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any exception, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site and the cast is erased, so the
        // original exception object, checked or not, is thrown unchanged; the declared return type
        // only lets callers write throw in front of the call.
        throw (T) thrown;
    }


}
