/*
 * Runs the launch screen: once the SVG animation reaches state 3 it requests location permissions,
 * may send the user to the location settings, and then requires a privacy consent dialog before
 * going further. Agreeing, or having agreed before, calls enterNextScreen. That method first sets
 * up the module instances and global libraries through initModules, then opens the guide or main
 * screen and finishes. The consent flag, version marker and emoji panel height are kept in
 * SPStaticUtils preferences, which this class both reads and writes.
 */
package com.mivano.p7i.splash;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.MetaDataUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.BarUtils;
import com.jaredrummler.android.widget.AnimatedSvgView;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.style.MaterialStyle;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.mivano.mvpmamba.app.ApiClientBuilder;
import com.mivano.mvpmamba.net.base.CacheManager;
import com.mivano.databinding.R;
import com.mivano.p7i.app.MainActivity;
import com.mivano.p7i.common.activity.SimpleActivity;
import com.mivano.p7i.common.constant.AgreementUrl;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.p7i.common.mvp.subject.mapnews.MapNewsInfoDeserializer;
import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.p7i.common.widget.MyAlertDialog;
import com.mivano.p7i.debug.DebugApplication;
import com.mivano.p7i.home.HomeApplication;
import com.mivano.p7i.kotlin.PrivacyHelper;
import com.mivano.p7i.message.base.MessageApplication;
import com.mivano.p7i.mvp.ui.view.other.GuideActivity;
import com.mivano.p7i.ninegrid.round.RoundNineGridView;
import com.mivano.p7i.player.PlayerManager;
import com.mivano.p7i.umeng.base.UmengInitializer;
import com.mivano.p7i.utils.GlideNineGridImageLoader;

import http.ResponseHandler;

import java.lang.reflect.Method;

public class SplashActivity extends SimpleActivity {

    @BindView(R.id.svg_view)
    AnimatedSvgView mSvgView;



    /**
     * Created in setupViews before the animation listener is set, and used both to request and to
     * check permissions.
     */
    protected RxPermissions rxPermissions2;
    /**
     * The four module fields stay null until initModules fills them, and each keeps any instance
     * it already holds.
     */
    private MessageApplication messageManager;
    private HomeApplication homeManager;
    private DebugApplication debugHelper;
    private PlayerManager playerManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public boolean shouldLogNotchHeight() {
        return true;
    }

    @Override
    public void loadData() {

    }

