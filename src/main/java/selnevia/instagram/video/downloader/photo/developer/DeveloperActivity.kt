/*
 * Debug screen in which every public method taking a View is a button action. Each one shows a
 * guide or dialog, changes a debug setting, or shows a toast. Some settings are written through
 * PrefsHelper or CountStore. Others are static flags flipped on ReptileConfig and
 * ServerConfig.Settings. onCreate sets up the layout and status bar and shows the ad platform read
 * from PrefsStore.
 */
package selnevia.instagram.video.downloader.photo.developer

import core.AddCountTask
import core.ServerConfig

import analytics.AnalyticsLogger

import store.CountStore

import executor.MainExecutor

import dialogs.Dialogs

import toast.ToastHelper

import app.util.CommonPrefs as PrefsHelper
import prefs.PrefsStore

import selnevia.instagram.video.downloader.photo.R
import selnevia.instagram.video.downloader.photo.parse.reptile.ReptileConfig

import params.ParamsDialog
import params.ParamsObserver

import views.ViewHelper

import app.immersive.BaseImmersiveActivity

import guide.FolderChooseCallback
import guide.FolderDialog
import guide.GuideA
import guide.GuideB
import guide.GuideC

import databinding.ActivityBinding

import ads.AdManager

import admob.AdmobAdapter

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.synerix.android.appcontext.AppContextHolder
import com.blankj.utilcode.util.ToastUtils
import com.google.android.gms.ads.MobileAds
import com.gyf.immersionbar.ImmersionBar