    // Invokes the hidden Application.attach(Context) so the module instance gets this activity's base context
    private <T> void attachToApplication(T instance) {
        // Application.attach is not public, so it is found by reflection and opened with
        // setAccessible. Any failure is printed and ignored, and that module is then left
        // unattached; this includes a null instance, which makes invoke throw.
        try {
            Method method = Application.class.getDeclaredMethod("attach", Context.class);
            if (method != null) {
                method.setAccessible(true);
                method.invoke(instance, getBaseContext());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares the stored version marker with the literal "2.6.4". A missing marker is simply
     * written without resetting any flag, so a first install keeps the defaults.
     */
    private void migrateVersionSettings() {
        SharedPrefKey key = SharedPrefKey.VERSION;
        if ( !SPStaticUtils.contains(key.name())) {

            SPStaticUtils.put(key.name(), "2.6.4");
        } else if ( !SPStaticUtils.getString(key.name())
                                             .equals("2.6.4")) {
            // On an upgrade from any other stored value, each meta-data key equal to "2.6.4"
            // clears its own group of flags. Clearing HAS_FIRST_LAUNCHER_APP makes
            // enterNextScreen, which reads it after initModules returns, open GuideActivity.
            // HAS_READ_USER_SECRET is written back to true by enterNextScreen right after
            // initModules returns.
            if (MetaDataUtils.getMetaDataInApp("showGuideVersionCode")
                   .equals("2.6.4")) {
                SPStaticUtils.put(SharedPrefKey.HAS_GUIDE_INDEX.name(), false);
                SPStaticUtils.put(SharedPrefKey.HAS_GUIDE_MINE.name(), false);
            }

            if (MetaDataUtils.getMetaDataInApp("showNavVersionCode")
                   .equals("2.6.4")) {
                SPStaticUtils.put(SharedPrefKey.HAS_FIRST_LAUNCHER_APP.name(), false);
                SPStaticUtils.put(SharedPrefKey.HAS_READ_RECEIVE_QUESTION_RULE.name(), false);
                SPStaticUtils.put(SharedPrefKey.HAS_READ_USER_SECRET.name(), false);
            }

            // Written last, so the flag resets run only once per version change.
            SPStaticUtils.put(key.name(), "2.6.4");
        }
    }

    // Creates an instance through the context's class loader when none exists yet
    private <T> T getOrCreateInstance(Context context, T previous, Class clazz) {
        // An existing instance is returned untouched. Otherwise the class is loaded by name from
        // the context's class loader and built with its no-arg constructor. Any failure is printed
        // and the null previous value is returned, so callers must null-check the result.
        try {
            if (null == previous) {
                ClassLoader classLoader = context.getClassLoader();
                if (null != classLoader) {

                        Class cls = classLoader.loadClass(clazz.getName());
                        if (null != cls) {
                            T instance = (T) cls.newInstance();
                            return instance;
                        }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return previous;
    }

    private void initModules() {
        // Every instance is created before any is attached, and every one is attached before any
        // onCreate runs. The onCreate order is message, player, debug, home.
        playerManager = getOrCreateInstance(this, playerManager, PlayerManager.class);
        messageManager = getOrCreateInstance(this, messageManager, MessageApplication.class);
        homeManager = getOrCreateInstance(this, homeManager, HomeApplication.class);
        debugHelper = getOrCreateInstance(this, debugHelper, DebugApplication.class);

        attachToApplication(messageManager);
        attachToApplication(homeManager);
        attachToApplication(debugHelper);
        attachToApplication(playerManager);
        if (null != messageManager) {
            messageManager.onCreate();
        }

        if (null != playerManager) {
            playerManager.onCreate();
        }

        if (null != debugHelper) {
            // The debug module is given the real Application before its onCreate runs.
            debugHelper.setApplication(getApplication());
            debugHelper.onCreate();
        }

        if (null != homeManager) {
            homeManager.onCreate();
        }

        UmengInitializer.init(getApplicationContext());
        // The API base URL comes from the P7I_DEBUG_API_DOMAIN preference when it is set, and
        // otherwise from the built-in default.
        ApiClientBuilder.builder(this)
                        .baseUrl(SPStaticUtils.getString("P7I_DEBUG_API_DOMAIN", "https://api.example:8082/rest/api/"))
                        .responseHandler(new ResponseHandler())
                        .deserializer(new MapNewsInfoDeserializer())
                        .build();
        RoundNineGridView.setImageLoader(new GlideNineGridImageLoader());
        CacheManager.getInstance()
                    .init(getApplicationContext());
        // These run after the module onCreate calls, on every pass through enterNextScreen.
        migrateVersionSettings();
        saveEmojiPanelHeight();
        initDialogX();
    }

    private void saveEmojiPanelHeight() {
        int screenWidth = ScreenUtils.getScreenWidth();
        int padding = getResources().getDimensionPixelSize(R.dimen.emojiPanelItemPadding);
        int col = 7;
        int row = 3;
        // The width holds seven columns and eight paddings, and the height three rows and six
        // paddings. The integer division by col happens before the multiply by row. Example: width
        // 1080 and padding 10 give (1080 - 80) / 7 = 142, then 142 * 3 = 426, then 426 + 60 = 486.
        int xHeight = (screenWidth - padding * 8) / col * row + padding * 6;
        int indicatorHeight = getResources().getDimensionPixelSize(R.dimen.emojiPanelIndicatorHeight);
        // Two indicator heights are added; with a 20 px indicator, 486 + 40 = 526 is stored.
        int allHeight = xHeight + 2 * indicatorHeight;
        SPStaticUtils.put(SharedPrefKey.EMOJI_PANEL_HEIGHT.name(), allHeight);
    }

   private void initDialogX(){
       DialogX.init(this);
       DialogX.globalStyle = MaterialStyle.style();
   }

    /**
     * Enters the app first and only then runs PrivacyHelper.init, so module setup comes before it.
     */
    private void onAgreePrivacy(DialogInterface dialog, int which) {
        enterNextScreen();
        PrivacyHelper.Companion.init();
    }

    private void showPrivacyDialog() {
        // Without the consent flag the user must choose. With the flag set, the dialog is skipped
        // and the app is entered at once.
        if ( !SPStaticUtils.getBoolean(SharedPrefKey.HAS_READ_USER_SECRET.name())) {
            // preInit runs before the dialog is shown, whichever button is pressed later.
            PrivacyHelper.Companion.preInit(getApplicationContext());
            // The dialog is set non-cancelable; the positive button enters the app and the
            // negative one exits it.
            Dialog showDialog = new MyAlertDialog(getContext()).setTitle("温馨提醒")
                                                                      .setMessage("")
                                                                      .setCancelable(false)
                                                                      .setPositiveButton("同意", this::onAgreePrivacy)
                                                                      .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                                                                          @Override
                                                                          public void onClick(DialogInterface dialog, int which) {
                                                                              AppUtils.exitApp();
                                                                          }
                                                                      })
                                                                      .show();

            // The message is set empty and then replaced. The dialog's message TextView is looked
            // up after show(), when its view hierarchy exists. SpanUtils then fills it with text
            // whose two bracketed titles open the user agreement and privacy policy pages.
            SpanUtils spanUtils = SpanUtils.with((TextView) showDialog.getWindow()
                                                                    .getDecorView()
                                                                    .findViewById(android.R.id.message));

            spanUtils.append("       开启前需同意" + getResources().getText(R.string.app_name) + "app")
                     .append("《用户协议》")
                     .setClickSpan(new ClickableSpan() {
                         @Override
                         public void onClick(@NonNull View widget) {
                             ArouterNavigator.openCommonWebView(AgreementUrl.USER_AGREEMENT);

                         }
                     })
                     .append("与")
                     .append("《隐私政策》")
                     .setClickSpan(new ClickableSpan() {
                         @Override
                         public void onClick(@NonNull View widget) {
                             ArouterNavigator.openCommonWebView(AgreementUrl.PRIVACY_POLICY);
                         }
                     })
                     .append("，信息仅用于提供服务或改善服务体验，我们将保护你的信息安全")
                     .create();
        } else {
            enterNextScreen();
        }
    }

    /**
     * initModules must run before the next screen starts, and the consent flag is saved after it.
     * An unset HAS_FIRST_LAUNCHER_APP picks GuideActivity and a set one picks MainActivity; the
     * splash finishes in both branches.
     */
    private void enterNextScreen() {
        initModules();
        SPStaticUtils.put(SharedPrefKey.HAS_READ_USER_SECRET.name(), true);
        if ( !SPStaticUtils.getBoolean(SharedPrefKey.HAS_FIRST_LAUNCHER_APP.name())) {
            startActivity(new Intent(this, GuideActivity.class));
            finish();
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    public void setupViews() {
        // A splash that is not the task root finishes at once, with no animation, permission
        // request or module setup.
        if ( !isTaskRoot()) {
            finish();
            return;
        }
        mSvgView.start();
        ApiClientBuilder.getInstance()
                        .attach(this);


        BarUtils.setStatusBarVisibility(getWindow(), false);


        rxPermissions2 = new RxPermissions(this);
        mSvgView.setOnStateChangeListener(new AnimatedSvgView.OnStateChangeListener() {
            @Override
            public void onStateChange(int state) {
                // Only state 3 starts the permission request; every other state is ignored.
                if (state == 3) {
                    String[] permissions = ArrayUtils.newArray(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
                    // Background location is added to the request only on API 29 and above.
                    if (Build.VERSION.SDK_INT >= 29) {
                        permissions = ArrayUtils.add(permissions, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                    }
                    addDisposable(rxPermissions2
                                         .q(permissions)
                                         .subscribe(this::onPermissionResult));

                }
            }

            // The granted value is not read; the branch depends on the three j checks. The
            // settings dialog is shown only when all three pass and location is off. Every other
            // path goes straight to the privacy check.
            private void onPermissionResult(Boolean granted) throws Throwable {
                if (rxPermissions2.j(Manifest.permission.ACCESS_COARSE_LOCATION) && rxPermissions2.j(Manifest.permission.READ_EXTERNAL_STORAGE) && rxPermissions2.j(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if ( !isLocationEnabled()) {
                        new MyAlertDialog(getContext()).setTitle("系统定位服务已关闭").setMessage("请打开定位服务，以便获我们更好为您服务").setCancelable(false).setPositiveButton("设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent settingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);// 打开系统定位服务设置
                                // Coming back from settings lands in onActivityResult, which moves
                                // on to the privacy check.
                                startActivityForResult(settingsIntent, 28);// 设置完成后返回到原来的界面
                            }
                        })
                               .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                   @Override
                                   public void onClick(DialogInterface dialog, int which) {
                                       retryPrivacyCheck(SplashActivity.this);
                                   }
                               })
                               .show();
                    } else {
                        retryPrivacyCheck(SplashActivity.this);
                    }

                } else {
                    retryPrivacyCheck(SplashActivity.this);
                }
            }
        });
    }

    /**
     * Delegates to showPrivacyDialog on the given activity; every branch of the permission result
     * uses it.
     */
    static void retryPrivacyCheck(SplashActivity activity) {
        activity.showPrivacyDialog();
    }

    public boolean isLocationEnabled() {
        // From KitKat on, any nonzero LOCATION_MODE counts as enabled and a missing setting counts
        // as disabled. Earlier releases count any non-empty allowed-providers string as enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                return 0 != Settings.Secure.getInt(getActivity().getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            String locationMode = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationMode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result, whatever its request code, continues to the privacy check, including a
        // return from the location settings.
        showPrivacyDialog();
    }
}