class DeveloperActivity : BaseImmersiveActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mViewBinding = DataBindingUtil.setContentView<ActivityBinding>(this, R.layout.ac_develop)
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()
        setContentView(R.layout.ac_develop)
        ViewHelper.setupView(findViewById(R.id.test_view))

        // PrefsStore.adPlatform is read only at creation, so the label does not follow later
        // changes while this screen stays open.
        findViewById<TextView>(R.id.txt_ad_plat).text = "当前广告平台：${PrefsStore.adPlatform.value}"
    }

    companion object {
        const val defaultValue = 0
    }


    /**
     * 显示引导A页面
     */
    fun showGuideA(view: View) {
        GuideA().show(this)
    }

    /**
     * 显示引导B页面
     */
    fun showGuideB(view: View) {
        GuideB().show(this)
    }

    /**
     * 显示引导C页面
     */
    fun showGuideC(view: View) {
        GuideC().show(this)
    }

    /**
     * 添加下载次数
     */
    fun addMaxDownloadCount(view: View) {
        val countStore = CountStore.instance()
        // Each tap adds 99999 to the count. AddCountTask is posted to MainExecutor before save()
        // runs, and the toast shows either way.
        countStore.count = countStore.count + 99999
        MainExecutor.post(AddCountTask(countStore))
        countStore.save()
        ToastHelper.show(this, "增加成功")
    }

    /**
     * 选择目录dialog
     */
    fun chooseFolderDialog(view: View) {
        val callback = FolderChooser()
        val folderDialog = FolderDialog(this, callback, "")
        folderDialog.show(this)
    }

    class FolderChooser : FolderChooseCallback {
        override fun onChoose(chooseState: String) {
            System.out.print("")//空实现
        }
    }

    fun changeAdPlatform(v: View) {
        ToastHelper.show(this, "ins3-lite只有Admob")
    }

    fun getUserAndroidID(view: View) {
        ToastHelper.show(this, AnalyticsLogger.androidId())
    }


    /**
     * 启动时间提前1小时
     */
    fun launcherTimeHour(view: View) {
        // Subtracts 3600000 ms from the first-startup time and clamps the result at 0. For
        // example, 7200000 becomes 3600000, and a missing value (default 0L) stays 0.
        PrefsHelper.putLong((PrefsHelper.getLong(0L, AppContextHolder.appContext, "user_first_startup_time") - 3600000L).coerceAtLeast(0L), AppContextHolder.appContext, "user_first_startup_time")
        ToastHelper.show(this, "安装时间推前1小时")

    }

    /**
     * 启动时间提前1天
     */
    fun launcherTimeDay(view: View) {
        // Works like launcherTimeHour but subtracts 86400000 ms, so any stored time below one day
        // clamps to 0.
        PrefsHelper.putLong((PrefsHelper.getLong(0L, AppContextHolder.appContext, "user_first_startup_time") - 86400000L).coerceAtLeast(0L), AppContextHolder.appContext, "user_first_startup_time")
        ToastHelper.show(this, "安装时间推前1天")
    }

    /**
     * 开启关闭插屏
     */
    fun closeInterstitial(view: View) {
        // The flag is read with a default of false, so the first tap stores true and shows the
        // enabling toast.
        if (PrefsHelper.getBoolean(this, "debug_close_interstitial", false)) {
            PrefsHelper.putBoolean(this, "debug_close_interstitial", false, false)
            ToastHelper.show(this, "关闭插屏拦截！")
        } else {
            PrefsHelper.putBoolean(this, "debug_close_interstitial", true, false)
            ToastHelper.show(this, "开启插屏拦截！")
        }
    }

    /**
     * 使用云配控制未登录解析
     */
    fun dealStoryNoLogin(view: View) {
        // Cycles test_story_no_login through 0, 1, 2 and back to 0. A missing value reads as
        // defaultValue (0), and any value other than 0 or 1 resets to 0.
        when (PrefsHelper.getInt(this, defaultValue, "test_story_no_login")) {
            defaultValue -> {
                PrefsHelper.putInt("test_story_no_login", this, false, 1)
                ToastHelper.show(this, "开启未登录story解析，重启生效！")
            }
            1 -> {
                PrefsHelper.putInt("test_story_no_login", this, false, 2)
                ToastHelper.show(this, "关闭未登录story解析，重启生效！")
            }
            else -> {
                PrefsHelper.putInt("test_story_no_login", this, false, 0)
                ToastHelper.show(this, "使用远程配置，重启生效！")
            }
        }
    }

    /**
     * 监控广告平台
     */
    fun openAdmobTools(view: View) {
        runCatching {
            // The inspector opens only when the active adapter is an AdmobAdapter. runCatching
            // swallows any exception from the check or the call, and the result callback ignores
            // its argument.
            if (AdManager.adPlatform is AdmobAdapter) {
                MobileAds.openAdInspector(this) { _ ->
                }
            } else {
                ToastUtils.showShort("当前广告平台非Admob!!!")
            }
        }
    }

    /**
     * TopOn调试工具
     */
    fun openTopOnTools(view: View) {
        // This method and openTradPlusTools only show a toast saying that Admob is the only
        // platform.
        runCatching {
            ToastHelper.show(this, "ins3-lite只有Admob")
        }
    }

    /**
     * TradPlus调试工具
     */
    fun openTradPlusTools(view: View) {
        runCatching {
            ToastHelper.show(this, "ins3-lite只有Admob")
        }
    }

    /**
     * 切换客户端爬虫解析开关
     */
    fun clientReptileDebugChange(view: View) {
        // The toast describes the state after the flip, so a flag that was true becomes false and
        // shows the on-demand message.
        if (ReptileConfig.reptileDebug) {
            ToastHelper.show(this, "按需走客户端爬虫解析")
        } else {
            ToastHelper.show(this, "必走客户端爬虫解析")
        }
        ReptileConfig.reptileDebug = !ReptileConfig.reptileDebug
    }

    /**
     * 切换服务端兜底解析开关
     */
    fun serverParseDebugChange(view: View) {
        // Uses the same toast-then-flip pattern as clientReptileDebugChange, here for
        // ServerConfig.Settings.serverParseDebug.
        if (ServerConfig.Settings.serverParseDebug) {
            ToastHelper.show(this, "按需走服务端兜底接口解析")
        } else {
            ToastHelper.show(this, "必走服务端兜底接口解析")
        }
        ServerConfig.Settings.serverParseDebug = !ServerConfig.Settings.serverParseDebug
    }


    /**
     * 服务端参数修改
     */
    fun serverParseDebugParams(view: View) {
        ParamsDialog(this).run {
            // The observer stores the value it receives in serverParseParams and confirms with a
            // toast, while a null value makes !! throw. this@DeveloperActivity is needed because
            // inside run, this is the dialog.
            paramsData.f(ParamsObserver {
                ServerConfig.Settings.serverParseParams = it!!
                ToastHelper.show(this@DeveloperActivity, "设置成功")
            })
            Dialogs.show(this)
        }
    }
}
